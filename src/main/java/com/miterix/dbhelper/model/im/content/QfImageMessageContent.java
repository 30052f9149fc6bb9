/*
 * Plain holder for an image message's content, read by fastjson from the JSON text in QfMessage's
 * content. Each field matches a JSON key through its accessor name, so renaming an accessor
 * changes which key is read.
 */
package com.miterix.dbhelper.model.im.content;

/**
 * The content of an image message, kept as JSON: the uploaded image, its cover (thumbnail), the local file and
 * the size in pixels.
 */
public class QfImageMessageContent {
    private String url;
    private String cover;
    private String local_path;
    /**
     * 0 when the JSON has no size, as in the default instance QfMessage returns for empty content.
     */
    private int width;
    private int height;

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
}
