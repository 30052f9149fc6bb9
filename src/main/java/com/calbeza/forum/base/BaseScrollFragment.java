/*
 * Base of the pages under a person's home-page header: each names its scrolling view, and
 * canScrollVertically asks that view. setShowOnTop moves the page's loading view to top gravity by
 * switching which layout params loadingViewParams returns.
 */
package com.calbeza.forum.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calbeza.forum.myscrolllayout.ScrollableHelper;

/**
 * A page under the collapsing header of a person's home page: the header layout scrolls the view
 * that {@link #getScrollableView()} names.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

    private boolean showOnTop = false;

    @Override
    public abstract View getScrollableView();

    public boolean canScrollVertically(int direction) {
        View view = getScrollableView();
        // With no view yet, the page reports that it cannot scroll either way.
        return view != null && view.canScrollVertically(direction);
    }

    /**
     * Shows the loading, empty and failure states at the top of the page rather than in its middle,
     * since the page may be taller than what the header leaves visible. Call before the view is built.
     */
    public void setShowOnTop() {
        showOnTop = true;
        // A loading view that already exists in a FrameLayout is given the top params at once.
        if (mLoadingView != null && mLoadingView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            mLoadingView.setLayoutParams(loadingViewParams());
        }
    }

    @Override
    FrameLayout.LayoutParams loadingViewParams() {
        if (!showOnTop) {
            return super.loadingViewParams();
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }
}
