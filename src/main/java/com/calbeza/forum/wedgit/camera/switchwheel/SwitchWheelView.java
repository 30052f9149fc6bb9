/*
 * Holds one WheelViewPager, 72 dp wide and centred in the frame. Clipping is off on both views, so
 * pages outside the pager's bounds are still drawn, and the pager keeps five pages on each side so
 * they exist to be seen. Touches outside the narrow pager reach this frame's onTouchEvent, which
 * shifts them into the pager's coordinates.
 */
package com.calbeza.forum.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A horizontal wheel of choices (the camera's modes): a narrow WheelViewPager in the middle whose
 * neighbouring pages stay visible on both sides; touches anywhere on the wheel drive the pager.
 */
public class SwitchWheelView extends FrameLayout {
    private final WheelViewPager mWheelViewPager;

    public SwitchWheelView(Context context) {
        this(context, null);
    }

    public SwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        mWheelViewPager = new WheelViewPager(context);
        mWheelViewPager.setClipChildren(false);
        mWheelViewPager.setOffscreenPageLimit(5);
        // At density 3 a page is 216 px wide; the neighbouring pages fill the space left on either
        // side.
        int pageWidth = (int) (72 * getResources().getDisplayMetrics().density);
        addView(mWheelViewPager, new LayoutParams(pageWidth, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public WheelViewPager getWheelViewPager() {
        return mWheelViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mWheelViewPager.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pages = mWheelViewPager.getChildCount();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the pager makes its pages during a measure and takes its size from them, so the measure
        // that made them is run again (as a device's second measure pass of a new window does)
        if (pages == 0 && mWheelViewPager.getChildCount() > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Shifts x from this frame's coordinates into the pager's, changing the event in place. In
        // a 1080 px frame the centred 216 px pager has left 432, so a touch at 100 becomes -332
        // and drags the pager as if it had been touched directly.
        event.setLocation(event.getX() - mWheelViewPager.getLeft(), event.getY());
        return mWheelViewPager.dispatchTouchEvent(event);
    }
}
