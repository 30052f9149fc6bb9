/*
 * Shows a pull-to-refresh, paged feed from PaiService.getIndex in a RecyclerView laid out by a
 * VirtualLayoutManager, with a PaiDelegateAdapter holding the data, page, cursor and footer state
 * for each list mode. init builds the views, registers on the application bus and sends the first
 * request. Pull-to-refresh, tab switches, scroll preloading, footer and loading-view retries, and
 * login or logout events all lead to getData, which writes results back into the adapter.
 * mIsLoading is true while a request is in flight and is read by the preloader. Bus events patch
 * likes, replies and deletions in the adapter, and onDestroy unregisters from the bus.
 */
package com.calbeza.forum.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.ViewState;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.PaiDeleteEvent;
import com.calbeza.forum.event.pai.PaiDeleteReplyEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.event.pai.PaiNewReplyEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * @Desc : 派模块自定义卡片
 */
public class PaiCustomFragment extends BaseHomeFragment {

    @BindView(R.id.swipeRefreshLayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    /**
     * Created in the constructor, so it exists before any view is bound.
     */
    private PaiService mPaiService;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private PaiDelegateAdapter delegateAdapter;
    /**
     * Set in getData and cleared in onAfter; the preloader reads it through isLoading so that it
     * does not start a second request.
     */
    private boolean mIsLoading = false;
    /**
     * Read by initSkin to decide whether to show a back action; init sets it from the
     * "isInMaintab" argument.
     */
    private boolean isInMaintab = false;//是否在主TAB里面
    private boolean mHasMoreData = true;
    private VirtualLayoutManager virtualLayoutManager;

    /**
     * The args may carry the "isInMaintab" boolean that init reads.
     */
    public static PaiCustomFragment newInstance(Bundle args) {
        PaiCustomFragment articleFragment = new PaiCustomFragment();
        articleFragment.setArguments(args);
        return articleFragment;
    }

    public PaiCustomFragment() {
        mPaiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
    }

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * The null check covers calls made before the views are bound. When the fragment is not in the
     * main tab, the title uses a normal typeface and the back view sends a back press to the
     * hosting activity.
     */
    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {
            mainTabBar.initData(module);
            if (!isInMaintab) {
                this.mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_custom;
    }

    /**
     * Must run before anything that uses delegateAdapter or virtualLayoutManager, since both are
     * created here.
     */
    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Destroys the native ad views held by the adapter and resets the adapter's state before
        // requesting again. Logout, login and the scroll-to-top methods reuse this same listener.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                destoryNativeExpressADView(delegateAdapter);
                resetData();
                getData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Removes item animations, so data changes from refreshes, likes and replies update in
        // place.
        recyclerView.setItemAnimator(null);
        // Keeps lastVisibleItem current on every scroll. When scrolling settles (state 0) with the
        // final item visible, it calls canLoadMore on the adapter. For example, with 20 items and
        // last visible position 19, 19 + 1 == 20 matches.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int itemCount = delegateAdapter.getItemCount();

                if (newState == 0 && (lastVisibleItem + 1) == delegateAdapter.getItemCount()) {
                    //加载更多
                    delegateAdapter.canLoadMore();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Preloading is switched on with an offset of 4 passed to RecyclerViewMoreLoader. Whether
        // more data exists is left to the adapter. Fetching the next page first shows the loading
        // footer and then calls getData.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public boolean hasMoreData() {
                return delegateAdapter.canLoadMore();
            }

            @Override
            public void getMoreData() {
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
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
        // The layout manager must exist before the adapter, because the adapter's constructor
        // takes it along with the RecyclerView's shared view pool.
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new PaiDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager, getChildFragmentManager());
        delegateAdapter.setModule(module);
        // The divider is built from the adapter's list of sub-adapters.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));

        recyclerView.setAdapter(delegateAdapter);

        // Tab 0 selects mode 1 and any other tab selects mode 2. The first visible position and
        // its top offset are passed to setMode. When setMode returns true, the list is pinned at
        // the last head item if it was scrolled past it, the footer is hidden and a tab request is
        // made. When it returns false, the adapter's saved position and offset are restored.
        delegateAdapter.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int firstVisibleItem = virtualLayoutManager.findFirstVisibleItemPosition();
                //切换列表
                if (tab.getPosition() == 0) {
                    if (delegateAdapter.setMode(1, firstVisibleItem, getOffset(firstVisibleItem))) {
                        //切换后更改列表游标
                        //保持在此位置
                        if (firstVisibleItem >= delegateAdapter.getHeadSize() - 1) {
                            virtualLayoutManager.scrollToPositionWithOffset(delegateAdapter.getHeadSize() - 1, 0);
                        }
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
                        getData(true);
                    } else {
                        if (firstVisibleItem >= delegateAdapter.getHeadSize()) {
                            ViewState viewState = delegateAdapter.getScrollPositionAndOffset();
                            virtualLayoutManager.scrollToPositionWithOffset(viewState.getPosition(), viewState.getOffset());
                        }
                    }
                } else {
                    if (delegateAdapter.setMode(2, firstVisibleItem, getOffset(firstVisibleItem))) {
                        if (firstVisibleItem >= delegateAdapter.getHeadSize() - 1) {
                            virtualLayoutManager.scrollToPositionWithOffset(delegateAdapter.getHeadSize() - 1, 0);
                        }
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
                        getData(true);
                    } else {
                        if (firstVisibleItem >= delegateAdapter.getHeadSize()) {
                            ViewState viewState = delegateAdapter.getScrollPositionAndOffset();
                            virtualLayoutManager.scrollToPositionWithOffset(viewState.getPosition(), viewState.getOffset());
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        delegateAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerType) {
                // Only a failed footer retries; taps on the footer in other states do nothing.
                if (footerType == BaseQfDelegateAdapter.FOOTER_FAILED) {
                    getData();
                }
            }
        });

        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
    }

    /**
     * initView has to come first because the following lines use delegateAdapter. A tab mode of 3
     * for the module makes the list start in mode 2. The fragment then shows the full-screen
     * loading view and sends the first request.
     */
    @Override
    protected void init() {
        initView();
        initToolbar();
        if (delegateAdapter.getPaiTabMode(module) == 3) {
            delegateAdapter.setMode(2, 0, 0);
        }
        if (getArguments() != null) {
            isInMaintab = getArguments().getBoolean("isInMaintab", false);
        }
        mLoadingView.showLoading(true);
        getData();
    }

    public void getData() {
        getData(false);
    }

    /**
     * Mode, page and cursor are captured before the call is enqueued. Each response is therefore
     * stored under the mode that was active when the request was sent, even if the tab changes
     * while it is in flight. isTab sends page-1 failures to an in-list message instead of the
     * full-screen loading view.
     */
    public void getData(boolean isTab) {
        mIsLoading = true;
        int currentMode = delegateAdapter.getMode();
        int currentPage = delegateAdapter.getPage();
        String cursor = delegateAdapter.getCursor();
        mPaiService.getIndex(delegateAdapter.getMode(), currentPage, cursor)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        try {
                            mLoadingView.dismissLoadingView();
                            // The footer shows "no more" only when top, head and feed are all null
                            // or empty. If any of them has items, it offers "load more".
                            boolean isTopEmpty = data.getData().getTop() == null || data.getData().getTop().size() <= 0;
                            boolean isHeadEmpty = data.getData().getHead() == null || data.getData().getHead().size() <= 0;
                            boolean isFeedEmpty = data.getData().getFeed() == null || data.getData().getFeed().size() <= 0;
                            if (isTopEmpty && isHeadEmpty && isFeedEmpty) {
                                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                            } else {
                                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                            }
                            // On page 1, only the current mode's data is cleared before adding, so
                            // the other tab's list is kept. Later pages append. In both cases the
                            // returned cursors are stored for that mode and the page is advanced.
                            if (currentPage == 1) {
                                //只清除当前列表数据
                                delegateAdapter.cleanData(currentMode);
                                delegateAdapter.addData(data.getData(), currentMode);
                            } else {
                                delegateAdapter.addData(data.getData(), currentMode);
                            }
                            delegateAdapter.setCursor(data.getData().getCursors(), currentMode);
                            delegateAdapter.addPage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                        mLoadingView.dismissLoadingView();
                        delegateAdapter.setFooterState(3);
                        if (currentPage == 1) {
                            if (isTab) {
                                delegateAdapter.showLoadingFailure(ret, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(true);
                                    }
                                });
                            } else {
                                mLoadingView.showFailed(true, ret);
                            }
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                        try {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                            if (currentPage == 1) {
                                if (isTab) {
                                    delegateAdapter.showLoadingFailure(errorType, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getData(true);
                                        }
                                    });
                                } else {
                                    mLoadingView.showFailed(true, errorType);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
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


    private void resetData() {
        delegateAdapter.resetState();
    }

    /**
     * Registers on the bus that delivers the onEvent and onEventMainThread handlers below;
     * onDestroy unregisters. A double tap on the tab bar's center jumps to the top and refreshes.
     */
    private void initToolbar() {
        MyApplication.getBus().register(this);
        mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                fastScrollToTop();
            }
        });
    }

    /**
     * After a successful upload, the list jumps to the top and refreshes.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        fastScrollToTop();
    }

    public void onEvent(UploadPaiFailedEvent event) {

    }

    /**
     * The avatar is updated and the whole feed is reloaded through the refresh listener. The null
     * check skips the reload if initView has not run yet.
     */
    public void onEventMainThread(LoginOutEvent event) {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
        if (refreshListener != null) {
            mLoadingView.showLoading();
            refreshListener.onRefresh();
        }
    }

    public void onEventMainThread(LoginEvent event) {
        if (refreshListener != null) {
            mLoadingView.showLoading();
            refreshListener.onRefresh();
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    /**
     * Likes, replies and deletions are applied to the adapter's items by id, without reloading.
     */
    public void onEvent(PaiNewLikeEvent event) {
        delegateAdapter.updateLike(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent event) {
        delegateAdapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        delegateAdapter.deleteReply(event.getSideId(), event.getReplyId());
    }

    public void onEvent(PaiDeleteEvent event) {
        delegateAdapter.deletePai(event.getId());
    }

    /**
     * Scrolls smoothly to the top. If no refresh is running, it shows the spinner and calls the
     * refresh listener 1000 ms later. A refresh that is already running is not started again.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null)
                            refreshListener.onRefresh();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Does the same as scrollToTop, but jumps without animation.
     */
    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null)
                            refreshListener.onRefresh();
                    }
                }, 1000);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mainTabBar != null) {
                mainTabBar.setAvatar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ad views are destroyed and the bus registration made in initToolbar is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destoryNativeExpressADView(delegateAdapter);
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void cleanCache() {
    }

    /**
     * Returns the pixel top of the child at position, or 0 when that position has no view laid
     * out. The tab listener passes this value to setMode.
     */
    private int getOffset(int position) {
        View view = virtualLayoutManager.findViewByPosition(position);
        return view != null ? view.getTop() : 0;
    }
}
