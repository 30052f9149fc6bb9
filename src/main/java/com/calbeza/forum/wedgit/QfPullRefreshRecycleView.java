/*
 * Wraps a SwipeRefreshLayout around a RecyclerView and turns three kinds of events into page
 * requests to one listener: pulling down, scrolling to the last item, and tapping a retry. The
 * caller answers each request through updataData, updataDataIgnoreHeard, changeState or showFail.
 * The page counter mPage is the shared state: a refresh resets it to 1 and load-more increments
 * it, and the result methods treat page 1 as "replace the list" and any other page as "append".
 * isLoadingMore blocks repeat load-more requests until a result method calls
 * completeRefrishOrLoadMore. setAdapter must run before any scrolling or results, because those
 * paths use mAdapter without a null check.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.util.ValueUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;

public class QfPullRefreshRecycleView extends LinearLayout {

    private boolean isRefrishAndLoadMoreEnable = true;
    private View view;
    RefrishAndLoadMoreListener refrishAndLoadMoreListener;
    private RecyclerView rv_list;
    private BaseQfDelegateAdapter mAdapter;
    private LoadingView mloadView;
    private VirtualLayoutManager mLayoutManager;
    private boolean isNeedEmptyView = false;
    /**
     * Text for the empty page. When it is null or empty, a first page with no data clears the list
     * but shows no empty state.
     */
    private String mEmptyInfo;
    /**
     * Passed to showEmpty by updataData only; updataDataIgnoreHeard always passes false.
     */
    boolean isShowTite;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Context mContext;
    /**
     * The single receiver for every page request: pull, load-more, footer retry, failure-view
     * retry and scrollToTop. Each call site null-checks it, so requests are dropped silently while
     * it is unset.
     */
    public RefrishAndLoadMoreListener onRefreshListener;
    /**
     * Page number starting at 1. Only the value 1 makes the result methods clear the list before
     * adding.
     */
    private int mPage = 1;
    private int mCursor = 0;
    private int mPageSize = -1;
    /**
     * True from the moment a load-more request is sent until completeRefrishOrLoadMore runs.
     */
    private boolean isLoadingMore = false;
    public boolean isNeedRefrish = true;

    public int getmPage() {
        return mPage;
    }

    public BaseQfDelegateAdapter getmAdapter() {
        return mAdapter;
    }

    public QfPullRefreshRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this as the root attaches the inflated children to this view, which lets the
        // findViewById calls below find them.
        view = View.inflate(context, R.layout.qf_layout_pull_refrish_list, this);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        rv_list = findViewById(R.id.rv_recycleview_list);
        // Kept as a field so the scroll listener can call findLastVisibleItemPosition.
        mLayoutManager = new VirtualLayoutManager(mContext);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull always restarts at page 1, so the answer replaces the list instead of
                // appending to it.
                mPage = 1;
                if (onRefreshListener != null) {
                    onRefreshListener.refrishOrLoadMore(mPage);
                }
            }
        });
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Fires only when scrolling stops with the final adapter item visible and the
                // adapter reports it can load more. For example, with 20 items the last visible
                // index must be 19, since 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount() && mAdapter.canLoadMore()) { //滑动到最后，开启加载更多
                    // Without this guard, each idle stop at the bottom would advance mPage again
                    // before the previous page arrived.
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        // mPage advances before the request is sent, so a later footer or
                        // failure-view retry asks for this same page number again.
                        mPage += 1;
                        if (onRefreshListener != null)
                            onRefreshListener.refrishOrLoadMore(mPage);
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        rv_list.setLayoutManager(mLayoutManager);
    }

    /**
     * Only rewinds the counters; it sends no request. The next result is then treated as a first
     * page.
     */
    public void resetPage() {
        this.mPage = 1;
        this.mCursor = 0;
    }


    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    /**
     * The retry on the failure view shows loading and re-requests the current mPage, which is the
     * page that failed.
     */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadView) {
        this.mloadView = loadView;
        mloadView.setOnFailedClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载失败，点击重试
                mloadView.showLoading();
                if (onRefreshListener != null) {

                    onRefreshListener.refrishOrLoadMore(mPage);
                }

            }
        });
        return this;
    }

    public QfPullRefreshRecycleView setEmptyInfo(String emptyInfo) {
        this.mEmptyInfo = emptyInfo;
        return this;
    }

    public QfPullRefreshRecycleView setEmptyInfo(String emptyInfo, boolean title) {
        this.mEmptyInfo = emptyInfo;
        this.isShowTite = title;
        return this;
    }

    /**
     * The footer always switches to failed. The full-page failure view appears only for page 1 and
     * only when a loading view was set. mPage is not rolled back, so a retry repeats the same
     * page.
     */
    public QfPullRefreshRecycleView showFail(int statusCode) {
        mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        if (mPage == 1) {

            if (mloadView != null) {
                mloadView.showFailed(statusCode);
            }
        }
        completeRefrishOrLoadMore();
        return this;
    }


    /**
     * Existing decorations are cleared only when more than one is attached, and then a
     * ModuleDivider built from the adapter's sub-adapters is added. A footer tap re-requests mPage
     * only while the footer is in the failed state.
     */
    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.mAdapter = adapter;
        if (rv_list.getItemDecorationCount() > 1) {
            for (int i = rv_list.getItemDecorationCount() - 1; i >= 0; i--) {
                rv_list.removeItemDecorationAt(i);
            }
        }
        rv_list.addItemDecoration(new ModuleDivider(mContext, mAdapter.getAdapters()));
        mAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int type) {
                if (type == BaseQfDelegateAdapter.FOOTER_FAILED) {
                    // 加载失败，点击重新加载
                    if (onRefreshListener != null) {
                        onRefreshListener.refrishOrLoadMore(mPage);
                    }
                }
            }
        });
        rv_list.setAdapter(this.mAdapter);
        return this;
    }


    public QfPullRefreshRecycleView setOnRefreshListener(RefrishAndLoadMoreListener refrishAndLoadMoreListener) {
        this.onRefreshListener = refrishAndLoadMoreListener;
        return this;
    }


    /**
     * Data counts as present when any of top, head or feed is non-empty. For page 1 the adapter is
     * cleared before adding; later pages append. With no data, page 1 shows the empty state (if
     * mEmptyInfo is set) and clears the list, and the footer shows no-more on any page. Both
     * branches end by stopping the spinner and releasing the load-more guard.
     */
    public QfPullRefreshRecycleView updataData(BaseEntity<ModuleDataEntity.DataEntity> infoListEntityBaseEntity) {

        boolean isFirstPage = mPage == 1 ? true : false;
        //判断是否有数据
        if (infoListEntityBaseEntity.getData() != null && (infoListEntityBaseEntity.getData().getTop() != null && infoListEntityBaseEntity.getData().getTop().size() > 0 ||
                infoListEntityBaseEntity.getData().getHead() != null && infoListEntityBaseEntity.getData().getHead().size() > 0 ||
                infoListEntityBaseEntity.getData().getFeed() != null && infoListEntityBaseEntity.getData().getFeed().size() > 0)) {
            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);

            if (isFirstPage) {
                mAdapter.cleanDataWithNotify();
                mAdapter.addData(infoListEntityBaseEntity.getData());
            } else {
                mAdapter.addData(infoListEntityBaseEntity.getData());
            }
        } else {
            if (isFirstPage) {
                //没数据的时候，刷新出现缺省页
                if(!StringUtils.isEmpty(mEmptyInfo)){
                    mloadView.showEmpty(mEmptyInfo, isShowTite);
                }
            }
            if (isFirstPage) {
                //没数据的时候，清除列表
                mAdapter.cleanDataWithNotify();
            }
            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        completeRefrishOrLoadMore();
        return this;
    }

    /**
     * Head is ignored when deciding whether data is present. On page 1 the adapter and its feed
     * items are cleared and only the feed list is added. On later pages, incoming feed items
     * already held in getFeedItems are removed by removeRpItem, the filtered list is written back
     * into the entity, and then the whole entity is added.
     */
    public QfPullRefreshRecycleView updataDataIgnoreHeard(BaseEntity<ModuleDataEntity.DataEntity> infoListEntityBaseEntity) {

        boolean isFirstPage = mPage == 1 ? true : false;
        //判断是否有数据
        if (infoListEntityBaseEntity.getData() != null && (infoListEntityBaseEntity.getData().getTop() != null && infoListEntityBaseEntity.getData().getTop().size() > 0 ||
                infoListEntityBaseEntity.getData().getFeed() != null && infoListEntityBaseEntity.getData().getFeed().size() > 0)) {
            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);

            if (isFirstPage) {
                mAdapter.cleanDataWithNotify();
                mAdapter.clearFeedItems();
                mAdapter.addData(infoListEntityBaseEntity.getData().getFeed());
            } else {
                //这里要移除掉重复的item
                ArrayList<ModuleItemEntity> rpItem = ValueUtils.INSTANCE.removeRpItem(mAdapter.getFeedItems(), infoListEntityBaseEntity.getData().getFeed());
                infoListEntityBaseEntity.getData().setFeed(rpItem);
                mAdapter.addData(infoListEntityBaseEntity.getData());
            }
            // Runs in both branches. On later pages it receives the feed list after duplicates
            // were filtered out.
            mAdapter.addItems( infoListEntityBaseEntity.getData().getFeed());
        } else {
            if (isFirstPage) {
                //没数据的时候，刷新出现缺省页
                if(!StringUtils.isEmpty(mEmptyInfo)){
                    mloadView.showEmpty(mEmptyInfo, false);
                }
                //没数据的时候，清除列表
                mAdapter.cleanDataWithNotify();
            }
            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        completeRefrishOrLoadMore();
        return this;
    }

    /**
     * For callers that fill the adapter themselves: the footer state depends only on the count, so
     * 0 or a negative count means no-more.
     */
    public void changeState(int dataSize) {
        if (dataSize>0){
            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
        }else{
            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        completeRefrishOrLoadMore();
    }


    public interface RefrishAndLoadMoreListener {

        void refrishOrLoadMore(int page);

    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Does nothing until an adapter is set. Besides refreshing the adapter, it stops the spinner
     * and releases the load-more guard.
     */
    public void notifyDataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        completeRefrishOrLoadMore();
    }

    public void notifyItemChanged(int position) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyItemChanged(position);
        completeRefrishOrLoadMore();
    }

    /**
     * Unlike the notify methods, this leaves the spinner and the load-more guard unchanged.
     */
    public void removeItem(int position) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.removeQfAdapter(position);
    }

    public BaseQfDelegateAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Removes every attached decoration first, including the ModuleDivider added by setAdapter.
     */
    public QfPullRefreshRecycleView addItemDecoration(RecyclerView.ItemDecoration decor) {
        for (int i = rv_list.getItemDecorationCount() - 1; i >= 0; i--) {
            rv_list.removeItemDecorationAt(i);
        }
        rv_list.addItemDecoration(decor);
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
        return this;
    }

    /**
     * The only place isLoadingMore is cleared. Every result method calls it, so load-more stays
     * blocked until one of them runs.
     */
    public QfPullRefreshRecycleView completeRefrishOrLoadMore() {
        mSwipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
        return this;
    }

    /**
     * mLayoutManager, which the load-more check reads, is replaced only when the argument is a
     * VirtualLayoutManager.
     */
    public QfPullRefreshRecycleView setLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
        if (mLayoutManager instanceof VirtualLayoutManager) {
            this.mLayoutManager = (VirtualLayoutManager) mLayoutManager;
        }
        rv_list.setLayoutManager(mLayoutManager);
        return this;
    }

    public RecyclerView getRecycleView() {
        return rv_list;
    }

    /**
     * Starts a refresh only when none is running, so repeated calls do not queue requests. The
     * spinner shows at once, and after 300 ms mPage is reset to 1 and the request is sent.
     * Exceptions are printed and swallowed.
     */
    public void scrollToTop() {
        // 列表置顶，下拉刷新
        try {
            if (rv_list != null) {
                rv_list.scrollToPosition(0);
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPage = 1;
                            if (onRefreshListener != null) {
                                onRefreshListener.refrishOrLoadMore(mPage);
                            }
                        }
                    }, 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QfPullRefreshRecycleView setNeedEmptyView(boolean needEmptyView) {
        isNeedEmptyView = needEmptyView;
        return this;
    }

    /**
     * Sets the page that the result methods compare against 1 and that retries re-request.
     */
    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public void setmPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

}
