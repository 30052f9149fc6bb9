/*
 * Shows the user's reward-coin records, fetched with walletService.rewardList(1, page), as a paged
 * RecyclerView list with pull-to-refresh and load-more at the bottom. init wires the list and
 * adapter, starts the first request and then attaches the listeners. Every request goes through
 * getData: its callback either replaces or appends rows depending on page, and advances page only
 * when a non-empty page arrives. page and isNotLoading are shared between the listeners and the
 * callback. The handler given to the adapter re-runs getData when it receives a
 * FootView_GET_DATA_AGAIN message.
 */
package com.calbeza.forum.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.MyRewardBalanceEntity;
import com.calbeza.forum.fragment.adapter.MyRewardBalanceAdapter;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.retrofitutils.RetrofitUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

/**
 * 我的赏币
 */
public class MyRewardBalanceFragment extends BaseFragment {
    private static final String TAG = MyRewardBalanceFragment.class.getSimpleName();
    /**
     * Built while the fields are initialised, so it exists before init hands it to the adapter. It
     * keeps only a weak reference to this fragment.
     */
    private Myhandler handler = new Myhandler(this);
    private RecyclerView recyclerView;
    private MyRewardBalanceAdapter adapter; // 适配器对象
    private LinearLayoutManager linearLayoutManager;    // 布局管理器
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to ask the server for. While it is 1, the next successful response replaces the
     * list instead of appending to it.
     */
    private int page = 1;   // 页面标志
    /**
     * Checked by the load-more trigger; cleared while a load-more request is running and set again
     * when it finishes.
     */
    private boolean isNotLoading = true;    // 是否未在加载
    @Override
    protected void init() {
        recyclerView = getViewRoot().findViewById(R.id.recyclerView);
        swipeRefreshLayout = getViewRoot().findViewById(R.id.swiperefreshlayout);
        // 设置下拉刷新控件的颜色样式
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        linearLayoutManager = new LinearLayoutManager(mContext);
        // The handler is passed in so that the adapter can post retry messages back to this
        // fragment.
        adapter = new MyRewardBalanceAdapter(mContext, handler, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The request is queued before the loading view is shown, and the listeners are attached
        // only after both steps.
        getData();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initView();
    }

    private void initView() {
        // 设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so that the response runs clearAndAddData. Pull-to-refresh does not check
                // isNotLoading, so it can start while a load-more request is still running.
                page = 1;
                getData();
            }
        });

        // 设置上拉加载更多的监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops and the last adapter position is visible.
                // For example, with 21 items lastVisibleItem must be 20. isNotLoading blocks a
                // second request while one is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&      // 滑动到底部
                        lastVisibleItem + 1 == adapter.getItemCount() &&
                        isNotLoading) {
                    // 开始加载
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    // Cleared before the request starts, so that idle events at the bottom cannot
                    // queue duplicates. onAfter sets it back.
                    isNotLoading = false;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Cached here because onScrollStateChanged receives no position and has to compare
                // against the last value seen while scrolling.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Requests the current page once and applies the outcome. Pull-to-refresh, load-more, the
     * failure view's retry and handler messages all use this, so every path shares the same paging
     * rules.
     */
    private void getData() {
        WalletService walletService = RetrofitUtils.getInstance().creatBaseApi(WalletService.class);
        Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call = walletService.rewardList(1, page);

        call.enqueue(new QfCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }

                // A null or empty list counts as the end of the records. page is not advanced in
                // that case, so a later load-more asks for the same page again.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (page == 1) {
                        adapter.clearAndAddData(entity.getData());    // 清空并且添加第一页数据
                    } else {
                        adapter.addData(entity.getData());
                    }
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                    // page is advanced only after rows are added. Example: after page 1 loads,
                    // page becomes 2, and a failed request for page 2 leaves it at 2.
                    page++;
                } else {
                    // The footer switches to no-data. When the adapter holds nothing besides that
                    // footer, the whole screen shows the empty state instead.
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                    // 列表中只剩底部项时显示空页面
                    if (adapter.getItemCount() == 1 &&
                            adapter.getItemViewType(0) == 1203) {
                        mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), "还没有任何记录哦～", false);

                    }

                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    // With no loading view, the footer offers a retry instead.
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable t, int error) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, error);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
            }

            @Override
            public void onAfter() {
                isNotLoading = true;
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Turns FootView_GET_DATA_AGAIN messages into a new getData call for the current page. Other
     * message codes are ignored.
     */
    public class Myhandler extends Handler {
        private WeakReference<MyRewardBalanceFragment> weakReference;
        Myhandler(MyRewardBalanceFragment myRewardBalanceFragment){
            weakReference = new WeakReference<>(myRewardBalanceFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                switch (msg.what){
                    case StaticUtil.FootView_GET_DATA_AGAIN:
                        getData();
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment's own reference to the handler.
        handler = null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_asset_balance;
    }


}
