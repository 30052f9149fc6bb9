/*
 * A mutable value describing one line. DividerItemDecoration checks have first and ignores every
 * other field when it is false. The same size is used for both the reserved gap and the drawn
 * thickness, and the paddings only narrow the line horizontally.
 */
package com.qianfanyun.qfui.recycleview.divider;

import androidx.annotation.ColorInt;

/**
 * One line of a Divider: its colour, thickness and the insets at its start and end, in pixels.
 */
public class SideLine {

    /**
     * When this is false the row gets no offset and no drawing, whatever size is.
     */
    private boolean have;
    private int color;
    private int size;
    private int startPadding;
    private int endPadding;

    public SideLine(boolean have, @ColorInt int color, int size, int startPadding, int endPadding) {
        this.have = have;
        this.color = color;
        this.size = size;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    public boolean isHave() {
        return have;
    }

    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    /**
     * The setters change the shared instance. SimpleDivider hands the same Divider to every row,
     * so changing its line affects all rows at the next layout and draw.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public int getStartPadding() {
        return startPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }
}
