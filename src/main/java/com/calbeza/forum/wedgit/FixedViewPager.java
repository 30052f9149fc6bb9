/*
 * Wraps ViewPager's two touch entry points so that an IllegalArgumentException thrown inside them
 * is caught. When that happens, the event counts as not handled instead of crashing the app.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that swallows the "pointerIndex out of range" errors that multi-touch on zoomable
 * pages can raise in ViewPager's own touch handling.
 */
public class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false drops only this one event; later events still go through the normal
            // ViewPager handling.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Same treatment for interception: on the exception the pager does not steal the
            // gesture from its child.
            return false;
        }
    }
}
