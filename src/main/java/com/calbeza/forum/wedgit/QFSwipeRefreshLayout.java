/*
 * Watches each gesture from ACTION_DOWN, and once the movement is past the touch slop and more
 * sideways than vertical, refuses to intercept for the rest of the gesture. Other gestures go to
 * SwipeRefreshLayout's own interception.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout: a SwipeRefreshLayout that leaves mostly horizontal drags to
 * its children (banners, horizontal lists), so only a vertical pull starts a refresh.
 */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Set when the current gesture is judged horizontal; cleared by ACTION_DOWN and by every
     * action other than DOWN and MOVE.
     */
    private boolean mHorizontalDrag;

    public QFSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With a slop of 8, moving 20 across and 10 down is horizontal, while moving 6
                // across stays undecided and is left to super.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            default:
                // Covers up, cancel and also pointer-down and pointer-up, so a second finger
                // starts the horizontal check over with the original start point.
                mHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
