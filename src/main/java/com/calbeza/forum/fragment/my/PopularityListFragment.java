/*
 * Shows one popularity ranking list of gift data for a user, with pull-to-refresh and page-by-page
 * loading when the list is scrolled to its end. The fragment arguments give the list type and user
 * id, and these are sent with the page number to the hot-list request. Each successful response
 * fills the adapter, sets the footer and posts the user's own rank summary on the application bus.
 * Bus events report which tab is selected and when a login finishes. Either event can cause the
 * summary to be posted again or the list to reload from page 1.
 */
package com.calbeza.forum.fragment.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftHotListEntity;
import com.calbeza.forum.entity.gift.HotListEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.gift.PopularityIndexEvent;
import com.calbeza.forum.event.gift.PopularityListEvent;
import com.calbeza.forum.fragment.adapter.GiftListAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class PopularityListFragment extends BaseFragment {
    public static final String LIST_TYPE = "list_type";
    public static final String UID = "uid";
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    /**
     * 每页10个数据，如果不够显示没有更多数据
     **/
    public static final int Type_No_More = 2;
    public static final int Type_loading_Progress = 1;
    public static final int Type_Load_More = 4;
    public static final int Type_Request_Failed = 3;
    private GiftListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private int mPage = 1;
    /**
     * Blocks scroll-triggered paging while true. It is set when scrolling starts a page request
     * and left true after a short page, so reaching the end of a finished list does not request
     * again.
     */
    private boolean isloadingmore = false;
    private int mType;
    private int mUid;
    private String hotKingUrl;
    private boolean isLoginCallBack;
    /**
     * Tab position last reported by PopularityIndexEvent; after a login it is compared with mType
     * to decide whether this instance posts the summary.
     */
    private int mCurrentSelect;
    /**
     * The current user's own entry from the latest response, kept so the summary can be posted
     * again when the tab selection changes.
     */
    private GiftHotListEntity mUserSend;

    @Override
    protected void init() {
        initView();
        initData();
        initlistener();
    }

    private void initView() {
        // The check keeps a repeated init call from registering the same instance a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mAdapter = new GiftListAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setAdapter(mAdapter);
        // Arguments are required here: both values are read without a null check, and a missing
        // key gives 0.
        Bundle arguments = getArguments();
        mType = arguments.getInt(LIST_TYPE);
        mUid = arguments.getInt(UID);
        mLoadingView.showLoading(false);
    }


    private void initlistener() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1, so the success path takes the first-page
                // branch.
                mPage = 1;
                initData();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops with the final adapter item visible; for example,
                // with 11 items the last visible index 10 gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isloadingmore) {
                    // Set before the request so further idle events do not advance the page again
                    // until a response resets it.
                    isloadingmore = true;
                    mPage++;
                    initData();
                    LogUtils.e("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mAdapter.addOnFooterClickListener(new GiftListAdapter.OnFooterClickListener() {
            @Override
            public void onTryAgain() {
                // Retries with the current mPage, so the page that was being loaded is requested
                // again rather than page 1.
                initData();
            }
        });
    }

    private void initData() {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).hotList(mUid, mType, mPage).enqueue(new QfCallback<BaseEntity<HotListEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<HotListEntity.DataEntity> entity) {
                srf_refresh.setRefreshing(false);
                try {
                    if (entity.getRet() == 0) {
                        if (entity.getData() != null) {
                            mLoadingView.dismissLoadingView();
                            // Page 1 goes through addAllData, and an empty first page shows the
                            // empty view; later pages are appended with addData.
                            if (mPage == 1) {
                                if (entity.getData().getRank() != null && entity.getData().getRank().size() > 0) {
                                    mAdapter.addAllData(entity.getData().getRank());
                                } else {
                                    setNoDataDisplay();
                                }
                            } else {
                                mAdapter.addData(entity.getData().getRank());
                            }
                            // The rank size drives both the footer and the paging guard: 10 rows
                            // allow another scroll-triggered request, while 7 rows show the
                            // no-more footer and leave isloadingmore true.
                            int size = entity.getData().getRank().size();
                            setFooterState(size);
                            if (size < 10) {//不足10个不显示
                                isloadingmore = true;
                            } else {
                                isloadingmore = false;
                            }
                            hotKingUrl = entity.getData().getHot_king();
                            mUserSend = entity.getData().getUser_send();
                            // Before any login event, only the type-0 list posts the summary.
                            // After a login, the instance whose type matches the selected tab
                            // posts it instead.
                            if (!isLoginCallBack) {
                                if (mType == 0) {
                                    MyApplication.getBus().post(new PopularityListEvent(mUserSend.getRank(), mUserSend.getAvatar(), mUserSend.getHot(), mUserSend.getIs_vip(), hotKingUrl));
                                }
                            } else {
                                if (mCurrentSelect == mType) {
                                    MyApplication.getBus().post(new PopularityListEvent(mUserSend.getRank(), mUserSend.getAvatar(), mUserSend.getHot(), mUserSend.getIs_vip(), hotKingUrl));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the response is printed, and the rest of
                    // the handling is skipped.
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<HotListEntity.DataEntity> entity, int ret) {
                srf_refresh.setRefreshing(false);
                setNoDataDisplay();
            }

            @Override
            public void onFail(Call<BaseEntity<HotListEntity.DataEntity>> call, Throwable e, int errCode) {
                srf_refresh.setRefreshing(false);
                // The failure view's retry restarts from page 1.
                mLoadingView.showFailed(errCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPage = 1;
                        initData();
                    }
                });
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void setNoDataDisplay() {
        // The empty text differs between the signed-in user's own list and another user's list.
        if (mUid == UserDataUtils.getInstance().getUid()) {
            mLoadingView.showEmpty(false, mContext.getResources().getString(R.string.text_popularity));
        } else {
            mLoadingView.showEmpty(false, mContext.getResources().getString(R.string.text_other_popularity));
        }
        mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }


    /**
     * Maps a page size to a footer state: 10 or more gives Type_Load_More, and 0 to 9 gives
     * Type_No_More.
     */
    private void setFooterState(int size) {
        if (size >= 10) {
            mAdapter.setFooterState(Type_Load_More);
        } else {
            if (size >= 0 && size < 10)
                mAdapter.setFooterState(Type_No_More);
        }
    }


    /**
     * Records the selected tab. If data has arrived and the tab equals this list's type, the
     * stored summary is posted again so listeners get this list's values.
     */
    public void onEvent(PopularityIndexEvent popularityIndexEvent) {
        mCurrentSelect = popularityIndexEvent.getPosition();
        if (mUserSend != null) {
            if (popularityIndexEvent.getPosition() == mType) {
                MyApplication.getBus().post(new PopularityListEvent(mUserSend.getRank(), mUserSend.getAvatar(), mUserSend.getHot(), mUserSend.getIs_vip(), hotKingUrl));
            }
        }
    }

    /**
     * After a login the list reloads from page 1, and isLoginCallBack switches onSuc to the
     * selected-tab posting rule.
     */
    public void onEvent(LoginEvent LoginEvent) {
        isLoginCallBack = true;
        mPage = 1;
        initData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);

    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_gift_week_list;
    }
}
