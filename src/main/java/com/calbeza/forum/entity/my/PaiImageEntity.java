/*
 * Holds an image url plus a height and width as Strings. h and w can be set, but only url has a
 * getter.
 */
package com.calbeza.forum.entity.my;

public class PaiImageEntity {
    private String url;
    private String h;
    private String w;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setW(String w) {
        this.w = w;
    }
}
