/*
 * Shows the user's reward-gold records, fetched with walletService.rewardList(2, page), as a paged
 * RecyclerView list with pull-to-refresh and load-more at the bottom. init sets up the list and
 * adapter, issues the first request and then attaches the listeners. getData's callback replaces
 * the rows when page is 1 and appends them otherwise, moving page forward only when rows arrive.
 * isNotLoading keeps the scroll trigger from stacking requests, and onAfter resets it. The handler
 * passed to the adapter calls getData again on a FootView_GET_DATA_AGAIN message.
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
 * 我的赏金 记录
 */
public class MyRewardGoldFragment extends BaseFragment {
    private static final String TAG = MyRewardGoldFragment.class.getSimpleName();
    /**
     * Created during field initialisation so that it is ready when init constructs the adapter.
     */
    private Myhandler handler = new Myhandler(this);
    private RecyclerView recyclerView;
    private MyRewardBalanceAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number for the next request. A value of 1 means the response overwrites the adapter's
     * rows.
     */
    private int page = 1;
    /**
     * Read by the load-more check; false while a load-more request is in flight.
     */
    private boolean isNotLoading = true;

    @Override
    protected void init() {
        recyclerView = getViewRoot().findViewById(R.id.recyclerView);
        swipeRefreshLayout = getViewRoot().findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter gets the handler so that it can ask this fragment to fetch again.
        adapter = new MyRewardBalanceAdapter(mContext, handler, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The fetch is queued first, then the loading view is shown, then the listeners are set.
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
                // Going back to 1 makes the next success call clearAndAddData, which replaces all
                // rows. isNotLoading is not consulted here.
                page = 1;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when the list comes to rest with its last position visible. For
                // example, a count of 11 needs lastVisibleItem equal to 10. It also requires that
                // no load-more request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    // Set before getData so that repeated idle events at the bottom start only one
                    // request. It is restored in onAfter.
                    isNotLoading = false;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stored on every scroll so that the idle-state check has the latest last-visible
                // position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Single entry point for fetching. The first page, refresh, load-more and all retries call it
     * with whatever page currently holds.
     */
    private void getData() {
        WalletService walletService = RetrofitUtils.getInstance().creatBaseApi(WalletService.class);
        Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call = walletService.rewardList(2, page);
        call.enqueue(new QfCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }

                // 处理数据
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (page == 1) {
                        adapter.clearAndAddData(entity.getData());    // 清空并且添加第一页数据
                    } else {
                        adapter.addData(entity.getData());
                    }
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                    // Incremented only on a non-empty result. Example: page 3 loads 10 rows, page
                    // becomes 4, and an empty page 4 keeps it at 4.
                    page++;
                } else {
                    // Marks the footer as no-data. If the footer is then the only adapter item,
                    // the empty page replaces the list.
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
                    // Without a loading view, the failure is shown as a retry footer.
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
     * Maps the FootView_GET_DATA_AGAIN message to getData. Any other message is ignored.
     */
    public class Myhandler extends Handler {
        private WeakReference<MyRewardGoldFragment> weakReference;
        Myhandler(MyRewardGoldFragment myRewardGoldFragment){
            weakReference = new WeakReference<>(myRewardGoldFragment);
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
        handler = null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_asset_balance;
    }


}
