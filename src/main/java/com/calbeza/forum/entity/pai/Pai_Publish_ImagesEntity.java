package com.calbeza.forum.entity.pai;

public class Pai_Publish_ImagesEntity {
    private int w;
    private int h;
    private String url;

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
