/*
 * Loads module data for one topic tab page by page and shows it in a RecyclerView laid out by a
 * VirtualLayoutManager. Requests go to HomeService's getSubjectIndex when sid is positive and to
 * getSpecialTopicChild otherwise. init reads the arguments, registers on the application bus and
 * builds the list; initView ends with resetData, so the first page is requested as soon as the
 * view exists rather than on first visibility. page and last_time are the shared paging state:
 * resetData sets them to 1 and "0", each successful response replaces last_time with the server
 * cursor, and the scroll listener advances page. isLoadingMore is set by getData and cleared in
 * the callback's onAfter, which keeps scroll-triggered loads from overlapping, and a
 * TopicChildRefreshEvent on the bus starts over from page one.
 */
package com.calbeza.forum.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.channel.TopicChildRefreshEvent;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

/**
 * 专题二级Fragment
 */
public class SpecialTopicChidFragment extends BaseLazyFragment {

    /**
     * Receives the first page through setData and later pages through addData; its footer state
     * and canLoadMore drive paging.
     */
    private ForumPlateHeadDelegateAdapter mDelegateAdapter;
    private VirtualLayoutManager mVirtualLayoutManager;
    private ChildRecyclerView recyclerView;

    /**
     * When greater than zero, requests go to getSubjectIndex with sid and tid; otherwise tab_id
     * and tid are sent to getSpecialTopicChild.
     */
    private int sid;
    private int tab_id;
    private int tid;
    /**
     * One-based page number sent with each request; 1 replaces the adapter content, and any higher
     * value appends to it.
     */
    private int page = 1;
    /**
     * Cursor sent with each request; resetData sets it back to "0", and each successful response
     * replaces it with its own cursor.
     */
    private String last_time = "0";
    private boolean needGetFirstData = false;
    /**
     * True from the start of getData until its callback's onAfter, so the scroll listener cannot
     * start a second request in the meantime.
     */
    private boolean isLoadingMore = false;

    /**
     * Packs the arguments under the keys that init reads back, so the key strings in both places
     * must stay identical.
     */
    public static SpecialTopicChidFragment newInstance(int sid, int tab_id, int tid, boolean needGetFirstData) {
        Bundle args = new Bundle();
        args.putInt("sid", sid);
        args.putInt("tab_id", tab_id);
        args.putInt("tid", tid);
        args.putBoolean("needGetFirstData", needGetFirstData);
        SpecialTopicChidFragment fragment = new SpecialTopicChidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Checking first keeps a repeated init from registering the same subscriber twice;
        // onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            sid = getArguments().getInt("sid");
            tab_id = getArguments().getInt("tab_id");
            tid = getArguments().getInt("tid");
            needGetFirstData = getArguments().getBoolean("needGetFirstData");
        }
        initView();
        initListeners();
        LogUtils.e("HomeSpecialTopicChildFragment", "init" + tid);
    }

    private void initView() {
        recyclerView = (ChildRecyclerView) getViewRoot().findViewById(R.id.recyclerView);
        mVirtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(mVirtualLayoutManager);

        mDelegateAdapter = new ForumPlateHeadDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), mVirtualLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of zero makes item updates redraw at once, without the change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(mDelegateAdapter);
        // 添加分割线
        recyclerView.addItemDecoration(new ModuleDivider(mContext, mDelegateAdapter.getAdapters()));

        // Issues the first request for page 1 right after the adapter is attached.
        resetData();
    }

    private void initListeners() {
        // 滑到底部加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only once scrolling stops with the last adapter position visible:
                // with 20 items, a last visible position of 19 gives 19 + 1 == 20 and qualifies,
                // while 18 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mVirtualLayoutManager.findLastVisibleItemPosition() + 1 == mDelegateAdapter.getItemCount()) {
                        if (mDelegateAdapter.canLoadMore() && !isLoadingMore) {
                            isLoadingMore = true;
                            // page is advanced before the request, so getData asks for the next
                            // page using the cursor kept from the previous response.
                            page++;
                            // The footer shows loading while the request runs; onSuc replaces it
                            // with load-more or no-more.
                            mDelegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                            getData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Retrying from the failed and empty states repeats getData with the current page and
        // cursor.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
    }

    public ChildRecyclerView getChildRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_channel_column_topic_child;
    }

    /**
     * Left empty because loading already starts from initView.
     */
    @Override
    public void onFirstUserVisible() {

    }

    private void getData() {
        isLoadingMore = true;
        // Filter name stored in shared preferences under "select_name", defaulting to an empty
        // string; only the getSpecialTopicChild branch sends it, together with the area code.
        String filterType = SpUtils.getInstance().getString("select_name", "");
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = sid > 0 ?
                RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getSubjectIndex(sid, tid, page, last_time) :
                RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getSpecialTopicChild(tab_id, tid, 0, page, last_time, filterType, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Only ret 0 with a data body counts as success; any other response reaching onSuc
                // shows the failed state with its ret code.
                if (entity.getRet() == 0 && entity.getData() != null) {
                    // Stored first, so the next page continues from this response's cursor.
                    last_time = entity.getData().getCursors();
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }

                    // 判断是否可加载更多
                    if ((entity.getData().getTop() != null && entity.getData().getTop().size() > 0) ||
                            (entity.getData().getHead() != null && entity.getData().getHead().size() > 0) ||
                            (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)) {
                        // Any non-empty top, head or feed list keeps load-more enabled, and only
                        // when all three are null or empty does the footer switch to no-more; for
                        // example, an empty top, a null head and 10 feed items still give
                        // load-more.
                        mDelegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                    } else {
                        mDelegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }

                    // On page 1 only the feed list is checked: a non-empty feed replaces the
                    // adapter data, and an empty or null feed shows the empty state.
                    if (page == 1) {
                        if (entity.getData().getFeed() != null && entity.getData().getFeed().size() != 0) {
                            mDelegateAdapter.setData(entity.getData().getFeed());
                        } else {
                            mLoadingView.showEmpty(false);
                        }
                    } else {
                        // Later pages pass the whole data entity to addData, not just the feed.
                        mDelegateAdapter.addData(entity.getData());
                    }
                } else {
                    mLoadingView.showFailed(false, entity.getRet());
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clearing the flag here re-enables the scroll listener after both success and
                    // failure.
                    isLoadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    mLoadingView.showFailed(false, errorType);
                    // The retry listener set here repeats getData, like the one installed in
                    // initListeners.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            getData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // A server-side failure code shows the failed state with that ret value.
                mLoadingView.showFailed(false, ret);
            }
        });
    }

    /**
     * Restarts paging from page 1 with cursor "0" and requests at once; page 1 then replaces the
     * adapter content.
     */
    private void resetData() {
        page = 1;
        last_time = "0";
        getData();
    }

    /**
     * Bus callback: a TopicChildRefreshEvent reloads this list from its first page.
     */
    public void onEvent(TopicChildRefreshEvent event) {
        resetData();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before the fragment is destroyed, so events no longer reach it.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
