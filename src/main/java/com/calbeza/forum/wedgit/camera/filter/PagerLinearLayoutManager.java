/*
 * Turns a LinearLayoutManager into a one-item-at-a-time pager by attaching a PagerSnapHelper and a
 * child attach listener to the first RecyclerView it is attached to. Page events reach
 * OnPageChangedListener from three places: a child attach reports init, a child detach reports the
 * released position, and an idle scroll state reports the snapped position. Smooth scrolls use a
 * custom LinearSmoothScroller whose speed comes from the static MILLISECONDS_PER_INCH, which the
 * speed setters overwrite for every instance.
 */
package com.calbeza.forum.wedgit.camera.filter;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 该LineanLayoutManager可以使Item像ViewPager一样一次滚动一个
 * <p>
 * 使用时请调用 setOnPageChangedListener 以获取回调
 */
public class PagerLinearLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Static, so a value set through any instance's speed setters applies to all instances. It
     * starts at 0.03.
     */
    private static float MILLISECONDS_PER_INCH = 0.03f;
    private OnPageChangedListener mOnPageChangedListener;
    private RecyclerView mRecyclerView;

    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (mOnPageChangedListener != null) {
                // Fires whenever an attach leaves exactly one child, which is the case when the
                // first page appears.
                if (getChildCount() == 1) {
                    mOnPageChangedListener.onInitComplete();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnPageChangedListener != null) {
                // Reports the index of the page leaving the window, so the listener can release
                // what that page holds.
                mOnPageChangedListener.onPageRelease(getPosition(view));
            }
        }
    };

    private Context mContext;

    public PagerLinearLayoutManager(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PagerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mContext = context;
        init();
    }

    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Only the first RecyclerView is captured; later attaches skip this block, so the snap
        // helper and the child listener are not added twice.
        if (mRecyclerView == null) {
            mRecyclerView = view;
            mPagerSnapHelper.attachToRecyclerView(view);
            mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager so the scroller knows which direction leads to
                // the target.
                return PagerLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel. After setSpeedSlow on the same display,
                // density*0.5/density gives 0.5 ms per pixel, so 1000 pixels take about 500 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            protected void onStop() {
                super.onStop();
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns null when there are no children, so there is no page to
                // report.
                View snapView = mPagerSnapHelper.findSnapView(this);
                if (snapView == null) {
                    break;
                }
                int currentPosition = getPosition(snapView);
                if (mOnPageChangedListener != null) {
                    // isBottom is true only when the snapped page is the last adapter item.
                    mOnPageChangedListener.onPageSelected(currentPosition, currentPosition == getItemCount() - 1);
                }
                break;
        }
    }

    public void setSpeed(float speed) {
        // Scaled by density so that calculateSpeedPerPixel divides it back out, which leaves speed
        // as milliseconds per pixel.
        MILLISECONDS_PER_INCH = mContext.getResources().getDisplayMetrics().density * speed;
    }

    public void setSpeedSlow() {
        MILLISECONDS_PER_INCH = mContext.getResources().getDisplayMetrics().density * 0.5f;
    }

    public void setSpeedFast() {
        // Gives 0.03 ms per pixel once calculateSpeedPerPixel divides by the same density.
        MILLISECONDS_PER_INCH = mContext.getResources().getDisplayMetrics().density * 0.03f;
    }

    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        this.mOnPageChangedListener = onPageChangedListener;
    }

    public interface OnPageChangedListener {
        /**
         * 首次初始化完成触发该函数
         */
        void onInitComplete();

        /**
         * 当 Item 滚动的结束后则会触发此事件
         *
         * @param position index
         * @param isBottom 是否滚动到底部
         */
        void onPageSelected(int position, boolean isBottom);

        /**
         * 当 Item 从屏幕脱离时触发该函数，主要用作释放资源
         *
         * @param position index
         */
        void onPageRelease(int position);
    }
}
