/*
 * Plain serialisable holder of an attachment's fields, namely text, direct, three URLs, width and
 * height, a type code and side_id, each read and written through a getter and setter pair with no
 * logic.
 */
package com.calbeza.forum.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes older serialised forms unreadable.
 */
public class AttachesEntity implements Serializable {
    private String direct;
    private int side_id;
    private String content;
    private String video_url;
    private String big_url;
    /**
     * Width and height are 0 when unset, so anything that divides by them must check for 0 first.
     */
    private int width;
    private int height;
    private String url;
    private int type;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
