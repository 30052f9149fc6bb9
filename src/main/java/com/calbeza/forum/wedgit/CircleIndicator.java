/*
 * Keeps one listener on the bound ViewPager. refresh rebuilds the dots from the adapter's current
 * count and runs on binding and on each drawable change. Page selections then only restyle the
 * existing dots, and in loop mode select maps a pager position to a real item index.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one for each page of a ViewPager, with the current page's dot drawn in the
 * selected drawable. setViewPager counts every page; setLoopViewPager is for the looping pagers,
 * whose first and last pages mirror the real ones, so it shows one dot for each real item.
 */
public class CircleIndicator extends LinearLayout {
    private ViewPager mViewPager;
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;
    private boolean mCycle;
    private int mCount;
    /**
     * One listener instance, so bind can remove exactly it from a previously bound pager.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mSelectedDrawable = dot(Color.WHITE);
        mUnselectedDrawable = dot(Color.argb(0x80, 0xff, 0xff, 0xff));
    }

    public void setViewPager(ViewPager viewPager) {
        bind(viewPager, false);
    }

    public void setLoopViewPager(ViewPager viewPager) {
        bind(viewPager, true);
    }

    public void setIndicatorBackgroundDrawable(Drawable drawable) {
        mSelectedDrawable = drawable;
        refresh();
    }

    public void setIndicatorUnselectedBackgroundDrawable(Drawable drawable) {
        mUnselectedDrawable = drawable;
        refresh();
    }

    /**
     * Rebinding moves the listener. The dot count is read from the adapter as it is at this moment
     * and is read again only when refresh runs.
     */
    private void bind(ViewPager viewPager, boolean cycle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mCycle = cycle;
        viewPager.addOnPageChangeListener(mPageListener);
        refresh();
    }

    private void refresh() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int pages = mViewPager.getAdapter().getCount();
        if (mCycle) {
            // A CyclePaiViewPager reports its own item count. Any other pager is counted as having
            // two extra mirror pages, e.g. 5 pages give 3 dots.
            pages = mViewPager instanceof CyclePaiViewPager ? ((CyclePaiViewPager) mViewPager).getItemCount() : pages - 2;
        }
        // Clamped so a loop pager with fewer than two pages gets no dots instead of a negative
        // count.
        mCount = Math.max(0, pages);
        removeAllViews();
        // Dots are 6 dp with 3 dp on each side, so their centres are 12 dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mCount; i++) {
            View dotView = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dotView, params);
        }
        select(mViewPager.getCurrentItem());
    }

    private void select(int position) {
        // With no dots nothing is selected; this also keeps the modulo below from dividing by
        // zero.
        if (mCount == 0) {
            return;
        }
        // E.g. with 3 real items, position 0 gives index 2, 1 gives 0, 3 gives 2 and 4 gives 0.
        // The second modulo turns -1 from position 0 into a non-negative index.
        int index = mCycle ? ((position - 1) % mCount + mCount) % mCount : position;
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = i == index ? mSelectedDrawable : mUnselectedDrawable;
            // Each dot gets its own copy from the constant state, because one Drawable shared by
            // several views would share one set of bounds. Drawables without a constant state are
            // shared as they are.
            getChildAt(i).setBackground(drawable == null ? null : drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable());
        }
    }

    private static Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
