/*
 * Wraps a SwipeRefreshLayout holding a vertical RecyclerView and keeps the page number mPage
 * between the caller and the adapter. A pull-down sets mPage to 1 and asks the
 * RefrishAndLoadMoreListener. The adapter's load-more callback bumps mPage and asks whichever
 * listener is set. The caller answers every request with updataData or loadFail, which settle the
 * list, the load-more footer and the spinner. setLoadMoreEnable must come before a setAdapter that
 * takes a listener, because paging is wired then.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView under a pull-to-refresh, paging through a BaseQuickAdapter. It counts the page
 * (1 after a refresh, one more each time the end of the list is reached) and calls the listener
 * with the page to load; updataData then replaces the rows for page 1 or appends them, and ends
 * paging when a page comes back shorter than the page size.
 */
public class PullRefreshRecycleView extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private RefrishAndLoadMoreListener refrishAndLoadMoreListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Read only when a setAdapter that takes a listener wires paging.
     */
    private boolean loadMoreEnable = true;
    /**
     * True from a next-page request until updataData, loadFail, completeRefrishOrLoadMore or
     * resetData.
     */
    private boolean loadingMore;
    private int mPage = 1;
    /**
     * A page with fewer rows than this ends paging; the value is also passed with every request.
     */
    private int mPageSize = 10;
    /** Rows handed to updataData before the adapter was set; shown when it is. */
    private List pendingData;

    /**
     * Called for a pull-down refresh (page 1) and for each next page.
     */
    public interface RefrishAndLoadMoreListener {
        void refrishOrLoadMore(int page, int pageSize);
    }

    /**
     * Called for each next page only.
     */
    public abstract static class OnLoadMoreListener {
        public abstract void onLoadMore(int page, int pageSize);
    }

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pull-down stays off until a RefrishAndLoadMoreListener is given or setRefreshEnable
        // turns it on.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                if (refrishAndLoadMoreListener != null) {
                    refrishAndLoadMoreListener.refrishOrLoadMore(mPage, mPageSize);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public PullRefreshRecycleView setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (pendingData != null) {
            // pendingData is cleared before the replay so it is shown only once. It lands on the
            // current mPage, which is 1 unless setmPage changed it, so it normally replaces the
            // list.
            List rows = pendingData;
            pendingData = null;
            updataData(rows);
        }
        return this;
    }

    public PullRefreshRecycleView setAdapter(BaseQuickAdapter adapter, RefrishAndLoadMoreListener listener) {
        this.refrishAndLoadMoreListener = listener;
        // One listener serves both the pull-down (page 1) and later pages, so the pull-down is
        // switched on here.
        swipeRefreshLayout.setEnabled(true);
        setAdapter(adapter);
        enablePaging();
        return this;
    }

    public PullRefreshRecycleView setAdapter(BaseQuickAdapter adapter, OnLoadMoreListener listener) {
        // Only later pages go to this listener. The pull-down stays as it was, and if it is on, it
        // ends at once because there is no RefrishAndLoadMoreListener.
        this.onLoadMoreListener = listener;
        setAdapter(adapter);
        enablePaging();
        return this;
    }

    private void enablePaging() {
        // With paging off, the adapter never gets a load-more listener, so it shows no footer row
        // and its loadMore calls change nothing.
        if (!loadMoreEnable) {
            return;
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before asking, so after page 1 the listener is asked for page
                // 2 with mPageSize; when both listeners are set, the RefrishAndLoadMoreListener is
                // the one asked.
                loadingMore = true;
                mPage++;
                if (refrishAndLoadMoreListener != null) {
                    refrishAndLoadMoreListener.refrishOrLoadMore(mPage, mPageSize);
                } else if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore(mPage, mPageSize);
                }
            }
        }, recyclerView);
    }

    /**
     * Whether reaching the end of the list loads the next page; set it before setAdapter.
     */
    public PullRefreshRecycleView setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
        return this;
    }

    public PullRefreshRecycleView setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
        return this;
    }

    /**
     * Shows the rows of the current page: page 1 replaces the list, later pages are appended.
     */
    @SuppressWarnings("unchecked")
    public PullRefreshRecycleView updataData(List data) {
        loadingMore = false;
        // null is taken as an empty page. Rows are copied when held for later or used as page 1,
        // because the adapter keeps the list it is given and appends later pages into it. Appended
        // pages therefore go into that copy, not into the caller's list.
        List rows = data == null ? new ArrayList() : data;
        if (adapter == null) {
            pendingData = new ArrayList(rows);
            return this;
        }
        if (mPage == 1) {
            adapter.setNewData(new ArrayList(rows));
        } else {
            adapter.addData(rows);
        }
        // With mPageSize 10: a page 1 of 4 rows hides the footer (loadMoreEnd(true)), a page 3 of
        // 7 rows leaves the footer showing the end text, and a full page of 10 lets the next
        // scroll to the end ask for page 4.
        if (rows.size() < mPageSize) {
            adapter.loadMoreEnd(mPage == 1);
        } else {
            adapter.loadMoreComplete();
        }
        swipeRefreshLayout.setRefreshing(false);
        return this;
    }

    /**
     * The page asked for failed: the count goes back, and the footer offers a retry.
     */
    public void loadFail() {
        // Needs an adapter. The page count steps back so a retry asks for the same page again: a
        // failed page 3 leaves mPage at 2, and the retry bumps it to 3. Page 1 is never stepped
        // below 1.
        loadingMore = false;
        if (mPage > 1) {
            mPage--;
        }
        adapter.loadMoreFail();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Ends the refresh spinner and lets the next page be asked for again.
     */
    public PullRefreshRecycleView completeRefrishOrLoadMore() {
        // mPage is not stepped back, so the next request asks for the page after the one just
        // requested; the footer is reset only while a page request is open.
        swipeRefreshLayout.setRefreshing(false);
        if (loadingMore && adapter != null) {
            loadingMore = false;
            adapter.loadMoreComplete();
        }
        return this;
    }

    /**
     * Back to page 1 with an empty list.
     */
    public void resetData() {
        // When paging is wired, the adapter's setNewData also puts paging back in its first state,
        // so an earlier end or failure no longer shows; the spinner is not touched.
        mPage = 1;
        loadingMore = false;
        if (adapter != null) {
            adapter.setNewData(new ArrayList());
        }
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public PullRefreshRecycleView setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public PullRefreshRecycleView addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
        return this;
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public int getmPage() {
        return mPage;
    }

    /**
     * Changes whether the next update replaces or appends, and sets the base for the next request,
     * which adds one first: setmPage(3) makes the next page asked for 4.
     */
    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    /**
     * Set this before the first request, since it is both sent with requests and used as the
     * short-page test in updataData.
     */
    public PullRefreshRecycleView setmPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
        return this;
    }
}
