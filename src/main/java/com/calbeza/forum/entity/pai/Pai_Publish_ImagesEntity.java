/*
 * Holds one image's width w, height h and url; Pai_Upload_Parmer_Entity keeps a list of these as
 * attaches.
 */
package com.calbeza.forum.entity.pai;

public class Pai_Publish_ImagesEntity {
    private int w;
    private int h;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
