/*
 * Shows a paged list of activity modules with pull-to-refresh, first from a disk cache and then
 * from the column-data endpoint. Setup starts in onFirstUserVisible, which binds the views, wires
 * the listeners and reads the cache. Every later path ends in getDatas: swipe, retry, empty click,
 * scroll preload, channel event, scroll-to-top and the handler message. getDatas shares page,
 * last_time, isLoadingMore and mHasMoreData with the preload listener. A first-page reply replaces
 * the list, the cache and the float-button and share settings; otherwise replies are appended and
 * page moves on.
 */
package com.calbeza.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.home.HomeActivitysEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.fragment.adapter.HomeActivityAdapterNew;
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

import retrofit2.Call;

public class MultiHomeActivityFragment extends BaseColumnFragment {

    /**
     * Message code that makes handler re-request with the current page and cursor.
     */
    public static final int TRYAGAIN = 1;
    private ACache mACache;//缓存
    /**
     * Built in initViews as "homeActivity" plus tabId, so each tab keeps its own entry; tabId 3
     * gives "homeActivity3".
     */
    private String mCacheKey;//缓存的key

    /**
     * Holds the latest request so resetData can cancel it before restarting from page 1.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Next page to request. resetData sets it back to 1, and each appended reply raises it by one.
     * In the callbacks, page == 1 marks a first-page load.
     */
    private int page = 1;
    /**
     * Reported to the preload listener through isLoading(). It starts true and is set again at
     * each getDatas, and onAfter clears it once a request ends.
     */
    private boolean isLoadingMore = true;
    /**
     * Paging cursor sent as lastTime: "0" for a fresh start, then replaced by each reply's cursors
     * value.
     */
    private String last_time = "0";

    private HomeActivityAdapterNew mDelegateAdapter;
    private VirtualLayoutManager mVirtualLayoutManager;


    /**
     * The no-argument Handler uses the looper of the thread creating the fragment, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    getDatas(tabId, channelId, "", page, last_time);
                    break;
            }
        }
    };

    /**
     * Set false when a reply has no top, head or feed items; the preload listener reads it through
     * hasMoreData().
     */
    private boolean mHasMoreData = true;

    public static MultiHomeActivityFragment newInstance(Bundle bundle) {
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Packs the arguments under fixed keys; initViews reads page and last_time back to seed the
     * first request.
     */
    public static MultiHomeActivityFragment newInstance(int tabId,
                                                        int channelId,
                                                        boolean isInChannel,
                                                        String city,
                                                        int page,
                                                        String last_time,
                                                        ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        bundle.putString("city", city);
        bundle.putInt("page", page);
        bundle.putString("last_time", last_time);
        return MultiHomeActivityFragment.newInstance(bundle);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_homeactivity;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void initSkin(Module entity) {

    }

    @Override
    protected void init() {
        super.init();
        LogUtils.e("MultiHomeActivityFragment", "init");
    }

    @Override
    public void onFirstUserVisible() {
        // The isRegistered check keeps a repeat call from registering this fragment on the bus
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        LogUtils.e("MultiHomeActivityFragment", "onFirstUserVisible");
        mLoadingView.showLoading(false);
        // The cache must exist before initLoaclData reads it, and the views must be set up before
        // initListeners uses recyclerView and the adapter.
        mACache = ACache.get(mContext);
        initViews();
        initListeners();
        initLoaclData();

    }


    private void initViews() {
        if (getArguments() != null) {
            // Argument values override the field defaults (page 1, last_time "0") only when
            // arguments were supplied.
            page = getArguments().getInt("page", 0);
            last_time = getArguments().getString("last_time", "0");
        }
        mCacheKey = "homeActivity" + tabId;
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        if (isInChannel) {
            // Inside a channel, pull-to-refresh starts disabled while the parent already has data.
            swiperefreshlayout.setEnabled(!isParentHaveData());
        }

        mVirtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(mVirtualLayoutManager);

        mDelegateAdapter = new HomeActivityAdapterNew(mContext, recyclerView.getRecycledViewPool(), mVirtualLayoutManager);
        // A zero change duration stops changed items from cross-fading when the adapter updates
        // them.
        if (recyclerView.getItemAnimator() != null)
            recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    private void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe rewinds to page 1 and cancels any pending call before reloading.
                resetData();
                getDatas(tabId, channelId, "", page, last_time);
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getDatas(tabId, channelId, "", page, last_time);
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getDatas(tabId, channelId, "", page, last_time);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    // Outside a channel, refresh is enabled only while item 0 is fully visible, so
                    // a downward drag mid-list scrolls instead of refreshing.
                    swiperefreshlayout.setEnabled(((mVirtualLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //加载更多
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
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
                // Raising the flag before the request makes isLoading() report busy, so another
                // preload is not started while this one runs.
                isLoadingMore = true;
                mDelegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                //加载更多请求数据
                getDatas(tabId, channelId, "", page, last_time);
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

        }));


    }


    //读取本地缓存
    private void initLoaclData() {

        // Clears the whole cache, not just this key, when an older entity type is stored, so the
        // cast below never meets it.
        if (mACache.getAsObject(mCacheKey) instanceof HomeActivitysEntity) {//避免缓存过期版本
            mACache.clear();
        }
        ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) mACache.getAsObject(mCacheKey);

        // With a non-empty cached feed, the spinner is shown and a fresh page 1 is loaded;
        // otherwise the request uses the current page and cursor.
        if (dataEntity != null && dataEntity.getFeed() != null && dataEntity.getFeed().size() > 0) {
            setCacheData(dataEntity, true);
            swiperefreshlayout.setRefreshing(true);
            resetData();
            getDatas(tabId, channelId, "", page, last_time);
        } else {
            getDatas(tabId, channelId, "", page, last_time);
        }
    }


    //获取网络数据 -- 第1页或者2+页
    private void getDatas(int tabId, int channelId, String city, int page, String lastTime) {
        isLoadingMore = true;
        // Every caller passes "" as city; the area code comes from ValueUtils.
        call = RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getColumData(tabId, channelId, page, lastTime, city, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                try {
                    mLoadingView.dismissLoadingView();
                    // More data is assumed while any of top, head or feed has items; a reply with
                    // all three empty switches the footer to no-more.
                    if ((response.getData().getTop() != null && response.getData().getTop().size() > 0) || (response.getData().getHead() != null && response.getData().getHead().size() > 0) || (response.getData().getFeed() != null && response.getData().getFeed().size() > 0)) {
                        mDelegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                        mHasMoreData = true;
                    } else {
                        mDelegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        mHasMoreData = false;
                    }
                    // The cursor is taken from every successful reply, before the first-page
                    // check.
                    last_time = response.getData().getCursors();
                    int feedSize = response.getData().getFeed().size();
                    // The outer field is read here because the page parameter shadows it.
                    if (MultiHomeActivityFragment.this.page == 1) {
                        // A first page without module data shows the empty view (inside a channel
                        // only when the parent has none). It then returns before adding data or
                        // raising page, so the next load asks for page 1 again.
                        if (!response.getData().hasModuleData()) {
                            if (!isInChannel) {
                                mLoadingView.showEmpty(false);
                            } else {
                                if (!isParentHaveData()) {
                                    mLoadingView.showEmpty(false);
                                }
                            }
                            return;
                        }

                        // Clearing first makes a first-page reply replace old content instead of
                        // stacking on it.
                        mDelegateAdapter.cleanData();

                        if (feedSize == 0) {
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "这两天没有活动安排哦，敬请期待~");
                        }
                        // Only first-page replies are cached, and they are what initLoaclData
                        // reads on the next start.
                        mACache.put(mCacheKey, response.getData());
                        if (response.getData().getExt() != null) {
                            floatEntrance = FloatButtonHelper.getEntrance(response.getData().getExt().getFloat_btn(), mContext);
                            // Empty share fields are stored as "" so later readers get a string.
                            shareUrl = StringUtils.isEmpty(response.getData().getExt().getShare_url()) ? "" : response.getData().getExt().getShare_url();
                            shareTitle = StringUtils.isEmpty(response.getData().getExt().getShare_title()) ? "" : response.getData().getExt().getShare_title();
                            shareModel = response.getData().getExt().getShare_model();
                        }
                        // Inside a channel, the float-button and share settings go to the parent
                        // over the bus, and only while this page is visible. Otherwise the
                        // fragment builds its own float button in flHolder.
                        if (isInChannel) {
                            if (isVisibleToUser) {
                                MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                            }
                        } else {
                            FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);
                        }
                    }
                    // Append, then advance: page 1 becomes 2 after the first reply, so the next
                    // preload asks for page 2 with the new cursor.
                    mDelegateAdapter.addData(response.getData());
                    MultiHomeActivityFragment.this.page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                try {
                    // A ret of 1211 shows the pai_topic_error text as an empty state; any other
                    // code falls back to the cache.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        ModuleDataEntity.DataEntity dataEntity = null;
                        if (mACache.getAsObject(mCacheKey) instanceof HomeActivitysEntity) {//避免缓存过期版本
                            mACache.clear();
                        }
                        dataEntity = (ModuleDataEntity.DataEntity) mACache.getAsObject(mCacheKey);
                        //如果是请求失败了，并且当前页码为1
                        if (MultiHomeActivityFragment.this.page == 1) {
                            // On the first page, cached data only hides the loading view; without
                            // a cache the failed view shows the ret code. Later pages show nothing
                            // here.
                            if (dataEntity != null) {
                                setCacheData(dataEntity, false);
                            } else {
                                mLoadingView.showFailed(false, ret);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                try {
                    // Transport failures show the failed view whatever the page.
                    mLoadingView.showFailed(false, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {
                try {
                    // onAfter ends each request, so the loading flag is cleared and the spinner
                    // stopped after success or failure. The null check covers a call that lands
                    // after unbind has cleared the view.
                    isLoadingMore = false;
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //重置数据
    private void resetData() {
        // Rewinds the cursor state to a fresh start.
        page = 1;
        last_time = "0";
        if (call != null) {
            // Cancelling keeps an earlier load from running alongside the restarted one.
            call.cancel();
        }
    }

    public void onEvent(ChannelRefreshEvent channelRefreshEvent) {
        // Only a channel page whose channelAuth tag equals the event's tag reloads; other pages
        // ignore the event.
        if (isInChannel) {
            if (channelAuth != null && channelRefreshEvent.getChannelTag().equals(channelAuth.getTag())) {
                resetData();
                rvToTop();
                getDatas(tabId, channelId, "", page, last_time);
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
        // Reports 0 before views are bound or after unbind.
        if (swiperefreshlayout == null) {
            return 0;
        }
        return swiperefreshlayout.getMeasuredHeight();
    }

    /**
     * Hides the loading view if it is still shown.
     */
    private void setCacheData(ModuleDataEntity.DataEntity response, boolean isFromCache) {

        if (mLoadingView.isShowLoadingView()) {
            mLoadingView.dismissLoadingView();
        }

    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Jumping first to 20 caps the smooth scroll at about 20 items; from position 150 the
            // list snaps to 20 and then animates to 0.
            if (mVirtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            // If no refresh is running, the spinner is shown and the reset and first-page reload
            // run after 1000 ms.
            if (!swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        getDatas(tabId, channelId, "", page, last_time);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void fastScrollToTop() {
        // Same reload as scrollToTop, with the scrolling done by rvToTop.
        rvToTop();
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetData();
                    getDatas(tabId, channelId, "", page, last_time);
                }
            }, 1000);
        }
    }

    private void rvToTop() {
        //加判断标准，如果 当前位置过大则先定位到20，再执行滚动
        if (recyclerView != null) {
            // From position 35, for example, the list jumps to 20 and then smooth-scrolls the last
            // 20 items.
            if (mVirtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void cleanCache() {
        if (mACache != null) {
            // Removes only this tab's entry, so the next start loads from the network.
            mACache.remove(mCacheKey);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
