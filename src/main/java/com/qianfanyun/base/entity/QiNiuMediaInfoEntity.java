package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One uploaded media file as the upload reports it: its storage key (name), its pixel size and its
 * kind (0 an image, 1 a video).
 */
public class QiNiuMediaInfoEntity implements Serializable {

    private String name;
    private int width;
    private int height;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
