/*
 * Describes one photo or video item of a user as a Serializable mutable bean, with urls, size,
 * type, status, mask state, sort order and a local path.
 */
package com.calbeza.forum.entity.my;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and previously serialized instances then fail to
 * deserialize.
 */
public class PhotoInfoEntity implements Serializable {
    private int maskStatus;
    private String url;
    private String big_url;
    private int width;
    private int height;
    private String video_url;
    private int type;
    private int status;
    /**
     * loaclUrl is a separate String from url and big_url, and setting one never fills the others.
     */
    private String loaclUrl;
    private int id;
    /**
     * key and id are both kept, and nothing here ties them together.
     */
    private String key;
    /**
     * sort is an int with no checks, so duplicates or negative values are stored as given.
     */
    private int sort;

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
