/*
 * A FixedViewPager that never handles or intercepts touches, so every drag goes to the page
 * content, and whose one-argument setCurrentItem always jumps without animation.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The tab pager of the home and channel pages: pages change through the tab strip only, never by
 * a horizontal swipe, so the swipe stays with the lists and banners inside the pages.
 */
public class NoHScrollFixedViewPager extends FixedViewPager {
    public NoHScrollFixedViewPager(Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Because both touch methods return false, the pager never starts a drag of its own and the
     * children keep the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Only this overload is changed; setCurrentItem(item, true) still animates.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
