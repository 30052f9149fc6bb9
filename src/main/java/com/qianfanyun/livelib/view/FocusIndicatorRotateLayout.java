/*
 * A FrameLayout that adds no behavior of its own; its three constructors only pass their arguments
 * to FrameLayout's, so it can be built from code or inflated from XML with a style.
 */
package com.qianfanyun.livelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds the live camera's focus indicator.
 */
public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context) {
        super(context);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
