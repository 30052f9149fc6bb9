/*
 * Nests TopAdEntity two levels down inside DataEntity; only that innermost class holds state, a
 * set of tag, link and ad fields each behind a get/set pair. Neither outer class has a field, so
 * an instance of either carries nothing, and code that needs the data builds
 * PaiRecommendEntity.DataEntity.TopAdEntity itself.
 */
package com.calbeza.forum.entity.pai;

public class PaiRecommendEntity {
    public static class DataEntity {
        public static class TopAdEntity {
            private String tag_img;
            /**
             * bbs_tid is kept as a String although tag_id beside it is an int, so code comparing
             * or combining the two must convert one of them.
             */
            private String bbs_tid;
            private int ad_type;
            private String url;
            private int tag_id;
            private String tag_name;
            /**
             * is_ad and ad_type are independent ints; nothing here ties one to the other or checks
             * their values.
             */
            private int is_ad;

            public String getTag_img() {
                return tag_img;
            }

            public void setTag_img(String tag_img) {
                this.tag_img = tag_img;
            }

            public String getBbs_tid() {
                return bbs_tid;
            }

            public void setBbs_tid(String bbs_tid) {
                this.bbs_tid = bbs_tid;
            }

            public int getAd_type() {
                return ad_type;
            }

            public void setAd_type(int ad_type) {
                this.ad_type = ad_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public void setIs_ad(int is_ad) {
                this.is_ad = is_ad;
            }
        }
    }
}
