/*
 * Carries a user name, path, title, text, image URL and share mode as one Serializable value, so
 * it can be passed wherever Java serialization is used. Every field is set and read through plain
 * accessors with no checks, and toString prints all six.
 */
package com.calbeza.forum.entity;

import java.io.Serializable;

/**
 * 微信传参类
 */
public class WxParams implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
     * removing or renaming fields changes it, and instances serialized before the change then fail
     * to deserialize.
     */
    private String wxUserName;
    private String wxPath;
    private String title;
    private String text;
    private String imageUrl;
    private int share_model;

    public int getShare_model() {
        return share_model;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Prints each field in order; null strings appear as null inside the quotes.
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
