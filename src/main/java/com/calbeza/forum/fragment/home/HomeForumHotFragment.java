/*
 * Shows a tab's or channel's paged module feed from HomeService.getColumData in a recycler view,
 * with pull-to-refresh, preloading of the next page while scrolling, and scroll-to-top actions
 * that also refresh. The first time the fragment becomes visible, it builds the list, shows any
 * cached first page at once and then requests fresh data. getData and its callback share page,
 * mCursor and the loading flags. Page 1 replaces the list and rewrites the cache, later pages
 * append, and both counters advance only after a successful response. A failure on the first page
 * falls back to the cache or to a retry view.
 */
package com.calbeza.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

public class HomeForumHotFragment extends BaseColumnFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private VirtualLayoutManager virtualLayoutManager;
    private InfoFlowDelegateAdapter delegateAdapter;
    /**
     * Page 1 means a first load: a success replaces the list and writes the cache, while later
     * pages are appended. It rises by one after each successful response, and resetData puts it
     * back to 1.
     */
    private int page = 1;
    /**
     * 游标（翻页字段）
     */
    private String mCursor = "0";
    /**
     * Holds the latest request only. Each getData call overwrites it, so resetData can cancel only
     * the most recent one.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Used only by setFooterState for cached data, where a feed of at least this many items is
     * taken to have more pages.
     */
    private static final int maxSize = 10;

    /**
     * Cleared the first time the list's scroll state reaches idle, so the loading view is
     * dismissed there only once.
     */
    private boolean firstAttachWindow = true;
    private ACache mACache;
    /**
     * onFirstUserVisible appends tabId so each tab has its own entry; for example, tabId 3 gives
     * forum_hot_cache_key3.
     */
    public String FORUM_HOT_CACHE_KEY = "forum_hot_cache_key";
    /**
     * Holds the last value read from the cache. getDataFromCache renders it, so its callers check
     * it for null first.
     */
    private ModuleDataEntity.DataEntity entityCache;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            return false;
        }
    });
    /**
     * True from getMoreData until onAfter, which keeps the more-loader from firing a second
     * request while one is pending.
     */
    private boolean isLoadingMore;
    /**
     * Follows hasModuleData of the last successful response and tells the more-loader whether to
     * fetch again.
     */
    private boolean mHasMoreData = true;


    /**
     * channelAuth is stored through putSerializable, so ChannelAuthEntity has to be Serializable.
     */
    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onFirstUserVisible() {
        // Guards against registering twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The key has to be final before the cache is read below.
        FORUM_HOT_CACHE_KEY = "forum_hot_cache_key" + tabId;
        mLoadingView.showLoading(false);
        mACache = ACache.get(mContext);
        // Runs before the cache read and getData, because both fill delegateAdapter, which
        // initView creates.
        initView();
        // An entry stored as another type is treated as no cache instead of crashing.
        try {
            entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_HOT_CACHE_KEY);
        } catch (ClassCastException e) {
            entityCache = null;
            e.printStackTrace();
        }
        // With a cached first page, the list is shown at once under the refresh spinner while
        // getData fetches fresh data; onAfter stops the spinner.
        if (entityCache != null) {
            swipeRefreshLayout.setRefreshing(true);
            getDataFromCache();
        }
        getData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_forum_hot;
    }


    @Override
    public void initSkin(Module skin) {

    }

    @Override
    public View getScrollableView() {
        return null;
    }

    private void initView() {
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        // A change duration of 0 makes item updates appear without the change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh cancels any pending request and restarts from page 1 with cursor 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetData();
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();
                // Outside a channel, refresh is enabled only while item 0 is fully visible, so
                // pulling down in the middle of the list scrolls instead of refreshing.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(virtualLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // firstAttachWindow makes this run once: the first idle state dismisses the
                // loading view.
                if (firstAttachWindow && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLoadingView.dismissLoadingView();
                    firstAttachWindow = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }

            }
        });
        // Inside a channel, refresh starts disabled whenever isParentHaveData returns true.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isParentHaveData());
        }
        // getMoreData marks a load as pending, shows the loading footer and calls getData, which
        // fetches the next page because the last success advanced page and mCursor. isLoading and
        // hasMoreData report the flags that onAfter and the success handler keep.
        recyclerView.addOnScrollListener(
                new RecyclerViewMoreLoader(new InfLoaderExecutor() {
                    @Override
                    public boolean isLoading() {
                        return isLoadingMore;
                    }

                    @Override
                    public boolean hasMoreData() {
                        return mHasMoreData;
                    }

                    @Override
                    public void getMoreData() {
                        isLoadingMore = true;
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        getData();
                    }

                    @Override
                    public int getPreLoadOffset() {
                        // 提前预加载
                        return 4;
                    }

                    @Override
                    public boolean openPreLoad() {
                        return true;
                    }
                }));
    }

    private void getData() {
        // An empty string is sent when no select_name has been saved.
        String selectName = SpUtils.getInstance().getString("select_name", "");
        // page and mCursor decide which page comes back. Both are replaced only in the success
        // path below.
        call = RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getColumData(tabId, channelId, page, mCursor, selectName, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // A nonzero ret or missing data counts as failure and the footer shows failed.
                    // On the first page the cache is shown if present; otherwise a failed view
                    // appears, and clicking it retries the same request.
                    if (entity.getRet() != 0 || entity.getData() == null) {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            // The cache is read again here, so any entry written, or removed
                            // through cleanCache, since the first visit is taken into account.
                            entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_HOT_CACHE_KEY);
                            if (entityCache == null) {
                                mLoadingView.showFailed(false, entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mLoadingView.showLoading(false);
                                        getData();
                                    }
                                });
                            } else {
                                getDataFromCache();
                            }
                        }
                        return;
                    }
                    // The footer and mHasMoreData follow hasModuleData, so an empty response ends
                    // paging.
                    if (entity.getData().hasModuleData()) {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                        mHasMoreData = true;
                    } else {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        mHasMoreData = false;
                    }

                    if (page == 1) {
                        if (!entity.getData().hasModuleData()) {
                            // An empty first page inside a channel whose parent has data keeps the
                            // current views instead of showing the empty state. In both empty
                            // cases page stays 1, so the next request asks for the first page
                            // again.
                            if (isInChannel) {
                                if (isParentHaveData()) {
                                    return;
                                }
                            }
                            mLoadingView.showEmpty(false);
                            return;
                        }
                        // Only a non-empty first page is cached, so the cache always holds a first
                        // page.
                        delegateAdapter.cleanDataWithNotify();
                        delegateAdapter.setData(entity.getData());
                        mACache.put(FORUM_HOT_CACHE_KEY, entity.getData());
                        // ext carries the float button and share data. Inside a channel it is
                        // posted as an event only while the fragment is visible. Outside a channel
                        // the float button is set up here, and clicking it opens the share dialog.
                        if (entity.getData().getExt() != null) {
                            floatEntrance = FloatButtonHelper.getEntrance(entity.getData().getExt().getFloat_btn(), mContext);
                            shareUrl = StringUtils.isEmpty(entity.getData().getExt().getShare_url()) ? "" : entity.getData().getExt().getShare_url();
                            shareTitle = StringUtils.isEmpty(entity.getData().getExt().getShare_title()) ? "" : entity.getData().getExt().getShare_title();
                            shareModel = entity.getData().getExt().getShare_model();
                            if (isInChannel) {
                                if (isVisibleToUser) {
                                    MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                                }
                            } else {
                                FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);

                            }
                        }
                    } else {// 其他
                        delegateAdapter.addData(entity.getData());
                    }
                    // The loading view is dismissed 200 ms after the data is set.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.dismissLoadingView();
                        }
                    }, 200);
                    // Because these advance only after a success, a failed or retried load asks
                    // for the same page. For example, the first success moves page from 1 to 2 and
                    // stores the cursor the server returned.
                    mCursor = entity.getData().getCursors();
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // ret 1211 shows an empty view with the pai_topic_error text. Any other ret
                    // goes through the same cache-or-retry handling as a failed response.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_HOT_CACHE_KEY);
                            if (entityCache == null) {
                                mLoadingView.showFailed(false, entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mLoadingView.showLoading(false);
                                        getData();
                                    }
                                });
                            } else {
                                getDataFromCache();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    if (page == 1) {
                        entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_HOT_CACHE_KEY);
                        if (entityCache == null) {
                            mLoadingView.showFailed(false, ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mLoadingView.showLoading(false);
                                    getData();
                                }
                            });
                        } else {
                            getDataFromCache();
                        }
                    } else {// 其他
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Stops the spinner and clears isLoadingMore so the more-loader can request
                    // again. swipeRefreshLayout is null-checked because unbind clears it.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    isLoadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the list and adds the cached first page, then picks the footer from the feed size.
     * entityCache must be non-null, and every caller checks it first.
     */
    private void getDataFromCache() {
        mLoadingView.dismissLoadingView();
        delegateAdapter.cleanDataWithNotify();
        delegateAdapter.addData(entityCache);
        setFooterState(entityCache.getFeed().size());
    }


    /**
     * For example, 12 items give the load-more footer and 7 give no-more. A list size is never
     * negative, so one branch always applies.
     */
    private void setFooterState(int size) {
        if (size >= maxSize) {
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
        } else if (size >= 0 && size < maxSize) {
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
    }

    public void onEvent(ChannelRefreshEvent channelRefreshEvent) {
        // Only a refresh event whose tag equals this channel's tag reloads: paging resets, the
        // list jumps near the top and page 1 is fetched.
        if (isInChannel && channelAuth != null) {
            if (channelRefreshEvent.getChannelTag().equals(channelAuth.getTag())) {
                resetData();
                rvToTop();
                getData();
            }
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int getContentHeight() {
        // Measured height of the refresh layout, which is 0 until it has been measured.
        return swipeRefreshLayout.getMeasuredHeight();
    }

    private void resetData() {
        // Returns paging to the first page and cancels the pending request before a new one is
        // issued.
        page = 1;
        mCursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void scrollToTop() {
        try {
            // rvToTop first jumps to item 20 when the list is further down, so the smooth scroll
            // starts from about item 20 at most.
            rvToTop();
            recyclerView.smoothScrollToPosition(0);
            // If no refresh is running, the spinner is shown and a reset and reload start 1000 ms
            // later.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        getData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fastScrollToTop() {
        try {
            if (recyclerView != null) {
                // Same jump to item 20 as rvToTop, then an instant scroll to the top, followed by
                // the same delayed refresh as scrollToTop.
                if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.scrollToPosition(0);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetData();
                            getData();
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RV回顶部前的准备：第一个可见item位置大于20时先跳到第20项
     */
    private void rvToTop() {
        if (recyclerView != null) {
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
        }
    }

    @Override
    public void cleanCache() {
        if (mACache != null) {
            mACache.remove(FORUM_HOT_CACHE_KEY);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onFirstUserVisible.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
