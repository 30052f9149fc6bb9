/*
 * One button's data: six public fields that are read and written directly, and three private ones
 * behind accessors.
 */
package com.calbeza.forum.entity;

public class EveryButtonData {
    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    /**
     * An int rather than a boolean, and 0 until set.
     */
    public int login;
    public String callBack;
    private boolean input;
    private boolean needPen;
    /**
     * A resource id held as an int, 0 until set.
     */
    private int iconResource;

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean isNeedPen() {
        return needPen;
    }

    public void setNeedPen(boolean needPen) {
        this.needPen = needPen;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }
}
