/*
 * Holds a titled block of entry Items plus description fields. The block-level desc and title
 * fields are public and read directly, while items goes through accessors. Each Item has title,
 * desc, id, direct, a boolean need_login and an int subscript, plus two public subscript strings
 * with no accessors.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowTxtEntranceEntity {
    public String desc_direct;
    public String desc_content;
    /**
     * desc_status and show_title are ints stored as plain values; no code here interprets them.
     */
    public int desc_status;
    public int show_title;
    public String title;
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String title;
        private String desc;
        private int id;
        private String direct;
        private boolean need_login;
        private int subscript;
        /**
         * These two are public and have no getters or setters, unlike the private fields above
         * them, so code reads and writes them directly.
         */
        public String subscript_icon;
        public String subscript_content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public boolean getNeed_login() {
            return need_login;
        }

        public void setNeed_login(boolean need_login) {
            this.need_login = need_login;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }
    }
}
