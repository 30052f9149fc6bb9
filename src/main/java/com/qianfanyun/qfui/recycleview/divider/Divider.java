/*
 * Holds the single bottom line that DividerItemDecoration reserves space for and draws. Its
 * constructor is package-private, so callers outside the package get one from DividerBuilder.
 */
package com.qianfanyun.qfui.recycleview.divider;

/**
 * What a DividerItemDecoration draws under one row.
 */
public class Divider {

    private final SideLine bottomSideLine;

    Divider(SideLine bottomSideLine) {
        this.bottomSideLine = bottomSideLine;
    }

    public SideLine getBottomSideLine() {
        return bottomSideLine;
    }
}
