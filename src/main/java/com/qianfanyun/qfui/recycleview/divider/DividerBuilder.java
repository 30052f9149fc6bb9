/*
 * Collects an optional bottom line and turns it into a Divider. When no line was set, create
 * supplies a line with have false, so getBottomSideLine never returns null.
 */
package com.qianfanyun.qfui.recycleview.divider;

import androidx.annotation.ColorInt;

/**
 * Builds a Divider.
 */
public class DividerBuilder {

    private SideLine bottomSideLine;

    public DividerBuilder setBottomSideLine(@ColorInt int color, int size, int startPadding, int endPadding) {
        // Calling this again replaces the earlier line; only the last call counts.
        this.bottomSideLine = new SideLine(true, color, size, startPadding, endPadding);
        return this;
    }

    public Divider create() {
        return new Divider(bottomSideLine == null ? new SideLine(false, 0, 0, 0, 0) : bottomSideLine);
    }
}
