/*
 * Slides a CoordinatorLayout child vertically in answer to nested scrolls from a sibling list.
 * from attaches or reuses the behavior and remembers the view, and the setters tune thresholds and
 * animation. onStartNestedScroll decides whether scroll callbacks arrive at all. onNestedScroll
 * adds up distances and calls animateTo, the only place the view is moved.
 */
package com.calbeza.forum.wedgit.behavior;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Hides a bar at the top of a list page while the list is scrolled down and brings it back when
 * it is scrolled up: once the list has moved down more than the minimum scroll, a further
 * scrollYDistance down slides the bar up out of sight, and as far up slides it back. Inside a
 * channel page, whose own header already moves, the bar stays where it is. show brings it back.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Set only by from; until then animateTo does nothing.
     */
    private View mChild;
    private boolean mInChannel;
    private int mMinScrollY;
    private int mScrollYDistance;
    private long mDuration = 300;
    private TimeInterpolator mInterpolator;
    /**
     * Running scroll offset of the list, kept at zero or above.
     */
    private int mTotalScroll;
    /**
     * Distance scrolled in the current direction: positive toward the end of the list, negative
     * toward its top.
     */
    private int mPendingScroll;
    /**
     * Whether the last animation hid the bar, so repeated requests in the same direction don't
     * restart it.
     */
    private boolean mHidden;

    /**
     * Throws if the view's parent isn't a CoordinatorLayout; otherwise returns the behavior
     * already set on the view, or installs a new one, so calling from twice gives the same
     * instance.
     */
    public static CommonBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = layoutParams.getBehavior();
        CommonBehavior commonBehavior;
        if (behavior instanceof CommonBehavior) {
            commonBehavior = (CommonBehavior) behavior;
        } else {
            commonBehavior = new CommonBehavior();
            layoutParams.setBehavior(commonBehavior);
        }
        commonBehavior.mChild = view;
        return commonBehavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        mInChannel = inChannel;
        return this;
    }

    public CommonBehavior setMinScrollY(int minScrollY) {
        mMinScrollY = minScrollY;
        return this;
    }

    public CommonBehavior setScrollYDistance(int scrollYDistance) {
        mScrollYDistance = scrollYDistance;
        return this;
    }

    public CommonBehavior setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    /**
     * Clears the pending distance, so the next scroll starts counting afresh.
     */
    public void show() {
        mPendingScroll = 0;
        animateTo(false);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Returning false in a channel page means onNestedScroll is never called for that scroll,
        // so the bar never hides there.
        return !mInChannel && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        mTotalScroll = Math.max(0, mTotalScroll + dyConsumed);
        // A list that can't scroll further up is at its top, so everything resets and the bar is
        // shown.
        if (!target.canScrollVertically(-1)) {
            mTotalScroll = 0;
            mPendingScroll = 0;
            animateTo(false);
            return;
        }
        // Below the minimum scroll the bar is neither hidden nor shown here.
        if (mTotalScroll < mMinScrollY) {
            return;
        }
        // The comparisons bind tighter than ==, so the pending distance resets when the scroll
        // direction differs from the sign already pending: with pending 30, a scroll of -10 starts
        // again from 0 before adding -10. A zero scroll with nothing negative pending also resets
        // it.
        if (dyConsumed > 0 == mPendingScroll < 0) {
            mPendingScroll = 0;
        }
        mPendingScroll += dyConsumed;
        // With scrollYDistance 50, two scrolls of 30 make 60 and hide the bar; with the default 0,
        // any further scroll past the minimum hides it.
        if (mPendingScroll > mScrollYDistance) {
            mPendingScroll = 0;
            animateTo(true);
        } else if (mPendingScroll < -mScrollYDistance) {
            mPendingScroll = 0;
            animateTo(false);
        }
    }

    private void animateTo(boolean hide) {
        if (mChild == null || mHidden == hide) {
            return;
        }
        mHidden = hide;
        mChild.animate().cancel();
        // Hiding moves the bar up by its full height; showing returns it to 0.
        mChild.animate().translationY(hide ? -mChild.getHeight() : 0).setDuration(mDuration).setInterpolator(mInterpolator).start();
    }
}
