/*
 * Adds nothing to QFSwipeRefreshLayout; its two constructors only pass code-created and
 * XML-created views on.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The refresh layout of the web page fragment; it refreshes as QFSwipeRefreshLayout does.
 */
public class AllowSwipeRefreshLayout extends QFSwipeRefreshLayout {
    public AllowSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AllowSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
