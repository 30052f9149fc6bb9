/*
 * Holds one photo or video item as a mutable bean: a url, a big url, a video url, a width, a
 * height and a key.
 */
package com.calbeza.forum.entity.my;

/**
 * These fields match a subset of PhotoInfoEntity's fields, but the two classes are unrelated
 * types, so moving data between them is done field by field.
 */
public class PhotoBackData {
    private String video_url;
    private String big_url;
    /**
     * width and height are ints that read 0 until set. A caller computing a ratio such as height /
     * width must therefore guard against a width of 0.
     */
    private int width;
    private int height;
    private String key;
    private String url;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
