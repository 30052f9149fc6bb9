/*
 * Wraps one nested bean, DataBean, that carries an image, a direct string, an id, a name and an
 * is_ad int as plain get/set pairs. The outer class has no fields of its own, so callers build and
 * pass DataBean directly.
 */
package com.calbeza.forum.entity.pai;

public class PaiFriendRecommendAdEntity {
    public static class DataBean {
        private String img;
        private String direct;
        private int id;
        private String name;
        /**
         * is_ad is an int, not a boolean, and defaults to 0 until set; the setter keeps any value
         * it is given.
         */
        private int is_ad;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }
    }
}
