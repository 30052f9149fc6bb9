/*
 * Describes one collage layout: the canvas size, a type code, the tiles to place, a selection flag
 * and two drawable ids for the layout's icon in its normal and selected states.
 */
package com.calbeza.forum.newforum.entity;

import java.util.List;

public class PingTuModel {
    /**
     * Canvas size in pixels as passed to the constructor; getPinTuData sets the width to the
     * screen width.
     */
    private int width;
    private int height;
    private String type;
    private List<SingleImageInfo> imageInfos;
    /**
     * Public and read or written directly, with no accessor.
     */
    public  boolean isSelect = false;
    /**
     * Set to 0 when no icon is given, as in layouts 20, 70 and 90.
     */
    private int resourceNormalId;
    private int resourceSelectId;

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public void setResourceNormalId(int resourceNormalId) {
        this.resourceNormalId = resourceNormalId;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }

    public void setResourceSelectId(int resourceSelectId) {
        this.resourceSelectId = resourceSelectId;
    }

    /**
     * The argument order differs from the field order, so type and list come before the sizes; the
     * list itself is stored, not a copy.
     */
    public PingTuModel(String type, List<SingleImageInfo> imageInfos, int width, int height,int resourceNormalId,int resourceSelectId) {
        this.resourceNormalId = resourceNormalId;
        this.resourceSelectId = resourceSelectId;
        this.width = width;
        this.height = height;

        this.type = type;
        this.imageInfos = imageInfos;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<SingleImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }
}
