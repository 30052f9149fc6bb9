/*
 * Shows one column of forum content as a paged list. On first visibility it restores the last
 * cached first page into the adapter, then requests page 1 from the column API and replaces or
 * appends modules as responses arrive. Paging state lives in page and mCursor: each successful
 * response stores the next cursor and increments page, while pull-to-refresh, scroll-to-top and
 * channel refresh events reset both and cancel the in-flight call before asking again. A preload
 * scroll listener requests further pages, guarded by isLoading and mHasMoreData. A header above
 * the list shows forum info from the response extras and opens the forum plate screen when tapped.
 */
package com.calbeza.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.HomeColumnForumExt;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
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
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

/**
 * Describe： 列表数据的Fragment
 */
public class HomeForumFragment extends BaseColumnFragment {
    // 标志位：是否为首次滚动停止
    private boolean firstAttachWindow = true;
    /**
     * Shared by the adapter, both scroll listeners and the scroll-to-top methods, which query
     * visible positions through it.
     */
    private VirtualLayoutManager virtualLayoutManager;

    /**
     * Page number sent with every request. It starts at 1, is incremented after each successful
     * response, and is reset to 1 by resetData. Page 1 replaces the adapter content and the cache,
     * while later pages append.
     */
    private int page = 1;
    /**
     * Cursor returned with each page and sent back with the next request. It is "0" for the first
     * page.
     */
    private String mCursor = "0";
    CoordinatorLayout coordinatorLayout;
    private CommonBehavior mCommonBehavior;
    /**
     * Forum id taken from the header info of a response or the cache. It stays -1 until one
     * arrives, and while it is -1 header taps do nothing.
     */
    private int fid = -1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.img_forum)
    RImageView img_forum;

    /**
     * Threshold of 20. A cached feed of at least this size is treated as having more pages, and it
     * is also the position jumped to before scrolling back to the top.
     */
    private static  final int  maxSize = 20;
    private InfoFlowDelegateAdapter delegateAdapter;

    private ACache mACache;
    /**
     * Built in onFirstUserVisible from tabId; for example, tabId 7 gives "forum_cache_key7". It is
     * null before first visibility.
     */
    public String FORUM_CACHE_KEY = null;
    /**
     * getDataFromCache reads from this field, so it must be loaded and non-null before that call.
     */
    private ModuleDataEntity.DataEntity entityCache;

    /**
     * Both flags are read by the preload executor. isLoading is set in getMoreData and cleared in
     * onAfter; mHasMoreData is set from each response or from the cached feed size.
     */
    private boolean mHasMoreData = true;
    private boolean isLoading;

    /**
     * Packs the constructor values into the arguments bundle. Only is_in_channel is read back in
     * this class, in getLayoutID.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        HomeForumFragment newFragment = new HomeForumFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public int getLayoutID() {
        if (getArguments() != null) {
            // initView, the response callbacks and onEvent all branch on isInChannel, so it is
            // taken from the arguments here.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void initSkin(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }

    @Override
    public void onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        FORUM_CACHE_KEY = "forum_cache_key" + tabId;
        mLoadingView.showLoading(false);
        mACache = ACache.get(mContext);
        initView();
        try {
            entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_CACHE_KEY);
        } catch (ClassCastException e) {
            entityCache = null;
            e.printStackTrace();
        }
        if (entityCache != null) {
            swipeRefreshLayout.setRefreshing(true);
            getDataFromCache();
        }
        getData(page);
    }


    private void initView() {
        coordinatorLayout = getView().findViewById(R.id.main_content);
        // The header behavior is kept so both scroll-to-top methods can call show() and bring the
        // header back.
        mCommonBehavior = CommonBehavior.from(rl_top_forum)
                .setInChannel(isInChannel)
                .setMinScrollY(80)
                .setScrollYDistance(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            // A zero change duration makes notified item changes redraw at once, without the
            // change animation.
            animator.setChangeDuration(0);
        }
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // The divider gets the adapter's list of sub-adapters so it can place dividers between
        // modules.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetData();
                entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_CACHE_KEY);
                if (entityCache != null) {
                    getDataFromCache();
                }
                getData(page);
            }
        });
        // Inside a channel, pull-to-refresh is allowed only when the parent has no data. Outside a
        // channel, onScrolled toggles it instead.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isParentHaveData());
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 最后一个可见项的位置
            private int lastVisibleItem;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    // Pull-to-refresh is enabled only while item 0 is fully visible, so pulling
                    // mid-list scrolls instead of refreshing.
                    swipeRefreshLayout.setEnabled(virtualLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //首次停止滚动时关闭加载视图
                if (firstAttachWindow && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLoadingView.dismissLoadingView();
                    firstAttachWindow = false;
                    LogUtils.e("ForumFragment","hideSearchBarScrollStateChanged");
                }
            }
        });
        //滑动加载
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasMoreData() {
                return mHasMoreData;
            }

            @Override
            public void getMoreData() {
                isLoading = true;
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                getData(page);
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
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fid of -1 means no forum info has arrived yet, so the tap is ignored.
                if(fid != -1){
                    Intent intent = new Intent(mContext,ForumPlateActivity.class);
                    intent.putExtra("fid",String.valueOf(fid));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Holds the latest request so resetData can cancel it. Each getData call replaces it.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    /**
     * 获取频道数据
     *
     * @param nowpage 当前页码
     */
    private void getData(int nowpage) {
        // The saved select_name (default "") and the area code are sent as filters with every
        // request.
        String select_name = SpUtils.getInstance().getString("select_name","");
        String area_code =  ValueUtils.INSTANCE.getAreaCode();

        // The request uses the page and mCursor fields. The nowpage argument is used only in
        // onFail, to decide whether first-page handling applies.
        call = RetrofitUtils
                .getInstance()
                .creatBaseApi(HomeService.class)
                .getColumData(tabId, channelId, page,mCursor,select_name,area_code);
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Only ret 0 with data counts as success. Anything else marks the footer
                    // failed and, on page 1, falls back to the cache or a failed view.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        // An empty module list ends paging. For example, page 3 with no modules
                        // sets the footer to no-more, and the loader stops asking.
                        if(entity.getData().hasModuleData()){
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                            mHasMoreData = true;
                        }else{
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                            mHasMoreData =  false;
                        }
                        if (page == 1) {
                            // If page 1 has no modules but carries forum info, an empty view is
                            // shown (inside a channel only when the parent has no data). The early
                            // return leaves the adapter, cache, header, cursor and page unchanged.
                            if (!entity.getData().hasModuleData() && entity.getData().getExt() != null && entity.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!isParentHaveData()) {
                                        mLoadingView.showEmpty(false);
                                    }
                                } else {
                                    mLoadingView.showEmpty(false);
                                }
                                return;
                            }
                            // The adapter is cleared before the new page 1 is set, and this page-1
                            // data is what the next cold start restores from the cache.
                            delegateAdapter.cleanDataWithNotify();
                            mACache.put(FORUM_CACHE_KEY, entity.getData());

                            delegateAdapter.setData(entity.getData());
                            floatEntrance = FloatButtonHelper.getEntrance(entity.getData().getExt().getFloat_btn(), mContext);
                            shareUrl = StringUtils.isEmpty(entity.getData().getExt().getShare_url()) ? "" : entity.getData().getExt().getShare_url();
                            shareTitle = StringUtils.isEmpty(entity.getData().getExt().getShare_title()) ? "" : entity.getData().getExt().getShare_title();
                            shareModel = entity.getData().getExt().getShare_model();

                            // Inside a channel, the float button and share data go to the parent
                            // by bus event, and only while the fragment is visible. Outside a
                            // channel, this fragment builds its own float button, which opens the
                            // share dialog.
                            if (isInChannel) {
                                if (isVisibleToUser) {
                                    MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                                }
                            } else {
                                FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);
                            }
                        } else {
                            delegateAdapter.addData(entity.getData());
                        }
                        if(entity.getData().getExt()!=null){
                            HomeColumnForumExt homeColumnForum =  entity.getData().getExt().getForumInfo();
                            if(homeColumnForum!=null){
                                // A show_entrance of 1 shows the header and pads the list top by
                                // 70dp so the first item starts below it. Any other value hides
                                // the header and removes the padding.
                                if(homeColumnForum.getShow_entrance()==1){
                                    rl_top_forum.setVisibility(View.VISIBLE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DeviceUtils
                                                    .dp2px(mContext, 70f)
                                            , recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                }else{
                                    rl_top_forum.setVisibility(View.GONE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), 0
                                            , recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                }
                                tv_forum_name.setText(homeColumnForum.getFname());
                                tv_describe.setText(homeColumnForum.getDescrip());
                                if(!StringUtils.isEmpty(homeColumnForum.getLogo())){
                                    QfImage.INSTANCE.loadImage(img_forum,homeColumnForum.getLogo(),ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default).errorImage(R.mipmap.icon_forum_default).build());
                                }
                                fid = homeColumnForum.getFid();
                            }
                        }
                        // The loading view is closed 200 ms later through the handler field.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingView.dismissLoadingView();
                            }
                        },200);
                        // These two lines run only on a successful response that was not the
                        // empty-forum return. For example, after page 1 succeeds, page becomes 2,
                        // and the next getMoreData sends 2 with the returned cursor.
                        mCursor = entity.getData().getCursors();
                        page += 1;
                    } else {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        // Only a failed first page uses the cache fallback. A failed later page
                        // keeps the current page, so the next load retries the same page.
                        if (page == 1) {
                            // 设置兜底信息提示框
                            entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_CACHE_KEY);
                            if (entityCache == null) {
                                // With no cache, the failed view shows the ret code, and tapping
                                // it shows loading and requests the current page again.
                                mLoadingView.showFailed(false, entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        getData(page);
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
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int other) {
                try {
                    // One specific ret code shows an empty view with its own message instead of
                    // the usual failure handling.
                    if (other == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            // 设置兜底信息提示框
                            entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_CACHE_KEY);
                            if (entityCache == null) {
                                mLoadingView.showFailed(false, entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        getData(page);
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
                    // nowpage is the page value when the request was made. A transport failure on
                    // page 1 restores the cache or shows the failed view with retry.
                    if (nowpage == 1) {
                        entityCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(FORUM_CACHE_KEY);
                        if (entityCache == null) {
                            mLoadingView.showFailed(false, ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(false);
                                    getData(page);
                                }
                            });
                        } else {
                            getDataFromCache();
                        }
                    } else {
                        // A failure on a later page only marks the footer failed and leaves the
                        // loaded items in place.
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void getDataFromCache() {
        // Fills the header text, logo and fid from the cached forum info; header visibility is
        // left as it is. It then replaces the adapter content with the cached page. entityCache
        // and its ext must be non-null.
        HomeColumnForumExt homeColumnForum =  entityCache.getExt().getForumInfo();
        if(homeColumnForum!=null) {
            tv_forum_name.setText(homeColumnForum.getFname());
            tv_describe.setText(homeColumnForum.getDescrip());
            if(!StringUtils.isEmpty(homeColumnForum.getLogo())){
                QfImage.INSTANCE.loadImage(img_forum,homeColumnForum.getLogo(),ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default).errorImage(R.mipmap.icon_forum_default).build());
            }
            fid = homeColumnForum.getFid();
        }
        mLoadingView.dismissLoadingView();
        delegateAdapter.cleanDataWithNotify();
        delegateAdapter.addData(entityCache);
        // The cache path has no hasModuleData answer, so the footer is derived from the cached
        // feed size.
        setFooterState(entityCache.getFeed().size());


    }

    /**
     * For example, a size of 20 or more sets load-more and keeps paging on, 12 sets no-more and
     * stops it, and a negative size changes nothing.
     */
    private void setFooterState(int size) {
        if(size >= maxSize){
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
            mHasMoreData = true;
        }else{
            if (size >= 0 && size< maxSize) {
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                mHasMoreData = false;
            }
        }
    }

    private void resetData() {
        // Cancelling the call keeps a response for the old paging position from being handled as a
        // success after the reset.
        page = 1;
        mCursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Reacts only inside a channel whose tag matches the event's tag. It then resets paging, jumps
     * to the top and reloads page 1.
     */
    public void onEvent(ChannelRefreshEvent channelRefreshEvent) {
        if (isInChannel && channelAuth != null) {
            if (channelRefreshEvent.getChannelTag().equals(channelAuth.getTag())) {
                resetData();
                rvToTop();
                getData(page);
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
        // Returns 0 before the views are bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void scrollToTop() {
        try {
            if (recyclerView != null) {
                if(virtualLayoutManager.findFirstVisibleItemPosition() > maxSize){
                    recyclerView.scrollToPosition(maxSize);
                }
                recyclerView.smoothScrollToPosition(0);
                if (mCommonBehavior != null) {
                    mCommonBehavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetData();
                            getData(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fastScrollToTop() {
        try {
            rvToTop();
            if (mCommonBehavior != null) {
                mCommonBehavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        getData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rvToTop() {
        if (recyclerView != null) {
            // Jumping to 20 first, then to 0, takes the list to the top in two direct jumps when
            // it is far down.
            if(virtualLayoutManager.findFirstVisibleItemPosition() > maxSize){
                recyclerView.scrollToPosition(maxSize);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void cleanCache() {
        if (mACache != null) {
            mACache.remove(FORUM_CACHE_KEY);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration made in onFirstUserVisible.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    // 收到消息1时加载当前页数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                    getData(page);
            }
        }
    };
}
