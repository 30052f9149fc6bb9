/*
 * Nests DataEntity, which pairs an int id with a share_url, a share_img and a direct string
 * through get/set pairs; the outer class has no state.
 */
package com.calbeza.forum.entity.pai;

public class Pai_PublishSuccessEntity {
    public static class DataEntity {
        /**
         * Defaults to 0 until set, so a 0 cannot be told apart from an id that was never set.
         */
        private int id;
        private String share_url;
        private String share_img;
        private String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
