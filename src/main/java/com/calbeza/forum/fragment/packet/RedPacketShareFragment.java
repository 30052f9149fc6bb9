/*
 * Shows a paged list of red packet records fetched with PackageService.getRedPacketRecord, with
 * pull-to-refresh, load-more on scroll and a switch between two record types. init sets up the
 * views and listeners, shows the loading view, registers on the app bus and then calls getData.
 * Every reload path (swipe refresh, type toggle, footer retry, login event) sets the shared mPage
 * and type before calling getData. getData clears isNotLoading and onAfter sets it again, which
 * keeps the scroll listener from asking for another page while a request is still running. Page 1
 * replaces the adapter data and later pages append to it.
 */
package com.calbeza.forum.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.packet.RedPacketShareEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.fragment.adapter.RedPacketShareAdapter;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RedPacketShareAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based page index sent with each request. Every full reload resets it to 1, and only the
     * scroll listener increments it.
     */
    private int mPage = 1;
    /**
     * Starts false and only becomes true in onAfter, so load-more stays blocked until the first
     * request has finished.
     */
    private boolean isNotLoading;
    /**
     * Set true only when the last response held more than 5 items. The scroll listener needs this
     * flag before it asks for another page.
     */
    private boolean isLoadMoreEnabled = false;
    /**
     * Record type sent as the first request argument and handed to the adapter on page 1. The
     * handler flips it between 1 and 2.
     */
    private int type = 1;
    /**
     * Arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle bundle = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init () {
        initView();
        setListener();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Paired with the unregister in onDestroy. It lets onEvent receive LoginEvent.
        MyApplication.getBus().register(this);
        getData();
    }


    private void initView() {
        // The adapter gets mHandler, which gives it a way to send the messages that mHandler
        // handles below.
        mAdapter = new RedPacketShareAdapter(mContext, mHandler);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuc replace the list instead of appending the first
                // page again.
                mPage = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The position and scroll delta are kept from onScrolled because onScrollStateChanged
            // does not receive them.
            private int lastVisibleItem;
            private int  dy = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when all of these hold: scrolling has stopped, the last
                // adapter item is visible, no request is running, the last page was full enough
                // and the last move was downward. For example, with 11 items and last visible
                // position 10, 10 + 1 == 11 triggers the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && isNotLoading && isLoadMoreEnabled && dy > 0
                ) {
                    mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    mPage++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Toggles 1 to 2 or 2 to 1, then reloads from page 1 so the other type's list
                    // replaces the current one.
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    mPage = 1;
                    getData();
                    break;
                case StaticUtil.FootView_GET_DATA_AGAIN:
                    // Keeps the current mPage, so the page that failed is asked for again.
                    getData();
                    break;
            }
        }
    };

    /**
     * Same steps as onEvent: go back to page 1, show the loading view, then fetch.
     */
    private void refreshData() {
        mPage = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        getData();
    }

    private void getData() {
        isNotLoading = false;
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).getRedPacketRecord(type, mPage).enqueue(new QfCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> entity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (mPage == 1) {
                    mAdapter.setData(type, entity.getData());
                } else if (entity.getData() != null) {
                    mAdapter.addData(entity.getData().getList());
                }
                // More than 5 items shows the "get more" footer and enables load-more. 5 or fewer
                // items, a null list or null data shows the no-data footer instead. For example, 6
                // items enables load-more and 5 disables it.
                if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 5) {
                    mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                    isLoadMoreEnabled = true;
                } else {
                    mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                    isLoadMoreEnabled = false;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> entity, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a loading view, the failure is shown there and a tap retries getData with
                // the same mPage. Without one, the footer switches to its retry state.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable e, int errorCode) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    mAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
            }

            @Override
            public void onAfter() {
                // Lets the scroll listener start load-more again once this request has been
                // handled.
                isNotLoading = true;
            }
        });
    }

    /**
     * Reloads page 1 with the loading view shown. The current type is kept.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        mPage = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public int getLayoutID() {
        // This layout must contain the recyclerView and swipeRefreshLayout ids, because the
        // generated binding requires both.
        return R.layout.layout_recyclerview;
    }
}
