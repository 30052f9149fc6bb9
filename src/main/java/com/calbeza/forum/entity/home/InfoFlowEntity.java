/*
 * Acts only as a namespace for AttacheEntity, which holds a url plus int height and width.
 * InfoFlowListEntity keeps a list of these.
 */
package com.calbeza.forum.entity.home;

public class InfoFlowEntity {
    public static class AttacheEntity {
        private String url;
        /**
         * height and width read as 0 when unset, so any division by them needs a guard.
         */
        private int height;
        private int width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
