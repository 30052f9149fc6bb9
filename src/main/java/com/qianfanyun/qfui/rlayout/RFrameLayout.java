/*
 * A plain FrameLayout subclass that adds no behaviour of its own. Each constructor only forwards
 * to FrameLayout's, so it inflates from XML and is built in code exactly like a FrameLayout.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FrameLayout that the R layouts use; its looks come from the layout's own attributes.
 */
public class RFrameLayout extends FrameLayout {

    public RFrameLayout(Context context) {
        super(context);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
