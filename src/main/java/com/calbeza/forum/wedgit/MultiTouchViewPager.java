/*
 * Adds no behaviour of its own: both constructors pass straight to FixedViewPager, so all touch
 * and paging handling comes from that class.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the photo viewers: a FixedViewPager, so pinch-zooming a page never breaks paging.
 */
public class MultiTouchViewPager extends FixedViewPager {
    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
