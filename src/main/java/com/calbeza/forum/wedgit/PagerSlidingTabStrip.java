/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and draws a coloured
 * bar under the current tab. setViewPager must be called first: it registers a PageListener on the
 * pager and builds the tabs. notifyDataSetChanged rebuilds the tabs when the adapter changes. The
 * listener stores the scroll position and fraction that onDraw uses to slide the bar between tabs,
 * recolours and centres the tab on selection, and then passes every event on to the optional
 * delegate.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one for each page title of a ViewPager, with a line under the current
 * tab that follows the pager's scrolling. A tab tap selects its page; the current tab's text is in
 * the text colour, the others in the unselected colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Sole child of the scroll view. It holds only the tab TextViews, which the cast in
     * updateTabColors relies on.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    /**
     * The left page of the pair on screen, and how far (0 to 1) the pager has moved toward the
     * next page, as last reported by onPageScrolled; onDraw reads both.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    private int mIndicatorColor = Color.parseColor("#4B8DFF");
    private int mTextColor = Color.parseColor("#333333");
    private int mUnselectTextColor = Color.parseColor("#999999");
    /**
     * 2 dp and 12 dp converted to pixels once in the constructor.
     */
    private final int mIndicatorHeight;
    private final int mTabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width when the tabs are narrower,
        // so their weights share the spare room. setWillNotDraw(false) is required, or onDraw,
        // which paints the indicator, is skipped.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (12 * density);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Each call adds another PageListener, so bind a strip to a pager only once.
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /**
     * The delegate is called after the strip has updated itself for each event.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    /**
     * Call after the adapter's page count or titles change. Without a pager or adapter the strip
     * is only emptied.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // WRAP_CONTENT with weight 1 keeps each tab at least its text width and splits any
            // extra width equally among tabs.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // The position comes from the pager, but mCurrentOffset keeps its old value until the next
        // onPageScrolled.
        mCurrentPosition = mPager.getCurrentItem();
        updateTabColors();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabColors();
    }

    public void setUnselectTextColor(int color) {
        mUnselectTextColor = color;
        updateTabColors();
    }

    /**
     * Uses the pager's current item rather than mCurrentPosition, so colours change when a page is
     * selected, not during a drag.
     */
    private void updateTabColors() {
        int selected = mPager == null ? 0 : mPager.getCurrentItem();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == selected ? mTextColor : mUnselectTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // Math.min keeps a stale position in range after the tab list has shrunk.
        View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, mTabsContainer.getChildCount() - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Moves each edge toward the next tab's edge by the offset. Tab 0 at 0..100 and tab 1 at
        // 100..260 with offset 0.5 give 50..180.
        if (mCurrentOffset > 0 && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        // Removes a quarter of the width from each side, so the bar covers the middle half:
        // 50..180 becomes 82.5..147.5, drawn in the bottom 2 dp.
        float inset = (right - left) / 4;
        mIndicatorPaint.setColor(mIndicatorColor);
        canvas.drawRect(left + inset, getHeight() - mIndicatorHeight, right - inset, getHeight(), mIndicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left of the visible pair, so dragging back from page 2
            // toward page 1 already reports 1, with an offset near 1.
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors();
            View tab = mTabsContainer.getChildAt(position);
            if (tab != null) {
                // Centres the selected tab. A tab at left 400 and 100 wide, in a 300-wide strip,
                // gives 400 - 100 = 300, which places the tab at 100..200 on screen. The scroll
                // view clamps values past either end.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    }
}
