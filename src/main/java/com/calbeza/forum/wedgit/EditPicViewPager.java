/*
 * Gates both touch entry points of the pager with mScrollable; when it is false the pager handles
 * no touch, so it neither starts nor continues a swipe, while its child views still get their
 * touches.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the picture editor; setScrollable(false) stops swiping while a picture is being
 * edited.
 */
public class EditPicViewPager extends FixedViewPager {
    private boolean mScrollable = true;

    public EditPicViewPager(Context context) {
        super(context);
    }

    public EditPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable && super.onInterceptTouchEvent(ev);
    }
}
