/*
 * Reports on every scroll change whether the bottom has been reached, by comparing the scroll
 * offset plus the view height with the first child's measured height plus the vertical padding.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that tells its listener, on each scroll, whether it has reached the bottom of
 * its content.
 */
public class CustomScrollView extends NestedScrollView {
    private OnScrollToBottomListener mListener;

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // With a 2000 px child, an 800 px view and no padding, t of 1200 or more gives true; only
        // the first child is measured.
        mListener.onScrollBottomListener(t + getHeight() >= child.getMeasuredHeight() + getPaddingBottom() + getPaddingTop());
    }
}
