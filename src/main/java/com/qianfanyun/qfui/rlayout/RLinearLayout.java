/*
 * A plain LinearLayout subclass that adds no behaviour of its own. Each constructor only forwards
 * to LinearLayout's, so it inflates from XML and is built in code exactly like a LinearLayout.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout that the R layouts use; its looks come from the layout's own attributes.
 */
public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
