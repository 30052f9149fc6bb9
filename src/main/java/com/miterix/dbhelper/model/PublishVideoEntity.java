/*
 * Value holder serialised with fastjson into Pai_PublishEntity.video and read back by
 * getPublishVideoEntity.
 */
package com.miterix.dbhelper.model;

/**
 * The video of a post as the publish API takes it: its uploaded key or path, cover, size in pixels and
 * length in milliseconds.
 */
public class PublishVideoEntity {
    /**
     * fastjson matches JSON keys through these getter and setter names, so renaming a property
     * breaks reading posts already stored.
     */
    private String url;
    private String cover;
    /**
     * Width in pixels; h is the height.
     */
    private int w;
    private int h;
    /**
     * Milliseconds, so a 15-second clip is 15000.
     */
    private int time_length;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
