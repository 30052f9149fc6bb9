/*
 * Holds the container of the page now shown, which the host sets whenever the page changes. Each
 * call asks the container for its scrolling view rather than caching that view.
 */
package com.calbeza.forum.myscrolllayout;

import android.view.View;

/**
 * Knows the scrolling view of the page now shown under a ScrollableLayout's header, and whether
 * that view is scrolled to its top (only then may the header come back down).
 */
public class ScrollableHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        // With no container or no view, the page counts as being at its top; otherwise it is at
        // the top when it cannot scroll any further up.
        return view == null || !view.canScrollVertically(-1);
    }

    /**
     * Passes a fling that the header could not use on to the page's scrolling view.
     */
    void smoothScrollBy(int velocityY) {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        // Only these four view types take the fling; any other view, or none, ignores it.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).fling(velocityY);
        } else if (view instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) view).fling(velocityY);
        } else if (view instanceof androidx.core.widget.NestedScrollView) {
            ((androidx.core.widget.NestedScrollView) view).fling(velocityY);
        }
    }
}
