/*
 * Lists red packet activities with pull-to-refresh and paging that continues when the list is
 * scrolled to its footer. getRedPacketList requests the page held in mPage, and its callback fills
 * the adapter, sets the footer state and shows the empty or failed view. mIsLoading and the footer
 * state keep scrolling from starting overlapping requests. The adapter is given mHandler so it can
 * send a FOOT_LOADING message that requests the current page again. Bus events update a packet's
 * claim state or reload the list after a login.
 */
package com.calbeza.forum.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.RedPacketListAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.RedPacketListEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class RedPacketActivitiesFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RedPacketListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private int mPage = 1;              //分页数
    private boolean mIsLoading = false;    //是否正在加载数据
    /**
     * Receives messages from the adapter; a FOOT_LOADING message repeats the request for the
     * current mPage without changing it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BaseViewHolder.FOOT_LOADING:
                    getRedPacketList();
                    break;
            }
        }
    };


    /**
     * Creates the fragment with an empty argument bundle; nothing is read from it.
     */
    public static RedPacketActivitiesFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy. The order of the calls below matters
        // because the request callback uses the adapter built in initView.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initView();
        setListener();
        getRedPacketList();
    }

    private void initView() {
        mAdapter = new RedPacketListAdapter(mContext, mHandler);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }


    private void setListener() {
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRedPacketList();
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getRedPacketList();
            }
        });
        // Returns false, so touches are not consumed and scrolling still reaches the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //在newState为滑到底部时
                super.onScrollStateChanged(recyclerView, newState);
                // Paging needs the footer in FOOT_LOAD_MORE. Switching it to FOOT_LOADING straight
                // away means a second idle event cannot pass this check before the response
                // arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !mIsLoading
                        && mAdapter.getFootViewState() == BaseViewHolder.FOOT_LOAD_MORE) {
                    mAdapter.setFootViewState(BaseViewHolder.FOOT_LOADING);
                    mPage++;
                    getRedPacketList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //dy向下滑动为正，向上滑动为负
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //获取数据
    private void getRedPacketList() {
        // Stays true until onAfter, which runs after every outcome and also stops the refresh
        // spinner.
        mIsLoading = true;
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).redPacketList(mPage).enqueue(new QfCallback<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> pBaseEntity) {
                if (pBaseEntity != null && pBaseEntity.getData() != null) {
                    if (pBaseEntity.getData().size() > 0) {
                        // A non-empty page first sets FOOT_LOAD_MORE. Only a first page with fewer
                        // than 5 rows is marked ended at once; for example, 3 rows give
                        // FOOT_NO_MORE. A short later page keeps FOOT_LOAD_MORE until an empty
                        // page follows.
                        mAdapter.setFootViewState(BaseViewHolder.FOOT_LOAD_MORE);
                        mLoadingView.dismissLoadingView();
                        if (mPage == 1) {
                            mAdapter.setData(pBaseEntity.getData());
                            if (pBaseEntity.getData().size() < 5) {
                                mAdapter.setFootViewState(BaseViewHolder.FOOT_NO_MORE);
                            }
                        } else {
                            mAdapter.addData(pBaseEntity.getData());
                        }
                    } else {
                        // An empty page 1 shows the empty view; an empty later page sets the
                        // footer to FOOT_NO_MORE.
                        if (mPage == 1) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mAdapter.setFootViewState(BaseViewHolder.FOOT_NO_MORE);
                        }
                    }
                } else {
                    // Missing data on page 1 shows the failed view; on later pages the footer is
                    // set to FOOT_LOADING instead.
                    if (mPage == 1) {
                        mLoadingView.showFailed(false, 0);
                    } else {
                        mAdapter.setFootViewState(BaseViewHolder.FOOT_LOADING);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> pBaseEntity, int pRet) {
                // On a later page, mPage is stepped back so the next scroll to the end asks for
                // the same page, and the footer returns to FOOT_LOAD_MORE to allow it.
                if (mPage == 1) {
                    mLoadingView.showFailed(false, 0);
                } else {
                    mPage--;
                    mAdapter.setFootViewState(BaseViewHolder.FOOT_LOAD_MORE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> call, Throwable pThrowable, int pErrCode) {
                // Shown for every page; the failed view's click handler from setListener calls
                // getRedPacketList with the mPage then in effect.
                mLoadingView.showFailed(false, pErrCode);
            }

            @Override
            public void onAfter() {
                mIsLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 更改红包的领取状态
     *
     * @param event
     */
    public void onEvent(RedPacketStateEvent event) {
        // Without an entity, the row is updated by id and state; with one, the entity itself is
        // handed to the adapter.
        if (event.getRedPacketEntity() == null) {
            mAdapter.updateState(event.getId(), event.getState());
        } else {
            RedPacketListEntity.RedPacketEntity redPacketEntity = event.getRedPacketEntity();
            mAdapter.updateState(redPacketEntity);
        }
    }

    /**
     * 登录公共处理
     *
     * @param loginEvent
     */
    public void onEvent(LoginEvent loginEvent) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Restarts from page 1 behind the loading view, so the whole list is requested again after
        // the login.
        mPage = 1;
        getRedPacketList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
