/*
 * Holds a list of pager Items, each with image, direct, need_login, id, title and advert_show, all
 * reached through accessors except the public hasPv flag.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowViewPagerAdEntity {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String image;
        private String direct;
        /**
         * A primitive boolean, so it is false until setNeed_login(true) runs; its getter is named
         * getNeed_login rather than isNeed_login.
         */
        private boolean need_login;
        private int id;
        private String title;
        private int advert_show;
        /**
         * Public and without accessors, so it is read and written directly; as a primitive boolean
         * it starts false for each new Item.
         */
        public boolean hasPv;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }
    }
}
