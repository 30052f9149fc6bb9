/*
 * Plain holder for a video message's content, read by fastjson from the JSON in QfMessage's
 * content. Each field matches a JSON key through its accessor name, and fields missing from the
 * JSON stay null or 0.
 */
package com.miterix.dbhelper.model.im.content;

/**
 * The content of a video message, kept as JSON: the uploaded video and cover, their local files, the size in
 * pixels, the length in seconds and the file size in bytes.
 */
public class QfVideoMessageContent {
    private String url;
    private String cover;
    private String local_path;
    private String local_cover;
    private int width;
    private int height;
    /**
     * Whole seconds in an int, so a fraction of a second cannot be kept.
     */
    private int length;
    /**
     * A long, unlike the int fields, so sizes above 2^31 − 1 bytes still fit.
     */
    private long size;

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

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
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

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
