/*
 * Holds a list of ItemsEntity entries plus two int layout values, row_num and item_per_row. It
 * also keeps a title with its show_title setting, a description with desc_status and desc_content,
 * and a direct string, all through plain accessors with no derived values.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowIconEntranceEntity {
    private List<ItemsEntity> items;
    /**
     * Nothing ties the size of items to row_num or item_per_row. For example, a list of 10 entries
     * can be stored with row_num 2 and item_per_row 4, and reconciling the two is left to whoever
     * reads them.
     */
    private int row_num;
    private int item_per_row;
    private String title;
    /**
     * show_title and desc_status are ints, so unset values read as 0, the same as an explicit 0.
     */
    private int show_title;
    private int desc_status;
    private String desc_content;
    /**
     * This outer direct is separate from the direct carried by each ItemsEntity.
     */
    private String direct;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /**
     * ItemsEntity holds one entry's icon, title and direct strings along with the ints subscript
     * and need_login.
     */
    public static class ItemsEntity {
        private int subscript;
        private String icon;
        private String title;
        private String direct;
        /**
         * need_login is an int here, unlike the boolean need_login in
         * InfoFlowCountDownEntity.ItemsBean, so values cannot be copied between the two without
         * conversion.
         */
        private int need_login;

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }
    }
}
