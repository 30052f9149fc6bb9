/*
 * Draws a dark mask over its children from showMask until hideMask.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that can lay a half-transparent dark mask over its content (showMask / hideMask).
 */
public class AlphaMaskLayout extends FrameLayout {
    /**
     * Black at alpha 0x66 of 0xff, about 40% opacity.
     */
    private static final int MASK_COLOR = Color.argb(0x66, 0, 0, 0);
    private boolean mShowMask;

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showMask() {
        mShowMask = true;
        invalidate();
    }

    public void hideMask() {
        mShowMask = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The mask is painted after the children so it covers them. It is only drawn and does not
        // affect touches.
        super.dispatchDraw(canvas);
        if (mShowMask) {
            canvas.drawColor(MASK_COLOR);
        }
    }
}
