/*
 * A plain RelativeLayout subclass that adds no behaviour of its own. Each constructor only
 * forwards to RelativeLayout's, so it inflates from XML and is built in code exactly like a
 * RelativeLayout.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout that the R layouts use; its looks come from the layout's own attributes.
 */
public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
