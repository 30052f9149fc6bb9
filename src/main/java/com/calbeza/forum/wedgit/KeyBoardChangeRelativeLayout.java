/*
 * A plain RelativeLayout subclass that adds no behaviour; its two constructors let it be built in
 * code or inflated from XML with attributes.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The chat page's root layout; the page bound to it needs nothing beyond a RelativeLayout.
 */
public class KeyBoardChangeRelativeLayout extends RelativeLayout {
    public KeyBoardChangeRelativeLayout(Context context) {
        super(context);
    }

    public KeyBoardChangeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
