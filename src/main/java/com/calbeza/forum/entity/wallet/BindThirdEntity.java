/*
 * Wraps BindThirdData, which holds three int values named qq, wechat and weibo. Each is a number,
 * not a boolean, and reads 0 until set, so a missing value and a received 0 look the same.
 */
package com.calbeza.forum.entity.wallet;

public class BindThirdEntity {
    public static class BindThirdData {
        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }
    }
}
