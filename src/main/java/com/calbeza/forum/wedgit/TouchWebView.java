/*
 * Decides on every move whether the page can still scroll in the direction of the latest step, and
 * tells the parent to stay out only when it can. A down claims the gesture up front, and any other
 * action releases it.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView inside a scrolling page that keeps the drags it can scroll itself: while it can
 * still scroll in the drag's direction it asks its parents not to take the touch.
 */
public class TouchWebView extends WebView {
    private float mLastY;

    public TouchWebView(Context context) {
        super(context);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Claims the gesture at once, before any direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous move, not from the down, so the decision follows the
                // current direction: a finger moving down (dy > 0) checks whether the page can
                // scroll up.
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
                break;
            default:
                // Up, cancel and every other action give the gesture back to the parents.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }
}
