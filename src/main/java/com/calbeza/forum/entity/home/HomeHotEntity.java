/*
 * Models a three-level tree. The outer object holds a pushtime string and one ItemsEntity, and
 * that ItemsEntity holds a single header BodyEntity and a list of body BodyEntity entries. Header
 * and body share one type, so code that handles a BodyEntity works for both, and every level
 * returns its stored references directly.
 */
package com.calbeza.forum.entity.home;

import java.util.List;

public class HomeHotEntity {
    private String pushtime;
    private ItemsEntity items;

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public ItemsEntity getItems() {
        return items;
    }

    public void setItems(ItemsEntity items) {
        this.items = items;
    }

    /**
     * ItemsEntity may be null when never set, so callers walking down to header or body need a
     * null check at each step.
     */
    public static class ItemsEntity {
        private BodyEntity header;
        private List<BodyEntity> body;

        public BodyEntity getHeader() {
            return header;
        }

        public void setHeader(BodyEntity header) {
            this.header = header;
        }

        public List<BodyEntity> getBody() {
            return body;
        }

        public void setBody(List<BodyEntity> body) {
            this.body = body;
        }

        /**
         * Each BodyEntity carries cover, new_title, dataid and url strings plus an int type.
         */
        public static class BodyEntity {
            private String cover;
            private String new_title;
            /**
             * type is a plain int and dataid is a string, and nothing here ties their values
             * together.
             */
            private int type;
            private String dataid;
            private String url;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getNew_title() {
                return new_title;
            }

            public void setNew_title(String new_title) {
                this.new_title = new_title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDataid() {
                return dataid;
            }

            public void setDataid(String dataid) {
                this.dataid = dataid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
