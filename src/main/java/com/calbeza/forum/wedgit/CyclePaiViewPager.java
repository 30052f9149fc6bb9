/*
 * Runs mLoopTask on the view's message queue: each run moves one page forward and posts itself
 * again after LOOP_DELAY for as long as mLooping holds. startLoop reads the pager type and the
 * count from setItemCount, so both must be set before it is called. Detaching drops the pending
 * task but keeps mLooping, so attaching again resumes the loop.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The looping ad pager: a CycleViewPager that is told the real item count and, from startLoop to
 * stopLoop, moves on one page every few seconds while it has more than one item and is attached.
 */
public class CyclePaiViewPager extends CycleViewPager {
    private static final long LOOP_DELAY = 3000;
    private int mRealCount;
    private int mPagerType = 1;
    private boolean mLooping;
    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // Checked on each run, so after stopLoop, or with an adapter of one page, the chain
            // ends without another post.
            if (mLooping && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, LOOP_DELAY);
            }
        }
    };

    public CyclePaiViewPager(Context context) {
        super(context);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int count) {
        mRealCount = count;
    }

    public int getItemCount() {
        return mRealCount;
    }

    /**
     * Keeps its own copy of the type because startLoop decides on it; only type 1 loops.
     */
    @Override
    public void setPagerType(int pagerType) {
        super.setPagerType(pagerType);
        mPagerType = pagerType;
    }

    public void startLoop() {
        // Clearing first means repeated startLoop calls never leave two tasks running.
        removeCallbacks(mLoopTask);
        mLooping = mPagerType == 1 && mRealCount > 1;
        if (mLooping) {
            postDelayed(mLoopTask, LOOP_DELAY);
        }
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            removeCallbacks(mLoopTask);
            postDelayed(mLoopTask, LOOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }
}
