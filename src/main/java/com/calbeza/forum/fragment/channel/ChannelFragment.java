/*
 * Shows a channel screen: it fetches channel module data for a cid or a column id, fills a
 * RecyclerView with head, top and feed modules through a VirtualLayoutManager-based delegate
 * adapter, and builds a tab ViewPager of child pages from the response's ext tabs. Loading starts
 * from onFirstUserVisible or onNewIntent, which call initView, then initListeners, then initData;
 * the request callback routes to loadSuccess or loadFail and finally loadAfter. Whether swipe
 * refresh is enabled depends on the app bar offset, isSrfForbiden and isNeedRefresh, which the
 * scroll-to-top methods set. Event bus handlers update the avatar, the floating button, tab red
 * dots and the scroll position of nested instances. A nested instance (is_in_channel) links its
 * own coordinator and app bar to the parent's, and carries a ChannelAuthEntity whose level stops
 * loading beyond one nesting step.
 */
package com.calbeza.forum.fragment.channel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.calbeza.forum.apiservice.ChannelService;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.ChannelModuleEntity;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.follow.TabInfoEntity;
import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.ShowFollowDotEvent;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.coodinator.NestedAppBarLayout;
import com.calbeza.forum.wedgit.coodinator.NestedCoordinatorLayout;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

/**
 * @description 频道
 */

public class ChannelFragment extends BaseColumnFragment {

    /**
     * Also the prefix of the top-level auth tag, built in init as TAG + ownAuth.
     */
    private static final String TAG = "ChannelFragment";
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.vp_channel)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srfRefresh;
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout tabLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Not bound by ButterKnife; setAppBarLayout points it at the nested or the plain coordinator,
     * depending on the layout chosen in getLayoutID.
     */
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.divider_title)
    View dividerTitle;
    /**
     * Assigned only in setAppBarLayout, so initView must run before initListeners, which adds the
     * offset listener to it.
     */
    AppBarLayout appBarLayout;
    NestedCoordinatorLayout nestedCoordinatorLayout;
    NestedAppBarLayout nestedAppBarLayout;
    /**
     * Built on the first load and after onNewIntent; swipe refreshes reuse it, because isInit is
     * true then.
     */
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Comes from the arguments (default "1001") or from a VIEW intent's query; it must be numeric
     * once tabs are built, since loadSuccess passes Integer.parseInt(mCid) to the pager adapter.
     */
    private String mCid;
    private String channelTitle = "";
    /**
     * False on first and new-intent loads and true on swipe refresh; loadSuccess rebuilds the
     * pager adapter only when it is false or no adapter is attached.
     */
    private boolean isInit = false;
    /**
     * True when the last response carried module data; read by callers through getMDataExist.
     */
    private boolean isMDataExist = false;
    private boolean isInModule = false;
    private ForumPlateShareEntity mShareBean;
    private String pageTitle = "";
    private String ownShareUrl = "";
    /**
     * Set by scrollToTop and fastScrollToTop so that refresh stays enabled while the app bar is
     * still collapsed; loadAfter clears it once the refresh animation stops.
     */
    private boolean isNeedRefresh = false;
    // 刷新功能可用与不可用间的appbaroffset临界值
    private final int REFRESH_APPBAR_OFFSET_LIMIT = 20;
    /**
     * Used instead of mCid when the fragment acts as a column or a nested channel, through
     * getChannelData2.
     */
    private int mColId;
    /**
     * Set when the response has tabs but no module data, so the offset listener keeps refresh off
     * and scrolling is left to the tab pages.
     */
    private boolean isSrfForbiden = false;
    /**
     * Its tag goes out with ChannelRefreshEvent on swipe refresh, and it is handed to the pager
     * adapter for the child pages.
     */
    private ChannelAuthEntity authEntity;
    /**
     * ownAuth is taken from MyApplication.addchannelAuth() in each init; ownLevel is 0 for a
     * top-level channel and the parent level plus one when nested.
     */
    private int ownAuth = 0, ownLevel = 0;
    private VirtualLayoutManager mVirtualLayoutManager;
    private ForumPlateHeadDelegateAdapter mDelegateAdapter;

    /**
     * Stores the page title under "pagettitle", the same key that init reads from a VIEW intent's
     * query, and turns lazy loading off.
     */
    public static ChannelFragment newInstance(String cid, boolean isFromModule, String pageTitle) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", pageTitle);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setLazy(false); // 非懒加载
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Uses the arguments as given and leaves the base class's lazy setting untouched.
     */
    public static ChannelFragment newInstance(Bundle args) {
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets isInit so that loadSuccess builds a new pager adapter; unlike onFirstUserVisible,
     * this checks only mCid and ignores mColId.
     */
    public void onNewIntent(Intent intent) {
        isInit = false;
        // A cid that is missing or "0" means there is no channel to show.
        if (mCid == null || mCid.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            initView();
            mLoadingView.showLoading(!isAsColumn());
            initListeners();
            initData();
        }
    }

    @Override
    public int getLayoutID() {
        // Reads is_in_channel here because the layout choice depends on it, and it sets the
        // inherited isInChannel that the rest of the class relies on.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        if (isInChannel) {
            return R.layout.fragment_channel_inside;
        } else {
            return R.layout.fragment_channel;
        }
    }

    @Override
    public void onFirstUserVisible() {
        // The registration check keeps a second call from registering the same subscriber twice;
        // onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Shows the empty view only when both ids are missing; for example, cid "0" with col_id 5
        // still loads.
        if ((StringUtils.isEmpty(mCid) || mCid.equals("0")) && mColId == 0) {
            mLoadingView.showEmpty(!isAsColumn());
        } else {
            mLoadingView.showLoading(!isAsColumn());
            initView();
            initListeners();
            initData();
        }
    }

    @Override
    protected void init() {
        // ownAuth is fetched before super.init(), so it is already set while the base class
        // initialises.
        ownAuth = MyApplication.addchannelAuth();
        super.init();
        try {
            if (getArguments() != null) {
                mCid = getArguments().getString("cid", "1001");
                mColId = getArguments().getInt("col_id", 0);
                isInModule = getArguments().getBoolean("isFromModule", false);
            }
            // A nested instance keeps its parent's tag, so a ChannelRefreshEvent that the parent
            // posts matches channelAuth in onEvent, and its level rises by one: a child of a
            // top-level channel gets 1, a grandchild gets 2.
            if (isInChannel && channelAuth != null) {
                ownLevel = channelAuth.getLevel() + 1;
                authEntity = new ChannelAuthEntity(ownAuth, channelAuth.getTag(), ownLevel);
            } else {
                authEntity = new ChannelAuthEntity(ownAuth, TAG + ownAuth, 0);
            }
            //如果是从外部界面跳转过来,则解析intent.data中的数据
            if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                Uri uri = getActivity().getIntent().getData();
                if (uri != null) {
                    mCid = uri.getQueryParameter("cid");
                    pageTitle = uri.getQueryParameter("pagettitle");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getMDataExist() {
        return isMDataExist;
    }

    /**
     * True for nested and column instances; it selects getChannelData2, turns off the per-page
     * floating button, and is passed negated to the loading-view calls.
     */
    private boolean isAsColumn() {
        return isInChannel || isColumn;
    }

    /**
     * setAppBarLayout must come first, because the nested branch below uses nestedAppBarLayout,
     * which it assigns.
     */
    private void initView() {
        setIcon();
        setAppBarLayout();
        srfRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mVirtualLayoutManager = new VirtualLayoutManager(mContext);
        rvContent.setLayoutManager(mVirtualLayoutManager);
        if (rvContent.getItemAnimator() != null) {
            rvContent.getItemAnimator().setChangeDuration(0);
        }
        // initListeners later lowers this limit to 0 for nested instances.
        viewpager.setOffscreenPageLimit(20);
        if (!TextUtils.isEmpty(pageTitle)) {
            titlebar.setCenterTitle(pageTitle);
        }
        if (isInModule) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
        } else {
            titlebar.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            if (isColumn) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            }
            if (isInChannel) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
                // When the parent already has data, the nested refresh starts disabled and the
                // nested app bar is told to intercept.
                srfRefresh.setEnabled(!isParentHaveData());
                nestedAppBarLayout.shouldIntercept(isParentHaveData());
            }
        }
    }

    /**
     * Uses getView(), so it can only run once the fragment's view exists.
     */
    public void setAppBarLayout () {

        if (isInChannel) {
            nestedCoordinatorLayout = getView().findViewById(R.id.nestedcoordinatorlayout);
            nestedAppBarLayout = getView().findViewById(R.id.child_appbar);
            coordinatorLayout = nestedCoordinatorLayout;
            appBarLayout = nestedAppBarLayout;
            if (parentAppbarLayout != null) {
                nestedCoordinatorLayout.setParentView(parentAppbarLayout);
                nestedAppBarLayout.setParentAppBarLayout(parentAppbarLayout);
            }
        }  else {
            coordinatorLayout = getView().findViewById(R.id.coordinatorlayout);
            appBarLayout = getView().findViewById(R.id.parent_appbar);
            appBarLayout.setLiftOnScroll(true);
        }
    }

    private void initListeners() {
        // ownShareUrl is empty until loadSuccess reads a share bean.
        titlebar.setRightOnCLickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(ownShareUrl);
            }
        });
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the load as a refresh so loadSuccess keeps the current pager adapter, and
                // posts this instance's tag so nested children of this channel scroll back to the
                // top.
                isInit = true;
                initData();
                MyApplication.getBus().post(new ChannelRefreshEvent(authEntity.getTag()));
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 这个不用处理
            }

            @Override
            public void onPageSelected(int position) {
                // 设置悬浮框
                // 栏目化后 悬浮框不可用
                pagerAdapter.setCurrentPosition(position);
                // The cast assumes every page is a BaseColumnFragment; the floating button and
                // shareUrl follow whichever page is selected.
                if (!isAsColumn()) {
                    FloatEntrance floatEntrance = ((BaseColumnFragment)pagerAdapter.getItem(position)).getFloatEntrance();
                    shareUrl = ((BaseColumnFragment)pagerAdapter.getItem(position)).getShareUrl();
                    if (floatEntrance != null) {
                        FloatButtonHelper.initFloatButton(floatEntrance, () -> showShareDialog(shareUrl), flHolder);
                    } else {
                        FloatButtonHelper.removeFloatBtn(flHolder);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 这个不用处理
            }
        });
        if (isInChannel) {
            viewpager.setOffscreenPageLimit(0);
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Top level: refresh stays off while isSrfForbiden is set; otherwise it is on near
                // full expansion and falls back to isNeedRefresh further down.
                if (!isInChannel) {
                    if (isSrfForbiden) {
                        srfRefresh.setEnabled(false);
                    } else {
                        if (verticalOffset > -REFRESH_APPBAR_OFFSET_LIMIT) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(isNeedRefresh);
                        }
                    }
                } else {
                    // 嵌套二级下拉刷新控制
                    if (isParentHaveData()) {
                        srfRefresh.setEnabled(isNeedRefresh);
                    } else {
                        if (verticalOffset > -REFRESH_APPBAR_OFFSET_LIMIT) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(isNeedRefresh);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        // Each request gets a fresh callback; onAfter ends any running refresh animation.
        QfCallback<BaseEntity<ChannelModuleEntity>> qfCallback = new QfCallback<BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onSuc(BaseEntity<ChannelModuleEntity> data) {
                // A level above 1 means a channel nested inside a nested channel, so the data is
                // dropped and the failure view shows instead.
                if (ownLevel > 1) {
                    mLoadingView.showFailed(false, "超过频道加载层级限制");
                } else {
                    loadSuccess(data);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int errCode) {
                loadFail(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ChannelModuleEntity> rs, int errCode) {
                loadFail(errCode);
            }

            @Override
            public void onAfter() {
                loadAfter();
            }
        };
        Call<BaseEntity<ChannelModuleEntity>> call = null;
        // The selected name saved in shared preferences goes with the request as pvcode,
        // defaulting to an empty string.
        String pvcode = SpUtils.getInstance().getString("select_name", "");
        if (!isAsColumn()) {
            ChannelService channelService = RetrofitUtils.getInstance()
                    .creatBaseApi(ChannelService.class);
            call = channelService.getChannelData(mCid, pvcode, ValueUtils.INSTANCE.getAreaCode());
        } else {
            ChannelService channelService = RetrofitUtils.getInstance()
                    .creatBaseApi(ChannelService.class);
            call = channelService.getChannelData2(mColId, 0, 0, 0, pvcode, ValueUtils.INSTANCE.getAreaCode());
        }
        call.enqueue(qfCallback);
    }

    /**
     * Builds a new delegate adapter on every success, so a refresh replaces all modules instead of
     * appending to them.
     */
    private void loadSuccess(BaseEntity<ChannelModuleEntity> data) {
        try {
            mLoadingView.dismissLoadingView();
            if (data != null) {
                mDelegateAdapter = new ForumPlateHeadDelegateAdapter(mContext, rvContent.getRecycledViewPool(), mVirtualLayoutManager);
                // Order matters: head modules are set first, then top and feed modules are
                // appended after them.
                mDelegateAdapter.setData(data.getData().getHead());
                mDelegateAdapter.addData(data.getData().getTop());
                mDelegateAdapter.addData(data.getData().getFeed());
                rvContent.setAdapter(mDelegateAdapter);
                // for和remove要配合使用
                for (int i = 0; i < rvContent.getItemDecorationCount(); i++) {
                    rvContent.removeItemDecoration(rvContent.getItemDecorationAt(i));
                }
                // The divider is built from this adapter's sub-adapters, so it must be added after
                // the adapter is filled.
                rvContent.addItemDecoration(new ModuleDivider(mContext, mDelegateAdapter.getAdapters()));
                ChannelModuleEntity.ExtBean extBean = data.getData().getExt();
                if (extBean != null) {
                    channelTitle = extBean.getTitle() + "";
                    mShareBean = extBean.getShare();
                    shareModel = extBean.getShare_model();
                    shareUrl = extBean.getShare_url();
                    shareTitle = extBean.getShare_title();
                    // 处理floatbutton
                    floatEntrance = FloatButtonHelper.getEntrance(extBean.getFloat_btn(), mContext);
                    if (isColumn) {
                        FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);
                    }
                    List<ChannelModuleEntity.ExtBean.TabsBean> tabsBeans = extBean.getTabs();
                    if (!TextUtils.isEmpty(channelTitle)) {
                        titlebar.setCenterTitle(channelTitle);
                    }
                    if (mShareBean != null) {
                        titlebar.getIvRightImage().setVisibility(View.VISIBLE);
                        // Feeds the title bar share button; a missing url becomes an empty string.
                        ownShareUrl = StringUtils.isEmpty(mShareBean.getUrl()) ? "" : mShareBean.getUrl();
                    } else {
                        titlebar.getIvRightImage().setVisibility(View.INVISIBLE);
                    }
                    if (tabsBeans != null) {
                        // Without module data, an empty tab list shows the empty view, and a
                        // non-empty one hands scrolling to the tabs by disabling refresh for good.
                        if (!data.getData().hasModuleData()) {
                            isMDataExist = false;
                            if (tabsBeans.size() == 0) {
                                mLoadingView.showEmpty(R.mipmap.channel_colum_empty, "一定是我打开的方式不对，内容不存在或已被删除", !isAsColumn());
                                isSrfForbiden = false;
                            } else {
                                srfRefresh.setEnabled(false);
                                isSrfForbiden = true;
                            }
                        } else {
                            isMDataExist = true;
                        }
                        // Rebuilt on the first load, after onNewIntent, or when no adapter is
                        // attached; otherwise the existing adapter just receives the new tabs
                        // below.
                        if (!isInit || pagerAdapter == null || viewpager.getAdapter() == null) {
                            // Only a top-level instance (ownLevel 0) builds its pages as coming
                            // from the parent.
                            boolean fromParent = ownLevel < 1;
                            pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), tabsBeans, Integer.parseInt(mCid), fromParent);
                            pagerAdapter.setChannelAuth(authEntity);
                            pagerAdapter.setParentAppbar(appBarLayout);
                            viewpager.setAdapter(pagerAdapter);
                        }
                        tabLayout.setViewPager(viewpager);
                        // 下方评论模块特殊处理：频道子栏目只有一个子栏目,且很可能是 "评论",去除tab
                        if (tabsBeans.size() > 0) {
                            // Up to three tabs share the width equally; with four or more, each
                            // tab takes its own width.
                            if (tabsBeans.size() > 3) {
                                tabLayout.setTabSpaceEqual(false);
                            } else {
                                tabLayout.setTabSpaceEqual(true);
                            }
                            pagerAdapter.setTabsBeans(tabsBeans);
                            tabLayout.notifyDataSetChanged();
                            //关注功能逻辑
                            List<ChannelModuleEntity.ExtBean.TabsBean> showTabsBeans = pagerAdapter.getShowTabsBeans();
                            for (ChannelModuleEntity.ExtBean.TabsBean tabsBean : showTabsBeans) {
                                if (tabsBean.getRed_point() == 1) {
                                    tabLayout.showDot(pagerAdapter.getShowTabsBeans().indexOf(tabsBean));
                                }
                            }
                            // A single tab hides the strip but keeps its page visible.
                            if (tabsBeans.size() == 1) {
                                tabLayout.setVisibility(View.GONE);
                            } else {
                                tabLayout.setVisibility(View.VISIBLE);
                            }
                            viewpager.setVisibility(View.VISIBLE);
                        } else {
                            tabLayout.setVisibility(View.GONE);
                            viewpager.setVisibility(View.GONE);
                        }
                    } else {
                        tabLayout.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        LogUtils.d(TAG, "tabsBeans为空");
                    }
                } else {
                    tabLayout.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    LogUtils.d(TAG, "extBean为空");
                }
            } else {
                LogUtils.d(TAG, "response为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean paiTagExsit = true;

    /**
     * 加载失败区分错误码
     * @param errCode
     */
    private void loadFail(int errCode) {
        try {
            if (errCode == 1211) {
                paiTagExsit = false;
                mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
            } else {
                mLoadingView.showFailed(!isAsColumn(), errCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each request through onAfter; isNeedRefresh is cleared only when a refresh
     * animation was actually running.
     */
    private void loadAfter() {
        // 结束刷新动画
        if (srfRefresh != null && srfRefresh.isRefreshing()) {
            srfRefresh.setRefreshing(false);
            // 收起的时候禁止刷新
            isNeedRefresh = false;
        }
    }

    private CusShareDialog mShareDialog;

    /**
     * Does nothing until a response supplies a share bean or after error 1211; the dialog is
     * created once and then reused, and its content falls back to channelTitle when the bean has
     * none.
     */
    private void showShareDialog(String url) {
        if (paiTagExsit) {
            if (mShareBean != null) {
                if (mShareDialog == null) {
                    mShareDialog = new CusShareDialog.CusShareBuilder(mContext, 3).build();
                }
                ShareEntity shareEntity = new ShareEntity(mCid + "", mShareBean.getTitle(), url, mShareBean.getContent() == null ? channelTitle : mShareBean.getContent(), mShareBean.getPic(), 3, 0, 0, 1, mShareBean.getDirect());
                shareEntity.setWebviewUrl(url);
                LocalShareEntity localShareEntity = new LocalShareEntity(mShareBean.getUrl(), null);
                mShareDialog.showDialog(shareEntity, localShareEntity, null);
            }
        }
    }

    /**
     * 悬浮栏入口切换（仅非栏目化时处理）
     *
     * @param event
     */
    public void onEvent(SwitchFloatBtnEvent event) {
        if (!isAsColumn() && event != null && event.getChannelAuth().getAuth() == ownAuth) {
            if (event.getFloatEntrance() != null) {
                if (!StringUtils.isEmpty(event.getShareUrl())) {
                    shareUrl = event.getShareUrl();
                } else if (mShareBean != null) {
                    shareUrl = mShareBean.getUrl();
                } else {
                    shareUrl = "";
                }
                FloatButtonHelper.initFloatButton(event.getFloatEntrance(), () -> showShareDialog(shareUrl), flHolder);
            } else {
                FloatButtonHelper.removeFloatBtn(flHolder);
            }
        }
    }

    /**
     * Login, logout and user-info updates all just refresh the avatar on mainTabBar.
     */
    public void onEventMainThread(LoginEvent e) {
        setIcon();
    }

    public void onEventMainThread(LoginOutEvent e) {
        setIcon();
    }

    public void onEvent(UpdateUserInfoEvent e) {
        setIcon();
    }

    /**
     * 重新刷新回到顶部(二级频道使用)
     * @param e
     */
    public void onEvent(ChannelRefreshEvent e) {
        if (isInChannel && channelAuth != null && e.getChannelTag().equals(channelAuth.getTag())) {
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
            }
        }
    }

    // 处理小红点事件
    public void onEventMainThread(ShowFollowDotEvent e) {
        if (e != null && pagerAdapter != null && pagerAdapter.getShowTabsBeans() != null && pagerAdapter.getShowTabsBeans().size() > 0) {
            List<ChannelModuleEntity.ExtBean.TabsBean> showTabsBeans = pagerAdapter.getShowTabsBeans();
            for (ChannelModuleEntity.ExtBean.TabsBean tabsBean : showTabsBeans) {
                if (tabsBean.getCol_type() == 14) {
                    if (tabLayout != null) {
                        int position = showTabsBeans.indexOf(tabsBean);
                        if (e.getShowType() == 1) {
                            getDotState(tabsBean.getCol_id(), position);
                        } else {
                            if (e.getTabId() == tabsBean.getCol_id()) {
                                tabLayout.hideMsg(position);
                            }
                        }
                    } else {
                        // Stops the whole scan when the tab strip is not bound yet.
                        return;
                    }
                }
            }
        }
    }

    /**
     * A red_point of 0 hides the dot and any other value shows it; failures leave the dot as it
     * was, and onAfter clears the application's query flag either way.
     */
    private void getDotState(final int colid , int position) {
        HomeService homeService = RetrofitUtils.getInstance().creatBaseApi(HomeService.class);
        homeService.getTabInfo(colid, 0).enqueue(new QfCallback<BaseEntity<TabInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<TabInfoEntity> data) {
                if (data.getData() != null) {
                    if (data.getData().getRed_point() == 0) {
                        tabLayout.hideMsg(position);
                    } else {
                        tabLayout.showDot(position);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TabInfoEntity>> call, Throwable t, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<TabInfoEntity> rs, int errCode) {

            }

            @Override
            public void onAfter() {
                MyApplication.setIsNeedQueryDot(false);
            }
        });
    }
    /**
     * 设置mainTabBar上的头像
     */
    private void setIcon() {
        // Events can arrive before binding, so the null check guards mainTabBar.
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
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

    @Override
    public void onDestroy() {
        // Releases the pager adapter's cache before unregistering from the bus.
        if (pagerAdapter != null) {
            pagerAdapter.cleanCache();
        }
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    public void scrollToTop() {
        try {
            rvContent.requestFocus();
            // isNeedRefresh is set before expanding, so the offset listener keeps refresh enabled
            // while the app bar animates open.
            isNeedRefresh = true;
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.smoothScrollToPosition(0);
                // Skipped while a refresh is already running; otherwise the spinner shows at once
                // and data reloads after a 1000 ms delay.
                if (srfRefresh != null && !srfRefresh.isRefreshing()) {
                    srfRefresh.setRefreshing(true);
                    new Handler().postDelayed(() -> {
                        initData();
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as scrollToTop, but jumps straight to the first item instead of animating there.
     */
    @Override
    public void fastScrollToTop() {
        try {
            rvContent.requestFocus();
            isNeedRefresh = true;
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
                if (srfRefresh != null && !srfRefresh.isRefreshing()) {
                    srfRefresh.setRefreshing(true);
                    new Handler().postDelayed(() -> {
                        initData();
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initSkin(com.qianfanyun.skinlibrary.bean.config.Module module) {
        // A non-null module switches to mainTabBar, and a double tap on its centre triggers
        // fastScrollToTop.
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            mainTabBar.initData(module);
            mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    fastScrollToTop();
                }
            });
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns 0 before the refresh layout is bound or measured.
     */
    @Override
    public int getContentHeight() {
        // 这里是获取父级大小，用来确定recycleview等高度
        return srfRefresh == null ? 0 : srfRefresh.getMeasuredHeight();
    }

    @Override
    public void cleanCache() {

    }

}
