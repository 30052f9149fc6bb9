/*
 * Shows a paged feed of column items in a two-column staggered grid, fetched from HomeService with
 * a page number and a server cursor. onFirstUserVisible registers on the event bus, builds the
 * views and listeners, and then issues the first getData. Pull-to-refresh, scroll-to-top, login
 * and channel-refresh events all reset the paging state, cancel the pending call and fetch page 1
 * again. A successful first page replaces the adapter data, is cached in ACache and sets up the
 * float button and share fields, while later pages are appended. When page 1 fails, the cached
 * copy is shown if it has feed items; otherwise a retry view appears.
 */
package com.calbeza.forum.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.fragment.adapter.column.ColumnVideoAdapter;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

public class HomePaiFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView home_recyclerview;
    
    private ColumnVideoAdapter adapter;
    /**
     * True from the start of getData until onAfter runs, and reported to the more-loader as
     * isLoading, so scrolling cannot start a second request while one is in flight.
     */
    private boolean isLoadMoreEnabled = false;
    /**
     * The last request issued, kept so resetData can cancel it before a refresh fetch.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    
    
    /**
     * Page sent with each request: at 1 the response replaces the list and sets the float button
     * and share data, while higher values append. It goes up only after a ret 0 response that
     * passes the empty-first-page check.
     */
    private int page = 1;
    private ACache mACache;
    /**
     * Built in initView from tabId, so tabId 5 gives "pai_cache_key5"; cleanCache skips removal
     * while mACache is still null.
     */
    private String PAI_CACHE_KEY = null;
    
    
    /**
     * Paging cursor from the server; it is "0" at start and after resetData, and every ret 0
     * response replaces it with getCursors().
     */
    private String cursor = "0";

    /**
     * Cleared when a ret 0 response has no module data, which stops the more-loader from asking
     * for further pages until a later non-empty response sets it again.
     */
    private boolean mHasMoreData = true;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                getData();
            }
        }
    };
    
    
    /**
     * Packs the tab id, channel id, in-channel flag and serialized channel auth into the argument
     * bundle under fixed string keys.
     */
    public static HomePaiFragment newInstance(int tabId,
                                              int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomePaiFragment fragment = new HomePaiFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    
    /**
     * All setup waits until the fragment is first visible. initView must run before initListener
     * and getData, since both use swipeRefreshLayout, the adapter and mACache.
     */
    @Override
    public void onFirstUserVisible() {
        mLoadingView.showLoading(false);

        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        initView();
        initListener();
        getData();
    }

    @Override
    protected void init() {
        super.init();
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout_topic);
        home_recyclerview = (RecyclerView) getViewRoot().findViewById(R.id.recyclerview_topic);

        adapter = new ColumnVideoAdapter(mContext);
        adapter.setShowVideoTime(true);
        
        // Two spans, which is why the scroll helpers below pass new int[2] to
        // findFirstVisibleItemPositions.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        home_recyclerview.setLayoutManager(staggeredGridLayoutManager);
        home_recyclerview.addItemDecoration(new ShortVideoDecoration());
        home_recyclerview.setItemAnimator(new DefaultItemAnimator());
        home_recyclerview.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Inside a channel the parent handles pull-to-refresh when it has its own data
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isParentHaveData());
        }

        // The cache and key must exist before getData's callbacks run, because they write and read
        // PAI_CACHE_KEY.
        mACache = ACache.get(mContext);
        PAI_CACHE_KEY = "pai_cache_key" + tabId;
        
        // Posted to the view's queue so the spinner is switched on after the current pass; onSuc,
        // onOtherRet or onFail switches it off.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }
    
    private void initListener() {
        
        swipeRefreshLayout.setOnRefreshListener(this);
        
        home_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    // Allow pull-to-refresh only when the list is at the top
                    swipeRefreshLayout.setEnabled(!home_recyclerview.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // getMoreData shows the progress footer and fetches the next page with the current page
        // and cursor. The loader is refused while a request is in flight or after an empty page,
        // and it asks for preloading with an offset of 4.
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
                adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                getData();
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

    @Override
    public void cleanCache() {
        if (mACache != null) {
            mACache.remove(PAI_CACHE_KEY);
        }
    }

    /**
     * Each request sends tabId, channelId, page, cursor, the "select_name" preference (empty
     * string if unset) and the area code. The response callbacks drive every later state change.
     */
    public void getData() {
        isLoadMoreEnabled = true;
        String channelFilter = SpUtils.getInstance().getString("select_name", "");
        call = RetrofitUtils.getInstance().creatBaseApi(HomeService.class)
                .getColumData(tabId, channelId, page, cursor, channelFilter,ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    mLoadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Only ret 0 changes the cursor, footer, list and page; other outcomes end up
                    // in onOtherRet or onFail.
                    if (entity.getRet() == 0) {
                        cursor = entity.getData().getCursors();
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                            mHasMoreData = true;
                        } else {
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                            mHasMoreData = false;
                        }
                        if (page == 1) {
                            // An empty first page shows the empty view, unless this tab is inside
                            // a channel whose parent has data. It then returns before page++, so
                            // the next request asks for page 1 again.
                            if (!entity.getData().hasModuleData()) {
                                if (isInChannel) {
                                    if (!isParentHaveData()) {
                                        mLoadingView.showEmpty(false);
                                    }
                                } else {
                                    mLoadingView.showEmpty(false);
                                }
                                return;
                            }

                            if (entity.getData() == null) {
                                mLoadingView.showEmpty(false);
                            } else if (entity.getData() != null && entity.getData().getHead().size() == 0 &&
                                    entity.getData().getFeed().size() == 0) {
                                mLoadingView.showEmpty(false);
                            } else {
                                // Keep the first page for offline fallback
                                mACache.put(PAI_CACHE_KEY, entity.getData());
                                adapter.setData(entity.getData());
                            }
                            // Empty share url or title from ext become "", so the share fields are
                            // never set from a blank server value.
                            if (entity.getData().getExt() != null) {
                                floatEntrance = FloatButtonHelper.getEntrance(entity.getData().getExt().getFloat_btn(), mContext);
                                shareUrl = StringUtils.isEmpty(entity.getData().getExt().getShare_url()) ? "" : entity.getData().getExt().getShare_url();
                                shareTitle = !StringUtils.isEmpty(entity.getData().getExt().getShare_title()) ? entity.getData().getExt().getShare_title() : "";
                                shareModel = entity.getData().getExt().getShare_model();
                            }

                            // Inside a channel, the float button and share details reach the
                            // parent as a SwitchFloatBtnEvent, and only while visible. Standalone,
                            // the button is built into flHolder, and clicking it opens the share
                            // dialog.
                            if (isInChannel) {
                                if (isVisibleToUser) {
                                    MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl
                                            , shareTitle, shareModel, channelAuth));
                                }
                            } else {
                                FloatButtonHelper.initFloatButton(floatEntrance, () -> {
                                    openShareDialog(shareUrl, shareTitle, shareModel);
                                }, flHolder);

                            }

                        } else {
                            adapter.addData(entity.getData());
                        }
                        page++;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Code 1211 shows the empty view with the pai_topic_error text and no cache
                    // fallback; any other code goes through onResponseFailure with the ret value
                    // as the error type.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        onResponseFailure(entity.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    onResponseFailure(errType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    isLoadMoreEnabled = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    
    /**
     * On page 1, a cached copy counts only if it is non-null and has at least one feed item, so a
     * cache holding only head items leads to the failed view. Its retry click shows loading and
     * fetches again. On later pages the footer goes back to get-more, and page is unchanged, so
     * the next scroll asks for the same page.
     */
    private void onResponseFailure(int errType) {
        if (page == 1) {
            ModuleDataEntity.DataEntity asObject = (ModuleDataEntity.DataEntity) mACache.getAsObject(PAI_CACHE_KEY);
            if (asObject != null && asObject.getFeed().size() > 0) {
                mLoadingView.dismissLoadingView();
                adapter.setData(asObject);
            } else {
                mLoadingView.showFailed(false, errType);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        getData();
                    }
                });
            }
        } else {
            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
        }
    }


    /**
     * resetData runs first so the old call is cancelled, and getData sends page 1 with cursor "0";
     * rvToTop only jumps near the top.
     */
    @Override
    public void onRefresh() {
        resetData();
        rvToTop();
        getData();
    }

    /**
     * The fetch runs only when no refresh is already showing. The spinner is turned on at once,
     * and the reset and fetch follow 500 ms later. If a refresh is in progress, the call only
     * scrolls.
     */
    @Override
    public void scrollToTop() {
        try {
            rvToTop();
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same 500 ms delayed reset and fetch as scrollToTop, but the list is smooth-scrolled to
     * position 0. Index [0] is the first visible position of the first span.
     */
    @Override
    public void fastScrollToTop() {
        try {
            if (home_recyclerview != null) {
                if (staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                    home_recyclerview.smoothScrollToPosition(11);
                }
                home_recyclerview.smoothScrollToPosition(0);
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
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
     * Example: first visible at 30 jumps to 11, while first visible at 5 is left alone; nothing
     * here scrolls to 0.
     */
    private void rvToTop() {
        if (home_recyclerview != null) {
            int firstVisibleItemPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[2])[0];
            if (firstVisibleItemPosition > 11) {
                // Jump close to the top so a later smooth scroll stays short
                home_recyclerview.scrollToPosition(11);
            }
        }
    }
	/**
	 * A login reloads from page 1, turning the spinner on first because onRefresh itself does not.
	 */
	public void onEvent(LoginEvent loginEvent) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * The bus is registered before initView creates the adapter, so an event arriving in between
     * is ignored rather than dereferencing null.
     */
    public void onEvent(PaiNewLikeEvent likeEvent) {
        if (adapter == null) {
            return;
        }
        adapter.updateLike(likeEvent.getSideId(), likeEvent.isLike());
    }


    /**
     * Refreshes only when this tab is in a channel, has channel auth, and the event's tag equals
     * that auth's tag.
     */
    public void onEvent(ChannelRefreshEvent channelRefreshEvent) {
        if (isInChannel && channelAuth != null && channelRefreshEvent.getChannelTag().equals(channelAuth.getTag())) {
            onRefresh();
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
        // Reports 0 before initView has found the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getScrollableView() {
        return home_recyclerview;
    }

    /**
     * The adapter's items are kept until the next page-1 success or the cache fallback replaces
     * them.
     */
    private void resetData() {
        page = 1;
        cursor = "0";

        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_pai;
    }

    @Override
    public void initSkin(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }

    /**
     * Positions 1 and 2 get a 7dp top margin. Every item gets 4dp on each side and 7dp below,
     * except position 0, whose side margins are set back to 0.
     */
    class ShortVideoDecoration extends RecyclerView.ItemDecoration {

        public ShortVideoDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 1 || itemPosition == 2) {
                outRect.top = DeviceUtils.dp2px(mContext, 7);
            }
            outRect.left = DeviceUtils.dp2px(mContext, 4);
            outRect.right = DeviceUtils.dp2px(mContext, 4);
            outRect.bottom = DeviceUtils.dp2px(mContext, 7);
            if (itemPosition == 0) {
                outRect.left = DeviceUtils.dp2px(mContext, 0);
                outRect.right = DeviceUtils.dp2px(mContext, 0);
            }
        }
    }

    /**
     * Matches the registration in onFirstUserVisible, so the bus stops delivering events once the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
	}

}
