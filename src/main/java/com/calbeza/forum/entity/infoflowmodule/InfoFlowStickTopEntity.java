/*
 * Holds a show flag and a list of Items, each with label, title and direct strings, all set and
 * read through plain accessors.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowStickTopEntity {
    /**
     * An int, not a boolean; this class gives no value a meaning, and it defaults to 0.
     */
    private int show;
    private List<Item> items;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    /**
     * Returns the stored list itself, or null until setItems has run.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String label;
        private String title;
        private String direct;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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
