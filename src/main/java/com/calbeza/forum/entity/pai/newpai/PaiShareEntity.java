/*
 * Holds the share fields title, url, image and direct, plus a WxParams under wxMiniProgram, each
 * through a get/set pair with no checks.
 */
package com.calbeza.forum.entity.pai.newpai;

import com.calbeza.forum.entity.WxParams;

public class PaiShareEntity {
    private String title;
    private String url;
    private String image;
    private String direct;
    /**
     * Stays null until set, so readers must check it before use.
     */
    private WxParams wxMiniProgram;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }
}
