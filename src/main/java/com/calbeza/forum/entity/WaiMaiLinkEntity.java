/*
 * Public-field holder: h5 plus a nested WechatBean carrying appid, gid, qrcode, page and
 * mini_direct strings.
 */
package com.calbeza.forum.entity;

public class WaiMaiLinkEntity {

    public WechatBean wechat;
    public String h5;

    public static class WechatBean {

        public String appid;
        public String gid;
        public String qrcode;
        public String page;
        public String mini_direct;
    }
}
