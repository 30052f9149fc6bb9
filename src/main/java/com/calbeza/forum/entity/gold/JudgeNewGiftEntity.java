/*
 * Wraps a DataEntity that holds two strings, gift_back_str and mall_url, which are exposed only
 * through setters.
 */
package com.calbeza.forum.entity.gold;

public class JudgeNewGiftEntity {
    public static class DataEntity {
        private String gift_back_str;
        private String mall_url;

        public void setGift_back_str(String gift_back_str) {
            this.gift_back_str = gift_back_str;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }
    }
}
