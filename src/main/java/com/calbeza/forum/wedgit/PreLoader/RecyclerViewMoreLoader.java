/*
 * Decides on each downward scroll whether the list should load its next page, using the executor's
 * state and the layout manager's last visible item. Linear, staggered and other layout managers
 * are all handled.
 */
package com.calbeza.forum.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A scroll listener that asks for the next page when the list scrolls down to its last item, or,
 * with pre-loading on, to within getPreLoadOffset items of it, while a page is not already
 * loading and more data is left.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final InfLoaderExecutor mExecutor;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        mExecutor = executor;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Scrolling up, and zero-distance calls such as those after a layout pass, never trigger a
        // load, nor does anything while loading or with no more data.
        if (dy <= 0 || mExecutor.isLoading() || !mExecutor.hasMoreData()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        // A negative pre-load offset is treated as 0. With 20 items and an offset of 5, the load
        // starts once item 14 is visible.
        int offset = mExecutor.openPreLoad() ? Math.max(0, mExecutor.getPreLoadOffset()) : 0;
        // An empty list never triggers, so the first page must be loaded elsewhere.
        if (total > 0 && lastVisiblePosition(layoutManager) >= total - 1 - offset) {
            mExecutor.getMoreData();
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int max = -1;
            // Takes the furthest of the per-span last positions, since spans end at different
            // items.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        // For other managers, the last attached child stands in for the last visible item; -1
        // means no children, which never reaches the threshold.
        return layoutManager.getChildCount() == 0 ? -1 : layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }
}
