/*
 * A ViewPager with a switch that makes it ignore touches, plus a stored choice of whether its
 * one-argument setCurrentItem animates.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setNoScroll); pages then change only in code.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * When true, both touch methods return false before reaching the base class, so the pager
     * neither drags nor takes the gesture from its pages.
     */
    private boolean mNoScroll;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true to stop swiping
     * @param smoothScroll whether setCurrentItem still animates the page change
     */
    public void setNoScroll(boolean noScroll, boolean smoothScroll) {
        mNoScroll = noScroll;
        mSmoothScroll = smoothScroll;
    }

    /**
     * Defaults to true. Only setNoScroll changes it, so turning swiping off or on also sets the
     * animation choice.
     */
    private boolean mSmoothScroll = true;

    @Override
    public void setCurrentItem(int item) {
        // Only this overload uses the stored choice; setCurrentItem(item, boolean) keeps the
        // caller's value.
        super.setCurrentItem(item, mSmoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
