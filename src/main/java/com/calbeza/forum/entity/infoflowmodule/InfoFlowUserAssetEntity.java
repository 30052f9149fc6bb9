/*
 * Holds a list of Items, each a value/title/direct string triple, along with an int is_signed and
 * the sign_direct string. Item.value is a String, so any number it carries stays text and is never
 * parsed here.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowUserAssetEntity {
    private List<Item> items;
    /**
     * An int flag with no meaning applied in this class; it defaults to 0 when never set.
     */
    private int is_signed;
    private String sign_direct;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public String getSign_direct() {
        return sign_direct;
    }

    public void setSign_direct(String sign_direct) {
        this.sign_direct = sign_direct;
    }

    public static class Item {
        private String value;
        private String title;
        private String direct;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
