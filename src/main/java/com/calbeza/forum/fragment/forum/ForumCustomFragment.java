/*
 * Hosts a community feed page built from server-defined modules. init looks up the refresh layout,
 * list and title bar, registers on the app event bus, builds the adapter and listeners, then
 * requests the first page. Each load goes through getHotPlateDatas, which reads mode, page and tab
 * id from the adapter, calls the forum index endpoint, and either replaces the mode's items (page
 * 1) or appends de-duplicated feed items. Pull to refresh, a title double-tap, reaching the list
 * end, a tab switch that needs data and a login event all lead to that loader, and mIsLoading,
 * cleared in onAfter, stops load-more from overlapping a running request.
 */
package com.calbeza.forum.fragment.forum;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.ViewState;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.fragment.adapter.ForumDelegateAdapter;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.calbeza.forum.wedgit.listener.OnTabSelectListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ForumCustomFragment extends BaseHomeFragment {
    public static final String ORDER_LATEST_PUBLISH = "postdate";
    public static final String ORDER_LAST_REPLY = "lastpost";
    public static final String ORDER_24HOT = "hits";

    private QFSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MainTabBar mainTabBar;
    private VirtualLayoutManager virtualLayoutManager;
    private ForumDelegateAdapter delegateAdapter;
    /**
     * Created once per fragment instance; every request in getHotPlateDatas goes through this
     * service.
     */
    private ForumService mForumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
    /**
     * Set at the start of each request and cleared in onAfter; the scroll listener checks it, so
     * reaching the list end cannot start a second load-more while one is still running.
     */
    private boolean mIsLoading = false;
    private int searchBarHeight = 0;
    //第一次attached激活需要检查
    private boolean firstAttachWindow = true;
    /**
     * Read from the "fromActivity" argument (default false) and used by initSkin to choose how the
     * title bar is built.
     */
    private boolean isFromAcitivity;//用于判断是否是通过activity启动
    /**
     * Index of the tab selected before the current switch, starting at 0; onTabSelect passes it to
     * getScrollPositionAndOffset and then overwrites it with the new index.
     */
    private int originPosition;
    private String forumName = ""; // 社区页面的页面标题

    private String pageTitle = "";// 非框架独有，返回title

    /**
     * The bundle may carry fromActivity, top_tab_name and pagettitle, which init reads.
     */
    public static ForumCustomFragment newInstance(Bundle bundle) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters: views must be found before setIcon, initViews and initListeners use them,
     * and initViews must create delegateAdapter before initListeners and getHotPlateDatas
     * dereference it.
     */
    @Override
    protected void init() {
        swipeRefreshLayout = (QFSwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getViewRoot().findViewById(R.id.recyclerView);
        mainTabBar = (MainTabBar) getViewRoot().findViewById(R.id.mainTabBar);
        // Paired with unregister in onDestroy; the onEvent methods below receive login, logout and
        // user-info events through it.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        // Without arguments the defaults stand: not from an activity, an empty forumName and an
        // empty pageTitle.
        if (getArguments() != null) {
            isFromAcitivity = getArguments().getBoolean("fromActivity", false);
            forumName = getArguments().getString("top_tab_name", "社区");
            pageTitle = getArguments().getString("pagettitle", "");
        }
        setIcon();
        initViews();
        initListeners();
        getHotPlateDatas();
    }

    /**
     * Builds the title-bar config and passes it to mainTabBar.initData. When not launched from an
     * activity, the incoming module is replaced by the "community" module from ConfigProvider,
     * with a built-in fallback if that is null. In the activity case the passed module is kept (or
     * created) and its left, center and right parts are overwritten.
     */
    @Override
    public void initSkin(com.qianfanyun.skinlibrary.bean.config.Module module) {
        if (!isFromAcitivity) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("community");
            if (module == null) { //兼容首页模块为空时
                module = new com.qianfanyun.skinlibrary.bean.config.Module();
                //左
                Left left = new Left();
                left.setLeft_option(2);
                module.setLeft(left);
                //中
                Center center = new Center();
                center.setCenter_option(2);
                center.setTitle("社区");
                module.setCenter(center);
                //右
                if ("1".equals(ResourceUtils.getStringFromConfig(R.string.bbs_publish))) {
                    Right right = new Right();
                    Entrance entrance = new Entrance();
                    entrance.setIcon("icon_forum_publish");
                    entrance.setTintColor("#000000");
                    entrance.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://forumpublishselect");
                    List<Entrance> entrances = new ArrayList<>();
                    entrances.add(entrance);
                    right.setFlat_entrances(entrances);
                    module.setRight(right);
                }
                String[] bar_color = {"#ffffff", "#ffffff", "#ffffff"};
                module.setBar_color(bar_color);
            }
            // Set in both branches, so the back view closes the host activity; getActivity is
            // checked because it returns null once the fragment is detached.
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            //左
            if (module == null) {
                module = new com.qianfanyun.skinlibrary.bean.config.Module();
            }
            Left left = new Left();
            left.setLeft_option(100);
            module.setLeft(left);
            //中
            Center center = new Center();
            center.setCenter_option(2);
            // An empty top_tab_name argument still falls back to the default title here, not only
            // a missing one.
            if (!TextUtils.isEmpty(forumName)) {
                center.setTitle(forumName);
            } else {
                center.setTitle("社区");
            }
            center.setTitle_color("#333333");
            module.setCenter(center);
            //右
            Right right = new Right();
            List<Entrance> entrances = new ArrayList<>();
            Entrance entrance = new Entrance();
            // Unlike the fallback's forumpublishselect link, this entrance links to forumpublish
            // and carries need_login=true.
            entrance.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://forumpublish?need_login=true");
            entrance.setIcon("icon_forum_publish");
            entrance.setTintColor("#000000");
            entrances.add(entrance);
            right.setFlat_entrances(entrances);
            module.setRight(right);
            //更改字体样式
            mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }

        // pageTitle passed below is empty unless the pagettitle argument was set.
        mainTabBar.initData(module);
        // 设置通用的title
        setUniversalTitle(mainTabBar.getTvTitle(), pageTitle);

        //双击标题回到顶部
        mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                //判断当前是否在第一条
                if (virtualLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getHotPlateDatas();
                        }
                    }, 300);
                } else {
                    virtualLayoutManager.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * The delegate adapter shares the RecyclerView's recycled view pool and the same
     * VirtualLayoutManager the list uses, and ModuleDivider is built from the adapter's
     * sub-adapters.
     */
    private void initViews() {
        swipeRefreshLayout
                .setColorSchemeResources(R.color.holo_blue_bright,
                        R.color.holo_green_light,
                        R.color.holo_orange_light,
                        R.color.holo_red_light);
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new ForumDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration removes the change animation, so rebound items such as the
            // footer update instantly.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
    }

    private void initListeners() {
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is reset before the reload, because getHotPlateDatas reads mode,
                // page and tab id from the adapter.
                delegateAdapter.resetState();
                getHotPlateDatas();
            }
        });

        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll callback and read when scrolling stops; it starts at 0.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (firstAttachWindow && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstAttachWindow = false;
                }
                // Load-more fires only when scrolling stops with the last adapter position
                // visible, e.g. 20 items and lastVisibleItem 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == delegateAdapter.getItemCount()) {
                    // The page is advanced before the request because getHotPlateDatas reads it
                    // from the adapter.
                    if (delegateAdapter.canLoadMore() && !mIsLoading) {
                        delegateAdapter.addPage();
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        getHotPlateDatas();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //切换标签
        delegateAdapter.setOnTabSelectedListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //取出当前第一个可见条目的位置
                int scrollY = virtualLayoutManager.findFirstVisibleItemPosition();
                //设置模式
                boolean needLoad;
                // Positions 0 and 1 map to modes 0 and 1; any other position, including a negative
                // one, maps to mode 2.
                if (position == 0) {
                    needLoad = delegateAdapter.setMode(0, scrollY, getOffset(scrollY));
                } else if (position == 1) {
                    needLoad = delegateAdapter.setMode(1, scrollY, getOffset(scrollY));
                } else {
                    needLoad = delegateAdapter.setMode(2, scrollY, getOffset(scrollY));
                }
                // When the new mode needs data and the list is past the header, it is pinned to
                // the last header item, e.g. head size 3 and scrollY 5 scroll to position 2 with
                // offset 0. The load passes needRetry true, so a first-page failure shows an
                // in-list retry instead of the full-page failure view.
                if (needLoad) {
                    if (scrollY >= delegateAdapter.getHeadSize() - 1) {
                        virtualLayoutManager.scrollToPositionWithOffset(delegateAdapter.getHeadSize() - 1, 0);
                    }
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
                    getHotPlateDatas(true);
                } else {
                    //判断是否回到原来位置
                    if (scrollY >= delegateAdapter.getHeadSize()) {
                        ViewState viewState = delegateAdapter.getScrollPositionAndOffset(originPosition);
                        virtualLayoutManager.scrollToPositionWithOffset(viewState.getPosition(), viewState.getOffset());
                    }
                }
                // Recorded after the switch so the next switch knows which tab was active.
                originPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Plain entry used by refresh, load-more, double-tap, scrollToTop and login; a page-1 failure
     * here shows the full-page failure view.
     */
    public void getHotPlateDatas() {
        getHotPlateDatas(false);
    }

    /**
     * 获取版块数据
     */
    public void getHotPlateDatas(boolean needRetry) {
        int mode = delegateAdapter.getMode();
        int page = delegateAdapter.getPage();
        int tab = delegateAdapter.getTabid(mode);
        mIsLoading = true;

        mForumService.getForumIndex(tab, page)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntity) {
                        mLoadingView.dismissLoadingView();
                        //判断是否加载到了结尾
                        if ((dataEntity.getData().getHead() != null && dataEntity.getData().getHead().size() > 0) ||
                                (dataEntity.getData().getFeed() != null && dataEntity.getData().getFeed().size() > 0)) {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                        // 标签为0、第一页且第一条head类型为131时隐藏搜索栏
                        boolean isLocalAdvert = tab == 0 && page == 1 && dataEntity.getData().getHead() != null && dataEntity.getData().getHead().size() > 0
                                && dataEntity.getData().getHead().get(0).getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_FORUM_SEARCH;
                        // Only the first page of tab 0 can reach this, and hideSearchBar scrolls
                        // only if no scroll has come to rest yet.
                        if (isLocalAdvert) {
                            hideSearchBar();
                        }

                        // Page 1 clears the mode's data and views before rendering. Later pages
                        // first pass the feed through removeRpItem together with the items the
                        // mode already holds, then append the result.
                        if (page == 1) {
                            delegateAdapter.cleanData(mode);
                            //清除改模块所有视图
                            delegateAdapter.clearItemsByMode(mode);
                            //渲染页面
                            delegateAdapter.addData(dataEntity.getData(), mode);
                        } else {
                            //去重
                            ArrayList<ModuleItemEntity> distinctItems = ValueUtils.INSTANCE.removeRpItem(delegateAdapter.getItemsByMode(mode), dataEntity.getData().getFeed());
                            dataEntity.getData().setFeed(distinctItems);
                            //渲染页面
                            delegateAdapter.addData(dataEntity.getData(), mode);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntity, int ret) {
                        //标记底部加载模式为加载失败
                        delegateAdapter.setFooterState(3);
                        // On page 1, a tab switch (needRetry true) shows the failure inside the
                        // list and retries with needRetry true. Other loads show the full-page
                        // failure view, whose click shows loading and retries through the plain
                        // entry.
                        if (page == 1) {
                            if (needRetry) {
                                delegateAdapter.showLoadingFailure(dataEntity.getRet(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getHotPlateDatas(true);
                                    }
                                });
                            } else {
                                mLoadingView.showFailed(true, dataEntity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(true);
                                        getHotPlateDatas();
                                    }
                                });
                            }
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                        // Follows the same page-1 branching as onOtherRet but passes the transport
                        // errorCode; any exception thrown here is caught and printed rather than
                        // leaving the callback.
                        try {
                            //标记底部加载模式为加载失败
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                            if (page == 1) {
                                if (needRetry) {
                                    delegateAdapter.showLoadingFailure(errorCode, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getHotPlateDatas(true);
                                        }
                                    });
                                } else {
                                    mLoadingView.showFailed(true, errorCode);
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mLoadingView.showLoading(true);
                                            getHotPlateDatas();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Clearing mIsLoading here lets load-more fire again; the spinner is
                        // stopped whether it was started by pull, double-tap or scrollToTop.
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            mIsLoading = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 滚动隐藏搜索栏
     */
    private void hideSearchBar() {
        //只在首次进入、尚未滚动过时滚动
        if (firstAttachWindow) {
            // Scrolls the list down by 42 dp converted to pixels for this device.
            recyclerView.smoothScrollBy(0, DeviceUtils.dp2px(mContext, 42));
        }
    }

    /**
     * 回到顶部
     */
    @Override
    public void scrollToTop() {
        try {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getHotPlateDatas();
                        }
                    }, 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHotPlateDatas();
                    }
                }, 300);
            }
        }
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * Called on resume and on login, logout and user-info events so the avatar follows the
     * signed-in user; mainTabBar is null-checked before use.
     */
    private void setIcon() {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    /**
     * A login also reloads the feed, while logout and user-info updates only refresh the avatar.
     */
    public void onEvent(LoginEvent event) {
        setIcon();
        getHotPlateDatas();
    }

    public void onEventMainThread(LoginOutEvent event) {
        setIcon();
    }

    public void onEvent(UpdateUserInfoEvent event) {
        setIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        setIcon();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 获取指定位置条目的顶部偏移
     */
    private int getOffset(int scrollY) {
        View itemView = virtualLayoutManager.findViewByPosition(scrollY);
        if (itemView != null) {
            return itemView.getTop();
        }
        return 0;
    }
}
