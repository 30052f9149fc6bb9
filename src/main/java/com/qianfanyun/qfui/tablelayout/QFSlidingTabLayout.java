/*
 * Builds one tab per pager page inside a LinearLayout held by this HorizontalScrollView, and
 * listens to the ViewPager. onPageScrolled moves the indicator and scrolls the tab into the
 * centre; onPageSelected restyles the titles. Two positions are kept. currentTab is the selected
 * page, whose title is bold. scrollPosition and currentOffset say where the swipe is, and they
 * drive onDraw. Tabs exist only after setViewPager, and notifyDataSetChanged rebuilds them when
 * the adapter changes. Each tab is a FrameLayout whose child 0 is the title and child 1 the dot;
 * dotAt and updateTabStyles rely on that order.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/**
 * A scrolling row of tab titles bound to a ViewPager: the titles come from the pager adapter,
 * tapping a title switches the page, and a line in the app's main colour slides under the current
 * title as the pages move. A tab can carry a red dot (showDot / hideMsg).
 */
public class QFSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int TEXT_SELECTED = Color.parseColor("#333333");
    private static final int TEXT_UNSELECTED = Color.parseColor("#999999");

    /**
     * The scroll view's only child. It holds the tab frames in page order, so a child's index
     * equals its page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once from the display metrics for dp().
     */
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    /**
     * scrollPosition is the left page of the current swipe and currentOffset is how far the swipe
     * has gone toward the next page, from 0 to 1. notifyDataSetChanged resets both.
     */
    private int scrollPosition;
    private float currentOffset;
    private boolean tabSpaceEqual;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Lets the container stretch to the view's width when the tabs are narrower than it, which
        // equal spacing needs for its weights to fill the row.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips its own onDraw by default. Clearing that flag is what lets the
        // indicator be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator colour is read only once, here; nothing in this class sets it again later.
        indicatorPaint.setColor(ConfigHelper.getColorMainInt(context));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager, so the tabs do not follow two pagers at once.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // viewPager must not be null; a null fails here with a NullPointerException.
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles from the pager adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With no pager or no adapter, count is 0 and the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets a tab with empty text.
            tabsContainer.addView(createTab(i, title == null ? "" : title));
        }
        // The selection is clamped to the tabs that exist. For example, current item 5 with 3
        // pages gives currentTab 2, and 0 pages gives 0.
        currentTab = viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        scrollPosition = currentTab;
        currentOffset = 0;
        updateTabStyles();
    }

    /**
     * With true every tab gets the same width and the row fills the view; otherwise each tab is
     * as wide as its title and the row scrolls.
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        // Existing tabs get fresh params here; tabs created later pick up the flag through
        // tabLayoutParams in createTab.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * An out-of-range position is ignored, because dotAt returns null for it.
     */
    public void showDot(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(View.VISIBLE);
        }
    }

    public void hideMsg(int position) {
        View dot = dotAt(position);
        if (dot != null) {
            dot.setVisibility(View.GONE);
        }
    }

    private View createTab(final int position, CharSequence title) {
        FrameLayout tab = new FrameLayout(getContext());
        // Adds 12dp of horizontal padding inside each tab, on both sides of the title.
        int padding = dp(12);
        tab.setPadding(padding, 0, padding, 0);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The dot starts hidden and is added second, so it is child 1 and is drawn above the title
        // at the frame's top end, 8dp from the top.
        View dot = new View(getContext());
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.parseColor("#FE3737"));
        dot.setBackground(red);
        dot.setVisibility(View.GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END);
        dotParams.topMargin = dp(8);
        tab.addView(dot, dotParams);
        tab.setLayoutParams(tabLayoutParams());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener keeps the position it was created with. That stays correct because
                // notifyDataSetChanged rebuilds every tab. Tapping the tab that is already current
                // does nothing.
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Width 0 with weight 1 splits the container evenly. For example, 4 tabs in 1080 pixels
        // get 270 each.
        return tabSpaceEqual ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private View dotAt(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        // Child 1 is the dot view that createTab added after the title.
        return ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Child 0 is the title TextView that createTab added first.
            TextView title = (TextView) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? TEXT_SELECTED : TEXT_UNSELECTED);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Asks for a redraw.
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(scrollPosition);
        if (tab != null) {
            // Scrolls so the tab, shifted by the swipe fraction of its width, sits in the middle
            // of the view. For example, a tab at left 400 and width 200, a view width of 1080 and
            // an offset of 0.5 give 400 + 100 - 440 = 60. smoothScrollTo clamps values outside the
            // scroll range.
            int offset = (int) (currentOffset * tab.getWidth());
            smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(scrollPosition + 1);
        // Moves both edges from the current tab toward the next one by the swipe fraction. For
        // example, a tab at 0..200, the next at 200..350 and an offset of 0.5 give 100..275, with
        // its centre at 187.5.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        // The indicator is always 20dp wide and 3dp tall at the bottom of the view, centred under
        // the tab's centre; its width does not follow the title's width.
        float halfWidth = dp(10);
        canvas.drawRect(center - halfWidth, getHeight() - dp(3), center + halfWidth, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every frame of a swipe. currentTab is not touched here, so title styles change
        // only when onPageSelected fires.
        scrollPosition = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 6dp at density 2.75 is 16.5, plus 0.5 is 17.
        return (int) (value * density + 0.5f);
    }
}
