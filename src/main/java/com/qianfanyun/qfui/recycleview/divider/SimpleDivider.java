/*
 * Gives every row the same Divider, whatever its position or sub-adapter, so each row gets an
 * identical gap and line.
 */
package com.qianfanyun.qfui.recycleview.divider;

import androidx.annotation.ColorInt;

/**
 * The same line under every row: colour, thickness and start/end insets in pixels.
 */
public class SimpleDivider extends DividerItemDecoration {

    private final Divider divider;

    public SimpleDivider(@ColorInt int color, int size, int startPadding, int endPadding) {
        // Built once here; the same instance serves every call to getDivider.
        divider = new DividerBuilder().setBottomSideLine(color, size, startPadding, endPadding).create();
    }

    @Override
    public Divider getDivider(int itemPosition, int groupPosition) {
        return divider;
    }
}
