/*
 * A ViewPager used as a compact wheel. It sizes itself to one page, the tallest child's height by
 * the narrowest child's width, and draws neighbouring pages outside its bounds. dispatchTouchEvent
 * times each touch from down to up. A short one on an attached child other than the current page
 * is mapped to that child's page index by left-edge order, and the index is reported to a
 * ClickItemListener. Every event is still passed on to ViewPager, so swiping keeps working
 * alongside taps.
 */
package com.calbeza.forum.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WheelViewPager extends ViewPager {
    /**
     * Called from dispatchTouchEvent with no null check, so it must be set before a short tap
     * lands on a non-current page.
     */
    ClickItemListener clickItemListener;

    public ClickItemListener getClickItemListener() {
        return clickItemListener;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public WheelViewPager(@NonNull Context context) {
        this(context, null);
    }

    public WheelViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Lets neighbouring pages be drawn beyond the pager's own bounds.
        setClipChildren(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int minWidth = (1 << 30) - 1;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Each child is measured with the parent's incoming specs, before they are replaced
            // below.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            int h = child.getMeasuredHeight();
            int w = child.getMeasuredWidth();
            if (h > maxHeight) {
                maxHeight = h;
            }
            if (w < minWidth) {
                minWidth = w;
            }
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        // Example: children measured 120x40 and 100x48 give an exact 100x48 pager, one page wide.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Time of the latest ACTION_DOWN, read at ACTION_UP to tell a tap from a drag.
     */
    private long mDownTimeStamp;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownTimeStamp = System.currentTimeMillis();


        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long nowTimeStamp = System.currentTimeMillis();
            long diff = nowTimeStamp - mDownTimeStamp;
            // Down and up less than 200 ms apart count as a tap.
            if (diff < 200) {
                View view = viewOfClickOnScreen(event);
                if (view != null) {
                    int indexOf = getRealIndex(view);
                    // A tap on the page already shown is not reported.
                    if (getCurrentItem() != indexOf) {
                        clickItemListener.clickPosition(indexOf);
                    }
                }
            }
        }
        // Reached for every event, tap or not, so ViewPager still handles swipes.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Child order in the ViewGroup need not match page order, so the index is the number of
     * attached children further left. Example: lefts 200, 0 and 100 give index 2 for the child at
     * 200. This equals the adapter position only while every page from position 0 onward is
     * attached.
     */
    private int getRealIndex(View view) {
        int left = view.getLeft();
        int i = 0;
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            if (child.getLeft() < left)
                i++;

        }
        return i;
    }

    private View viewOfClickOnScreen(MotionEvent event) {
        //所有的孩子
        int childCount = getChildCount();
        int[] location = new int[2];
        //循环遍历 是否 在某个孩子的区域
        for (int i = 0; i < childCount; i++) {
            View chlid = getChildAt(i);
            chlid.getLocationOnScreen(location);
            int x1 = location[0];
            // The child's bounds and the touch point are all compared in screen coordinates.
            int y1 = location[1];


            int x2 = x1 + chlid.getWidth();
            int y2 = y1 + chlid.getHeight();

            float x = event.getRawX();
            float y = event.getRawY();
            // Strict comparisons, so a touch exactly on a child's edge matches no child; the first
            // child containing the point wins.
            if (x > x1 && x < x2 && y > y1 && y < y2) {
                //包含
                return chlid;
            }
        }
        // No child contains the touch, so no click is reported.
        return null;
    }

    public interface ClickItemListener {
        void clickPosition(int position);
    }

}
