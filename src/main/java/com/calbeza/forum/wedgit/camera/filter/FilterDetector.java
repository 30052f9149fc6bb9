/*
 * Tracks one gesture from down to up and decides on release whether it was a filter swipe. Between
 * events it keeps only the down position and a multi-touch flag, so handleEvent must see every
 * event of the gesture, starting with ACTION_DOWN.
 */
package com.calbeza.forum.wedgit.camera.filter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns a quick horizontal swipe on the camera preview into a filter change: WAY_NEXT for a swipe
 * to the left, WAY_PREVIOUS for one to the right.
 */
public class FilterDetector {
    public static final int WAY_PREVIOUS = -1;
    public static final int WAY_NEXT = 1;
    private final int mMinDistance;
    private float mDownX;
    private float mDownY;
    private boolean mMultiTouch;
    private OnFilterChangeListener mListener;

    public interface OnFilterChangeListener {
        void onFilterChange(int way);
    }

    public FilterDetector(Context context) {
        // Six times the platform touch slop: with a slop of 8 px, a swipe must travel more than 48
        // px.
        mMinDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 6;
    }

    public void setOnFilterChangedListener(OnFilterChangeListener listener) {
        mListener = listener;
    }

    public void handleEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMultiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mMultiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                // One finger only, with horizontal travel over the minimum and more than twice the
                // vertical. With a 48 px minimum, dx -60 and dy 25 passes (60 > 50), while dx -60
                // and dy 35 fails (60 < 70).
                if (!mMultiTouch && Math.abs(dx) > mMinDistance && Math.abs(dx) > Math.abs(event.getY() - mDownY) * 2 && mListener != null) {
                    mListener.onFilterChange(dx < 0 ? WAY_NEXT : WAY_PREVIOUS);
                }
                break;
            default:
                break;
        }
    }
}
