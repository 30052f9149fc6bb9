/*
 * Shows a paged list of "meet" entries for one `type`, loaded through
 * `FriendService.getMyMeetList(type, page)` into a `MyMeetFragmentAdapter` inside a
 * pull-to-refresh `RecyclerView`. `init` registers on the app bus, binds the views, builds the
 * adapter and asks for page 1. After that, pull-to-refresh, reaching the end of the list, a retry
 * click, a `MyMeetEvent` of the same type or handler message 1103 all go back through `getData`.
 * Two flags gate paging: `isNotLoading` is false while a request is in flight and comes back in
 * `onAfter`. `isLoadMoreEnabled` follows whether the last response carried any items.
 */
package com.calbeza.forum.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.FriendService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.MyMeetEntity;
import com.calbeza.forum.event.my.MyMeetEvent;
import com.calbeza.forum.fragment.adapter.MyMeetFragmentAdapter;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class MyMeetFragment extends BaseFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private MyMeetFragmentAdapter mAdapter;
    /**
     * Read from the "type" argument, defaulting to 0. The same value goes to the adapter and to
     * the API, and is matched against `MyMeetEvent.getType()`.
     */
    private int type;
    /**
     * Cleared by `getData` and `onRefresh` and set again only in `onAfter`; the scroll listener
     * starts a load-more only while it is true.
     */
    private boolean isNotLoading = true;//控制不要重复加载
    /**
     * Only turned on after a page comes back non-empty, so load-more stays off until the first
     * successful response and after an empty page or a failed request.
     */
    private boolean isLoadMoreEnabled = false;//是否启动加载更多
    /**
     * Page number, starting at 1. On page 1 a response replaces the adapter data; on any later
     * page it is appended.
     */
    private int page = 1;


    /**
     * The bundle becomes the fragment arguments, which `initData` reads for "type".
     */
    public static MyMeetFragment newInstance(Bundle bundle) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void init() {
        // Registration lets `onEvent(MyMeetEvent)` receive reload events; `onDestroy` unregisters.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Order matters: `initData` uses the views found by `initParam`, and `getData`'s callbacks
        // use the `mAdapter` that `initData` creates.
        initParam();
        initData();
        getData();
    }

    private void initParam() {
        swipeRefreshLayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) getViewRoot().findViewById(R.id.recyclerView);
    }

    private void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter gets the fragment's handler so it can post messages back; those messages are
        // handled by the handler field below.
        mAdapter = new MyMeetFragmentAdapter(mContext, handler, type);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks scroll load-more during the refresh, and page 1 makes the response
                // replace the list rather than append to it.
                isNotLoading = false;
                page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both values are captured in `onScrolled` and read only when scrolling settles, since
            // `onScrollStateChanged` receives neither.
            private int lastVisibleItem;
            private int dy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more needs all of these: scrolling stopped, the last adapter position
                // visible, no request in flight, load-more enabled, and a downward last move. For
                // example, with `getItemCount()` 21 and last visible position 20 after a drag
                // down, 20 + 1 == 21 passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mAdapter.getItemCount() && isNotLoading && isLoadMoreEnabled && dy > 0) {
                    isNotLoading = false;
                    mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    // The page is bumped before the request; a failed request leaves it bumped and
                    // turns load-more off, so a retry asks for the same page.
                    page = page + 1;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void getData() {
        // Set here as well, so loads from events, the handler or retry clicks also block scroll
        // load-more until `onAfter`.
        isNotLoading = false;
        RetrofitUtils.getInstance().creatBaseApi(FriendService.class)
                .getMyMeetList(type, page)
                .enqueue(new QfCallback<BaseEntity<List<MyMeetEntity.MyMeetList>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyMeetEntity.MyMeetList>> data) {
                        // 刷新功能 stops refresh animation
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }

                            // An empty or null first page shows the empty view and leaves the
                            // adapter untouched.
                            if (page == 1) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    mAdapter.setData(data.getData());
                                } else {
                                    if (mLoadingView != null) {
                                        mLoadingView.showEmpty();
                                    }
                                }
                            } else {
                                // Later pages are handed to `addData` as returned, without a null
                                // or size check.
                                mAdapter.addData(data.getData());
                            }

                            // A non-empty page shows the "get more" footer and allows further
                            // paging. An empty or null page shows the no-data footer. For example,
                            // if page 3 returns 0 items, load-more stays off until a later
                            // response brings items again.
                            if (data.getData() != null && data.getData() != null && data.getData().size() > 0) {
                                mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                                isLoadMoreEnabled = true;
                            } else {
                                mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                                isLoadMoreEnabled = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyMeetEntity.MyMeetList>> body, int httpCode) {
                        // A non-success result turns load-more off; `page` keeps its current
                        // value.
                        isLoadMoreEnabled = false;
                        try {
                            // 刷新功能 stops refresh animation
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            if (mLoadingView != null) {
                                // Shows the returned `ret` code; the retry click calls `getData`
                                // again with the same `page`.
                                mLoadingView.showFailed(body.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                // With no loading view, the failure is shown through the adapter
                                // footer instead.
                                mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyMeetEntity.MyMeetList>>> call, Throwable t, int httpStatusCode) {
                        isLoadMoreEnabled = false;
                        try {
                            // 刷新功能 stops refresh animation
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            if (mLoadingView != null) {
                                // Same handling as `onOtherRet`, except that the HTTP status code
                                // is shown.
                                mLoadingView.showFailed(httpStatusCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Lets the scroll listener start another load-more.
                        isNotLoading = true;
                    }
                });
    }

    /**
     * Every message stops the refresh spinner; only `what == 1103` also reloads, with the current
     * `page`.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 1103:
                    getData();
                    break;
            }
        }
    };

    /**
     * Ignores events for other types. It resets to page 1 and reloads only once the views and
     * adapter exist, that is, after `init`.
     */
    public void onEvent(MyMeetEvent event) {
        if (event != null && type == event.getType()) {
            page = 1;
            if (swipeRefreshLayout != null && mAdapter != null) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
