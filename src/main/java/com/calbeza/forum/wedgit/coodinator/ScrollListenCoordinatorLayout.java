/*
 * Adds no behaviour of its own: both constructors pass straight to CoordinatorLayout, so it lays
 * out and scrolls exactly as CoordinatorLayout does.
 */
package com.calbeza.forum.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The coordinator of the channel page; it lays out and scrolls its app bar and list as
 * CoordinatorLayout does.
 */
public class ScrollListenCoordinatorLayout extends CoordinatorLayout {
    public ScrollListenCoordinatorLayout(Context context) {
        super(context);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
