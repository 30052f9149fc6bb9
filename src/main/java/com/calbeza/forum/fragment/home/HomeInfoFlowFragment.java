/*
 * Shows a paged feed of modules for one tab or channel in a RecyclerView, with pull-to-refresh,
 * scroll-triggered loading of further pages and a disk cache of the first page. On first becoming
 * visible it registers on the event bus, builds the list, shows any cached first page at once, and
 * then requests fresh data. getData sends the current page number and cursor. A successful reply
 * either replaces the list (page 1) or appends to it, and then advances both values. When page 1
 * fails, the cached copy is shown instead. Swipe refresh, both scroll-to-top methods and a
 * matching ChannelRefreshEvent all call resetData before getData, so each refresh restarts from
 * page 1.
 */
package com.calbeza.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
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

public class HomeInfoFlowFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The pending request, kept so that resetData can cancel it before a new first-page request
     * starts.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    private InfoFlowDelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Page 1 means the next reply replaces the whole list and is written to the cache; any higher
     * page is appended.
     */
    private int mPage = 1;
    /**
     * "0" is sent for the first page; after each success it holds the cursor returned by the
     * server.
     */
    private String mCursor = "0";
    /**
     * Set when a request starts and cleared in onAfter; the scroll loader reads it through
     * isLoading so it does not start a second page load while one is pending.
     */
    private boolean isLoadingMore = false;
    /**
     * Follows hasModuleData of the last successful reply and tells the scroll loader whether to
     * request another page.
     */
    private boolean mHasMoreData = true;
    /**
     * Holds the cached first page read back when a first-page request fails.
     */
    private ModuleDataEntity.DataEntity mHomeDataCache;
    private ACache mACache;
    /**
     * Each tab has its own key, e.g. tabId 3 gives "homeInfo3", so tabs never overwrite each
     * other's cache.
     */
    private String mCacheKey;

    /**
     * Packs the four values into the arguments bundle; channelAuth is stored with putSerializable.
     */
    public static HomeInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        HomeInfoFlowFragment fragment = new HomeInfoFlowFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it is ready before initView reads the cache and before any reply
        // writes to it.
        mCacheKey = "homeInfo" + tabId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.d("initiald setUserVisibleHint ===>" + System.currentTimeMillis() + " " + getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onFirstUserVisible() {
        // The guard keeps a repeated call from registering this fragment on the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading(false);
        LogUtils.d("initiald onFirstUserVisible start===>" + System.currentTimeMillis() + " " + getClass().getName());
        // initData must run first because initView reads mACache, which initData creates.
        initData();
        initView();
        initListener();
        LogUtils.d("initiald onFirstUserVisible end===>" + System.currentTimeMillis() + " " + getClass().getName());
    }

    @Override
    protected void init() {
        super.init();
    }

    private void initData() {
        // On the first run call is still null, so this only sets page 1 and cursor "0".
        resetData();
        mACache = ACache.get(mContext);
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        if (isInChannel) {
            // Inside a channel, pull-to-refresh is turned off whenever isParentHaveData() returns
            // true.
            swipeRefreshLayout.setEnabled(!isParentHaveData());
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setRecycleChildrenOnDetach(true);//设置回收布局时，回收所有children view
        recyclerView.setLayoutManager(virtualLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes updated items swap in at once instead of cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's recycled view pool and the same
        // VirtualLayoutManager.
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        //加载缓存
        ModuleDataEntity.DataEntity cache = null;
        // A failed or unreadable cache read is only logged; cache stays null and the code falls
        // through to the plain network request.
        try {
            cache = (ModuleDataEntity.DataEntity) mACache.getAsObject(mCacheKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cache != null && cache.getFeed().size() > 0) { //缓存有数据，加载缓存，做刷新真正的请求
            LogUtils.d("ycc===>使用本地缓存");
            setCacheData(cache, true);
            swipeRefreshLayout.setRefreshing(true);
            //重置数据
            resetData();
            getData();
        } else { //没缓存，显示loading界面加载数据
            LogUtils.d("ycc===>请求网络数据");
            getData();
        }
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // 滚动监听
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
                // The flag and the loading footer are set before getData, so the footer shows
                // while the next page is fetched.
                isLoadingMore = true;
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                getData();
            }

            @Override
            public int getPreLoadOffset() {
                // Preload offset handed to the loader.
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the failed view calls getData without resetting; that view only
                // appears while mPage is still 1, so page 1 is requested again.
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

    /**
     * Sends tabId, channelId, mPage, mCursor, the saved "select_name" title (empty when unset) and
     * the area code, and handles the reply asynchronously.
     */
    private void getData() {
        isLoadingMore = true;
        String title = SpUtils.getInstance().getString("select_name", "");
        call = RetrofitUtils.getInstance().creatBaseApi(HomeService.class).
                getColumData(tabId, channelId, mPage, mCursor, title, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> model) {
                try {
                    //取消LoadingView
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    //更新脚布局的状态
                    if (model.getData().hasModuleData()) {//有更多数据
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                        mHasMoreData = true;
                    } else {//没有更多数据
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        mHasMoreData = false;
                    }
                    //列表刷新
                    if (mPage == 1) {
                        // An empty first page shows the empty view (inside a channel only when the
                        // parent has no data) and returns before mPage and mCursor change, so the
                        // next request is page 1 again.
                        if (!model.getData().hasModuleData()) {
                            if (isInChannel) {
                                if (!isParentHaveData()) {
                                    mLoadingView.showEmpty(false);
                                }
                            } else {
                                mLoadingView.showEmpty(false);
                            }
                            return;
                        }
                        delegateAdapter.cleanDataWithNotify();
                        delegateAdapter.addData(model.getData());
                        // Only page 1 is cached; later pages are never stored, so the cache always
                        // holds a first page.
                        mACache.put(mCacheKey, model.getData());
                        //悬浮按钮和分享信息
                        if (model.getData().getExt() != null) {
                            floatEntrance = FloatButtonHelper.getEntrance(model.getData().getExt().getFloat_btn(), mContext);
                            shareUrl = StringUtils.isEmpty(model.getData().getExt().getShare_url()) ? "" : model.getData().getExt().getShare_url();
                            shareTitle = !StringUtils.isEmpty(model.getData().getExt().getShare_title()) ? model.getData().getExt().getShare_title() : "";
                            shareModel = model.getData().getExt().getShare_model();
                        }
                        // Inside a channel the float button data is posted for the parent, and
                        // only while this fragment is visible; otherwise the fragment sets up its
                        // own button in flHolder.
                        if (isInChannel) {
                            if (isVisibleToUser) {
                                MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                            }
                        } else {
                            FloatButtonHelper.initFloatButton(floatEntrance, () -> {
                                openShareDialog(shareUrl, shareTitle, shareModel);
                            }, flHolder);
                        }
                    } else {
                        delegateAdapter.addData(model.getData());
                    }
                    // For example, after a page 1 success mPage becomes 2, and the next request
                    // sends the cursor from this reply.
                    mCursor = model.getData().getCursors();
                    mPage++;
                } catch (Exception e) {
                    // Any exception in the steps above is only logged, and the remaining steps are
                    // skipped, so mPage may not advance.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> model, int ret) {
                try {
                    // A ret of 1211 shows the empty view with the pai_topic_error text and skips
                    // the cache fallback.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(3);
                        // A first page with another ret falls back to the cache; with no cache,
                        // the failed view shows the model's ret.
                        if (mPage == 1) {//加载缓存
                            mHomeDataCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(mCacheKey);
                            if (mHomeDataCache != null) {
                                delegateAdapter.cleanDataWithNotify();
                                delegateAdapter.addData(mHomeDataCache);
                                LogUtils.e("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                mLoadingView.showFailed(false, model.getRet());//给出失败界面
                            }
                        } else { //下一页失败
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    // On a network failure the footer is marked failed; only page 1 tries the
                    // cache, and later pages keep their data with just the failed footer.
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    //1、判断本地有无缓存
                    if (mPage == 1) {
                        mHomeDataCache = (ModuleDataEntity.DataEntity) mACache.getAsObject(mCacheKey);
                        if (mHomeDataCache != null) {//有缓存给Cache数据
                            mLoadingView.dismissLoadingView();
                            delegateAdapter.cleanDataWithNotify();
                            delegateAdapter.addData(mHomeDataCache);
                            LogUtils.e("HomeFragment", "onError===>ACache get ASObjet");
                        } else {//无缓存显示Load错误界面
                            mLoadingView.showFailed(code);
                        }
                    } //判断加载第一页的错误
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (null != swipeRefreshLayout) {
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
     * Rewinds to page 1 and cursor "0", and cancels any pending request so an older reply cannot
     * be applied after a refresh.
     */
    private void resetData() {
        mPage = 1;
        mCursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 加载本地缓存
     *
     * @param dataEntity           缓存数据
     * @param scrollTotopAndNotify 是否滚动到顶部
     */
    private void setCacheData(ModuleDataEntity.DataEntity dataEntity, boolean scrollTotopAndNotify) {
        // Replaces the adapter's data with the cached entity; mPage is left unchanged.
        delegateAdapter.setData(dataEntity);
        delegateAdapter.setFooterState(4);
        if (scrollTotopAndNotify) {
            virtualLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        mCursor = dataEntity.getCursors();
        if (mLoadingView.isShowLoadingView()) {
            mLoadingView.dismissLoadingView();
        }
    }

    private void showLoadFailure(int code) { //加载失败
        mLoadingView.showFailed(false, code);
    }

    /**
     * 回到顶部,如果超过20条数据,则从第20条开始滚动到顶部,并刷新.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Far down the list, e.g. first visible item 150, the list jumps to item 20 first so
            // the smooth scroll back to 0 covers at most 20 items.
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);//先跳到第20条数据
            }
            recyclerView.smoothScrollToPosition(0);//然后加上动画再回去
            // Reload only when no refresh is already running; the one-second delay lets the scroll
            // animation finish before resetData and getData run.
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
    }

    /**
     * 直接跳到顶部,未在刷新时延迟刷新数据
     */
    @Override
    public void fastScrollToTop() {
        // Same as scrollToTop but without animation, and it also checks swipeRefreshLayout for
        // null.
        rvToTop();
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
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

    /**
     * 滚动到顶部。
     */
    private void rvToTop() {
        if (recyclerView != null) {
            //先通过LayoutManager找到当前显示的第一个item的position
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);//先跳到第20条数据
            }
            // Runs right after the jump to item 20, so the list ends at the top without an
            // animated pass.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void cleanCache() {
        if (mACache != null) {
            // Removes only this tab's cached first page; the next failed first-page request then
            // has no cache to fall back on.
            mACache.remove(mCacheKey);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_info_flow;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void initSkin(Module skin) {

    }

    @Override
    public void onRefresh() {
        // Passes the adapter to destoryNativeExpressADView before rewinding and reloading the
        // first page.
        destoryNativeExpressADView(delegateAdapter);
        resetData();
        getData();
    }

    /**
     * 刷新数据
     */
    public void onEvent(ChannelRefreshEvent event) {
        // Only a fragment inside a channel whose channelAuth tag equals the event's tag reloads:
        // it rewinds, jumps to the top, then requests page 1.
        if (isInChannel) {
            if (channelAuth != null) {
                if (event.getChannelTag().equals(channelAuth.getTag())) {
                    resetData();
                    rvToTop();
                    getData();
                }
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
        // Returns 0 while the RecyclerView is not bound.
        return recyclerView == null ? 0 : recyclerView.getMeasuredHeight();
    }

    @Override
    public void onDestroy() {
        // Passes the adapter to destoryNativeExpressADView and unregisters from the bus before the
        // base class is destroyed.
        destoryNativeExpressADView(delegateAdapter);
        LogUtils.d("HomeInfoFlowFragment===>ondestory");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

}
