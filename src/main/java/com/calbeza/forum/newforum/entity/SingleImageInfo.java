/*
 * Describes one picture by its path, its public width and height, and four edge coordinates behind
 * getters and setters.
 */
package com.calbeza.forum.newforum.entity;

public class SingleImageInfo {
    public String picPath;
    private int left;
    private int top;
    private int right;
    private int bottom;
    public int width;
    public int height;

    /**
     * Sets only left and top; right and bottom keep their default of 0 until setRight and
     * setBottom are called.
     */
    public SingleImageInfo(String picPath, int width, int height, int left, int top) {
        this.picPath = picPath;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    public SingleImageInfo() {
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
