/*
 * Makes a web view a nested-scrolling child for vertical drags. onTouchEvent works on a copy of
 * each event. On down it starts a vertical nested scroll. On each move it offers the drag to the
 * parent first, passes the event to the web view, then reports what the page did not scroll back
 * to the parent. Any other action stops the nested scroll. All NestedScrollingChild methods
 * forward to one NestedScrollingChildHelper, which keeps the link to the parent between calls.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.miterix.qfwebview.custom.CustomWebview;

/**
 * The web page view (the system WebView) of the web fragment, taking part in nested scrolling: a vertical drag is
 * first offered to the scrolling parent (a collapsing header, a refresh layout), and what the
 * parent does not use scrolls the page.
 */
public class NestedScrollWebView extends CustomWebview implements NestedScrollingChild {
    /**
     * Holds the nested-scroll state and the parent found by startNestedScroll; every interface
     * method below must go through this same helper.
     */
    private final NestedScrollingChildHelper mChildHelper = new NestedScrollingChildHelper(this);
    /**
     * Filled by the parent on each pre-scroll; index 1 is the part of deltaY it used.
     */
    private final int[] mScrollConsumed = new int[2];
    /**
     * Filled by the helper with how far this view moved in its window during a dispatch; index 1
     * is the vertical shift.
     */
    private final int[] mScrollOffset = new int[2];
    /**
     * Last finger y in this view's coordinates, corrected for the view's own movement so that the
     * next delta counts finger motion only.
     */
    private int mLastY;
    /**
     * Total vertical shift of this view since the last down. It is added to every copied event so
     * the web view sees one steady coordinate frame for the whole gesture.
     */
    private int mNestedOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Works on a copy so the offsets below never change the event the caller passed in; the
        // copy is recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        int y = (int) ev.getY();
        event.offsetLocation(0, mNestedOffsetY);
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, meaning content should scroll down.
                int deltaY = mLastY - y;
                // The parent takes its share first. If deltaY is 40 and a collapsing header uses
                // 25, then 15 remains. If the parent moved this view, the copy is shifted back by
                // that amount.
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                // Removing the view's own shift from y makes the next delta measure only how far
                // the finger moved.
                mLastY = y - mScrollOffset[1];
                // The web view scrolls from its own reading of the event, so the distance it
                // scrolled is measured from getScrollY rather than taken from deltaY.
                int oldY = getScrollY();
                result = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldY;
                // What the page could not scroll goes to the parent. At the top of a page a
                // 30-pixel pull down gives deltaY -30 and scrolled 0, so -30 is offered, which a
                // refresh layout can use.
                if (dispatchNestedScroll(0, scrolled, 0, deltaY - scrolled, mScrollOffset)) {
                    mLastY -= mScrollOffset[1];
                    mNestedOffsetY += mScrollOffset[1];
                }
                break;
            // Up, cancel and every other action, including a second finger going down, end the
            // nested scroll.
            default:
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
