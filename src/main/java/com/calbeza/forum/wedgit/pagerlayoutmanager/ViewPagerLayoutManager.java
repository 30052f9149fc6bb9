/*
 * Tracks paging for a snapped RecyclerView. Scroll deltas record the direction in mDrift, child
 * attach and detach events drive onInitComplete and onPageRelease, and an idle scroll state
 * reports a newly settled page through onPageSelected.
 */
package com.calbeza.forum.wedgit.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A full-page list (one item a screen, like the short-video feed): a LinearLayoutManager with a
 * PagerSnapHelper, telling its OnViewPagerListener when the first page is ready, when a page is
 * settled on and when one leaves the screen. findSnapPosition is the page now shown.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /**
     * The last scroll delta, whose sign says which way the list moved.
     */
    private int mDrift;
    private boolean mInitDone;
    /**
     * The last reported page, so settling again on the same page reports nothing.
     */
    private int mSelected = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws if another fling listener is already set, so an existing one
        // is left in place.
        if (view.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                // Fires once, when the first child attaches while it is the only child and a
                // listener is set.
                if (!mInitDone && mListener != null && getChildCount() == 1) {
                    mInitDone = true;
                    mListener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (mListener != null) {
                    // isNext is true for a delta of 0 or more, which includes the time before any
                    // scroll.
                    mListener.onPageRelease(mDrift >= 0, getPosition(child));
                }
            }
        });
    }

    public int findSnapPosition() {
        // The snap view is the child nearest the snap point, and it is null when there are no
        // children.
        View snap = mSnapHelper.findSnapView(this);
        return snap == null ? RecyclerView.NO_POSITION : getPosition(snap);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = findSnapPosition();
        if (position != RecyclerView.NO_POSITION && position != mSelected && mListener != null) {
            mSelected = position;
            // isBottom is true when the page is the adapter's last item.
            mListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling, whether or not the full delta is consumed.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
