/*
 * Shows one home or channel tab as a two-column staggered grid of topic feed items, with an
 * optional topic header card above the list. On first visibility it builds the views, attaches
 * scroll and load-more listeners, shows any cached first page, then requests fresh data. getData
 * and onResponseSuccess share the paging state page and last_time: each successful response
 * advances page and stores the server cursor. resetData, which pull-to-refresh, login,
 * channel-refresh events and scroll-to-top all go through, puts both back to their starting
 * values. Only network results for page 1 are written to the per-tab cache.
 */
package com.calbeza.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.home.HomeTopicEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.fragment.adapter.column.ColumnTopicAdapter;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.behavior.CommonBehavior;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

/**
 * Pages through topic feed data for one tab, keeping paging state across requests and resetting it
 * on refresh.
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "HomeTopicFragment";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView home_recyclerview;
    private LinearLayout ll_topic_top;
    private RImageView smv_topic;
    private TextView tv_topic_name;
    private TextView tv_topic_content;
    private CoordinatorLayout coordinatorLayout;
    private ColumnTopicAdapter adapter;
    private ACache mACache;
    /**
     * Set in initView to "topic_cache_key" plus tabId, so each tab reads and writes its own cache
     * entry; null until then.
     */
    private String TOPIC_CACHE_KEY = null;
    private CommonBehavior commonBehavior;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Page number of the next request; starts at 1 and is incremented only by onResponseSuccess.
     */
    private int page = 1;
    /**
     * Cursor sent with each request; "0" before the first page and replaced by the server's cursor
     * after each non-empty response.
     */
    private String last_time = "0";
    /**
     * Read by the load-more listener as its "is loading" flag: true from the moment getData starts
     * until onAfter clears it, which blocks overlapping load-more requests.
     */
    private boolean isLoadMoreEnabled = false;
    /**
     * Cleared once a response has no module data, which stops the load-more listener from asking
     * for further pages.
     */
    private boolean mHasMoreData = true;

    /**
     * Packs the tab, channel, channel flag and channel auth into the arguments bundle under the
     * keys the base class and getLayoutID read.
     */
    public static HomeTopicFragment newInstance(int tab_id, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {

        Bundle args = new Bundle();
        args.putInt("tab_id", tab_id);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        // Also sets isInChannel from the arguments as a side effect, so the flag is ready before
        // initView and the scroll listeners read it.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void cleanCache() {
        // mACache stays null until initLoacalData runs, so a call before the first visible moment
        // does nothing; only this tab's key is removed.
        if (mACache != null) {
            mACache.remove(TOPIC_CACHE_KEY);
        }
    }

    /**
     * Order matters: initView must run first because it creates the views and sets
     * TOPIC_CACHE_KEY, both of which initListeners and initLoacalData use.
     */
    @Override
    public void onFirstUserVisible() {
        mLoadingView.showLoading(false);
        // The isRegistered check keeps a second registration from happening; onDestroyView
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(HomeTopicFragment.this);
        }
        initView();
        initListeners();
        initLoacalData();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void initSkin(Module module) {

    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout_topic);
        home_recyclerview = (RecyclerView) getViewRoot().findViewById(R.id.recyclerview_topic);
        ll_topic_top = (LinearLayout) getViewRoot().findViewById(R.id.ll_topic_top);
        smv_topic = (RImageView) getViewRoot().findViewById(R.id.smv_topic);
        tv_topic_name = (TextView) getViewRoot().findViewById(R.id.tv_topic_name);
        tv_topic_content = (TextView) getViewRoot().findViewById(R.id.tv_topic_content);
        coordinatorLayout = (CoordinatorLayout) getViewRoot().findViewById(R.id.nested_coordinatorlayout);
        setAppBarLayout();
        TOPIC_CACHE_KEY = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(mContext);
        // Two spans; scrollToTop and rvToTop size their position arrays to match this span count.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        home_recyclerview.setLayoutManager(staggeredGridLayoutManager);
        home_recyclerview.setAdapter(adapter);
        home_recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The header card ll_topic_top is driven by this behavior, which shows it again when the
        // list is scrolled back to the top.
        commonBehavior = CommonBehavior.from(ll_topic_top)
                .setMinScrollY(80)
                .setInChannel(isInChannel)
                .setScrollYDistance(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        // Inside a channel, pull-to-refresh is allowed only when the parent holds no data of its
        // own.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isParentHaveData());
        }
    }

    private void initLoacalData() {
        mACache = ACache.get(mContext);
        // If the entry holds the older HomeTopicEntity.DataEntity type, the whole cache is
        // cleared, so the lookup below returns nothing and only the network is used.
        if (mACache.getAsObject(TOPIC_CACHE_KEY) instanceof HomeTopicEntity.DataEntity) {
            mACache.clear();
        }
        ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) mACache.getAsObject(TOPIC_CACHE_KEY);
        // A cached first page with at least one feed item is shown at once with isCache false, so
        // the cache is not written again.
        if (dataEntity != null && dataEntity.getFeed() != null && dataEntity.getFeed().size() != 0) {
            page = 1;
            // onResponseSuccess increments page, so page is set back to 1 after showing the cache;
            // the getData call that follows then requests a fresh page 1.
            onResponseSuccess(dataEntity, false);
            mLoadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            getData();
        } else {
            getData();
        }
    }

    private void initListeners() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Outside a channel, refresh is enabled only while the list cannot scroll further up, that
        // is, when it sits at its top.
        home_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!home_recyclerview.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Starts a load-more request when the list nears its end; with preload on and offset 4 it
        // fires about four items before the last one, but only while no request is in flight and
        // more data remains.
        home_recyclerview.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return isLoadMoreEnabled;
            }

            @Override
            public boolean hasMoreData() {
                return mHasMoreData;
            }

            @Override
            public void getMoreData() {
                // The flag is set here as well as in getData, so a second trigger before the
                // request starts is ignored.
                isLoadMoreEnabled = true;
                adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                getData();
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }
        }));
    }

    /**
     * 通过接口获取数据
     */
    public void getData() {
        // getData itself does not check this flag; callers such as the refresh paths run resetData
        // first so a request in flight is cancelled.
        isLoadMoreEnabled = true;
        String select_name = SpUtils.getInstance().getString("select_name", "");
        // Sends the stored "select_name" preference and the area code along with tabId, channelId
        // and the current page and cursor.
        call = RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getColumData(tabId, channelId, page, last_time, select_name, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> re) {
                try {
                    mLoadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // When hasModuleData is false the footer shows "no data" and load-more stops;
                    // otherwise the footer offers more.
                    if (re.getData() != null) {
                        if (re.getData().hasModuleData()) {
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                            mHasMoreData = true;
                        } else {
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                            mHasMoreData = false;
                        }
                        // An empty first page that still carries a topic shows the empty view and
                        // keeps the old cursor. For example, page 1 with no modules but a topic in
                        // ext shows empty, while page 1 with no modules and no topic goes on to
                        // onResponseSuccess.
                        if (page == 1 && !re.getData().hasModuleData() && re.getData().getExt() != null && re.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!isParentHaveData()) {
                                    mLoadingView.showEmpty(false);
                                }
                            } else {
                                mLoadingView.showEmpty(false);
                            }
                        } else {
                            last_time = re.getData().getCursors();
                            ModuleDataEntity.DataEntity data = re.getData();
                            onResponseSuccess(data, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> re, int ret) {
                try {
                    // Return code 1211 shows the pai_topic_error text in the empty view; other
                    // codes show the retry view only on page 1, so a failed later page leaves the
                    // list as it is.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            mLoadingView.showFailed(false, re.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(false);
                                    getData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Unlike onOtherRet, a transport failure shows the failed view whatever the
                    // page; tapping it shows loading and repeats getData with the same page and
                    // cursor.
                    mLoadingView.showFailed(false, errorType);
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
            public void onAfter() {
                try {
                    // Clearing the flag after every outcome lets the load-more listener fire
                    // again.
                    isLoadMoreEnabled = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过接口获取数据后进行处理
     */
    private void onResponseSuccess(ModuleDataEntity.DataEntity re, boolean isCache) {
        if (re != null) {
            if (page == 1) {
                ModuleDataEntity.DataEntity.ExtEntity dataExtEntity = re.getExt();
                if (dataExtEntity != null) {
                    ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topicEntity = dataExtEntity.getTopic();
                    if (topicEntity != null) {
                        // With the entrance shown, the list gets 70dp top padding so its first
                        // items start below the header card; otherwise the padding goes back to 0.
                        if (topicEntity.getShow_entrance() == 1) {
                            ll_topic_top.setVisibility(View.VISIBLE);
                            home_recyclerview.setPadding(home_recyclerview.getPaddingLeft(), DeviceUtils.dp2px(mContext, 70), home_recyclerview.getPaddingRight(), home_recyclerview.getPaddingBottom());
                        } else {
                            ll_topic_top.setVisibility(View.GONE);
                            home_recyclerview.setPadding(home_recyclerview.getPaddingLeft(), DeviceUtils.dp2px(mContext, 0), home_recyclerview.getPaddingRight(), home_recyclerview.getPaddingBottom());
                        }
                        ImageOptions.Builder builder = ImageOptions.Companion.centerCrop()
                                .errorImage(R.color.color_c3c3c3)
                                .placeholder(R.color.color_f2f2f2);
                        QfImage.INSTANCE.loadImage(smv_topic, topicEntity.getIcon(), builder.build());
                        tv_topic_name.setText(topicEntity.getName());
                        tv_topic_content.setText(topicEntity.getJoin_img_numStr());
                        // The click opens PaiTagActivity for this topic, passing its id as a
                        // string extra "tag_id".
                        ll_topic_top.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                intent.putExtra("tag_id", topicEntity.getId() + "");
                                startActivity(intent);
                            }
                        });
                    }
                }
                adapter.setData(re);
                if (re.getExt() != null) {
                    // Empty share URL and title are stored as "" rather than left empty or null
                    // for the getters and the share dialog.
                    floatEntrance = FloatButtonHelper.getEntrance(re.getExt().getFloat_btn(), mContext);
                    shareUrl = StringUtils.isEmpty(re.getExt().getShare_url()) ? "" : re.getExt().getShare_url();
                    shareTitle = !StringUtils.isEmpty(re.getExt().getShare_title()) ? re.getExt().getShare_title() : "";
                    shareModel = re.getExt().getShare_model();
                    // Inside a channel the float button and share settings are posted as an event,
                    // and only while this tab is visible; standalone, the button is built directly
                    // in flHolder and opens the share dialog.
                    if (isInChannel) {
                        if (isVisibleToUser) {
                            MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                        }
                    } else {
                        FloatButtonHelper.initFloatButton(floatEntrance, () -> {
                            openShareDialog(shareUrl, shareTitle, shareModel);
                        }, flHolder);
                    }
                }
                // Only network results for page 1 are cached; appended pages never are.
                if (isCache) {
                    mACache.put(TOPIC_CACHE_KEY, re);
                }
            } else {
                adapter.addData(re);
            }
            page++;
        } else {
            // A null payload shows the empty view and leaves page unchanged.
            mLoadingView.showEmpty(false);
        }
    }


    /**
     * A login shows the spinner and reloads from page 1 through onRefresh.
     */
    public void onEvent(LoginEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Holds the latest request so resetData can cancel it; getData replaces it each time.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    /**
     * Puts paging back to page 1 with cursor "0" and cancels any request still in flight before a
     * new one starts.
     */
    private void resetData() {
        this.page = 1;
        this.last_time = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 刷新
     */
    public void onEvent(ChannelRefreshEvent refreshEvent) {
        // Acts only inside a channel, and only when the event's tag equals this tab's channel auth
        // tag.
        if (isInChannel && channelAuth != null && refreshEvent.getChannelTag().equals(channelAuth.getTag())) {
            resetData();
            rvToTop();
            getData();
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
        // Returns 0 before initView has created the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void scrollToTop() {
        try {
            if (home_recyclerview != null) {
                // When the first visible item in the first span is past position 11, the list
                // first heads to 11, then scrolls smoothly to 0.
                if (staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                    home_recyclerview.smoothScrollToPosition(11);
                }
                home_recyclerview.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (swipeRefreshLayout != null) {
                    // An ongoing refresh is left alone; otherwise the spinner shows and, 500ms
                    // later, paging is reset and page 1 is fetched.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                                resetData();
                                getData();
                            }
                        }, 500);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as scrollToTop, but the list jumps through rvToTop instead of scrolling smoothly.
     */
    @Override
    public void fastScrollToTop() {
        try {
            rvToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            if (swipeRefreshLayout != null) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetData();
                            getData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps straight to position 11 when the list is far down, then to the top, without animation.
     */
    private void rvToTop() {
        if (home_recyclerview != null) {
            if (staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                home_recyclerview.scrollToPosition(11);
            }
            home_recyclerview.scrollToPosition(0);
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh path resets page and last_time and cancels any running call.
        resetData();
        getData();
    }


    /**
     * Unregisters from the bus that onFirstUserVisible registered with.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Hook called from initView; it does nothing here.
     */
    public void setAppBarLayout() {
    }
}
