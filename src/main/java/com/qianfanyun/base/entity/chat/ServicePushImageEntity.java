/*
 * Bean giving an image's address and its pixel size as two ints.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * An image pushed by a service account (the message's showData, showType 200).
 */
public class ServicePushImageEntity implements Serializable {

    private String icon;
    /**
     * Both sizes read 0 when never set.
     */
    private int width;
    private int height;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
