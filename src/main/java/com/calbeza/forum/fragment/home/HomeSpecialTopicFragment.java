/*
 * Shows a topic or column feed in a pull-to-refresh nested list, loading one page from HomeService
 * when the fragment first becomes visible and again on every refresh. getData picks the endpoint
 * from sid, and its callback either renders the result, shows the empty view, or falls back to the
 * copy cached under TOPIC_CACHE_KEY when a first-page request fails. onResponseSuccess hands the
 * data to the adapter and, on page 1, sets the float button and share fields, caches fresh results
 * and posts bus events. initView must run before getData because the callback uses the views, the
 * adapter, mACache and the cache key that initView creates.
 */
package com.calbeza.forum.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.HomeSpecialTopicEvent;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.event.channel.TopicChildRefreshEvent;
import com.calbeza.forum.fragment.adapter.HomeSpecialTopicAdapter;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.calbeza.forum.wedgit.floatrecyclerview.ParentRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Implementing OnRefreshListener lets the swipe gesture call onRefresh directly.
 */
public class HomeSpecialTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    private HomeSpecialTopicAdapter adapter;
    private RecyclerView.OnScrollListener mOnScrollListener;
    private ParentRecyclerView parentRecyclerView;
    private QFSwipeRefreshLayout swipeRefreshLayout;

    private List<SpecialTopicChidFragment> mFragments;
    /**
     * getData sends this to the column endpoint, and page == 1 gates the empty check, the cache
     * fallback and the one-time ext handling. resetData puts it back to 1.
     */
    private int page = 1;
    private int sid;
    private int tid;
    /**
     * Set to true at the start of getData and cleared in onAfter.
     */
    private boolean isLoadingMore;
    /**
     * Cursor sent with column requests. Each successful response replaces it with getCursors(),
     * and resetData returns it to "0".
     */
    private String last_time = "0";
    private ACache mACache;
    /**
     * Stays null until initView builds it: from sid when sid is positive, otherwise from tabId.
     * For example, sid 12 gives "special_topic_cache_key_sid12".
     */
    private String TOPIC_CACHE_KEY = null;
    /**
     * Holds the latest request so resetData can cancel it before getData replaces it.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    public static HomeSpecialTopicFragment newInstance(Bundle args) {
        HomeSpecialTopicFragment topicFragment = new HomeSpecialTopicFragment();
        topicFragment.setArguments(args);
        return topicFragment;
    }

    /**
     * Of these keys, only "sid" is read back in this class, in initView.
     */
    public static HomeSpecialTopicFragment newInstance(int tab_id, int id, int sid, boolean is_in_channel, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tab_id);
        bundle.putInt("channel_id", id);
        bundle.putInt("sid", sid);
        bundle.putBoolean("is_in_channel", is_in_channel);
        bundle.putSerializable("channel_auth", channelAuth);
        return HomeSpecialTopicFragment.newInstance(bundle);
    }

    /**
     * Registration is checked first, so a repeated first-visible call does not register twice. The
     * views and cache key must exist before getData's callback touches them.
     */
    @Override
    public void onFirstUserVisible() {
        //注册订阅者
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading(false);
        initView();
        initListeners();
        getData();
    }

    @Override
    protected void init() {
        super.init();
        // A silent loading state is shown until onFirstUserVisible switches to the normal loading
        // view.
        mLoadingView.showSlientLoading(false);
    }

    private void initView() {
        if (getArguments() != null) {
            sid = getArguments().getInt("sid");
        }
        swipeRefreshLayout = (QFSwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        parentRecyclerView = (ParentRecyclerView) getViewRoot().findViewById(R.id.parent_recyclerview);
        parentRecyclerView.initLayoutManager();
        // The child fragment manager is passed so the adapter can host SpecialTopicChidFragment
        // pages inside this fragment.
        adapter = new HomeSpecialTopicAdapter(mContext, tabId, sid, getChildFragmentManager());
        parentRecyclerView.setAdapter(adapter);
        // Outside a channel, pull-to-refresh is enabled only while item 0 is the first visible
        // item, so pulling down mid-list scrolls instead of refreshing. The listener is attached
        // only when a page has head content.
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    if (recyclerView.getLayoutManager() != null) {
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        swipeRefreshLayout.setEnabled(firstVisibleItemPosition == 0);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            }
        };

        mACache = ACache.get(mContext);
        if (sid > 0) {
            TOPIC_CACHE_KEY = "special_topic_cache_key_sid" + sid;
        } else {
            TOPIC_CACHE_KEY = "special_topic_cache_key_tab_id" + tabId;
        }

        // Inside a channel, this fragment's own refresh is turned off whenever the parent already
        // has data.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isParentHaveData());
        }

    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The spinner is shown at once and the reload runs 500 ms later. The isRefreshing guard keeps
     * repeated taps from queueing several delayed reloads.
     */
    @Override
    public void scrollToTop() {
        try {
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetData();
                        getData();
                    }
                }, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves exactly like scrollToTop: spinner first, then a reset and reload after 500 ms.
     */
    @Override
    public void fastScrollToTop() {
        try {
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetData();
                        getData();
                    }
                }, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cleanCache() {
        if (mACache != null) {
            mACache.remove(TOPIC_CACHE_KEY);
        }
    }


    public void getData() {
        isLoadingMore = true;
        String selectCity = SpUtils.getInstance().getString("select_name", "");
        // With a positive sid, the subject index is fetched with fixed arguments, ignoring page
        // and last_time. Otherwise the column endpoint gets tabId, channelId, page, the cursor,
        // the saved city name (empty if none is stored) and the area code.
        if (sid > 0) {
            //专题
            call = RetrofitUtils.getInstance()
                    .creatBaseApi(HomeService.class)
                    .getSubjectIndex(sid, 0, 1, "0");
        } else {
            //其它
            call = RetrofitUtils.getInstance()
                    .creatBaseApi(HomeService.class)
                    .getColumData(tabId, channelId, page, last_time, selectCity, ValueUtils.INSTANCE.getAreaCode());
        }
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    //下载成功，隐藏下拉刷新
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    mLoadingView.dismissLoadingView();
                    //头部有无内容
                    if (page == 1 && headIsNull(result.getData())) {
                        if (!result.getData().hasModuleData() && (result.getData().getExt() == null || (result.getData().getExt().getTabs().size() == 0 && result.getData().getExt().getInfo() == null))) {
                            if (isInChannel) {
                                if (!isParentHaveData()) {
                                    mLoadingView.showEmpty(false);
                                }
                            } else {
                                mLoadingView.showEmpty(false);
                            }
                            return;
                        }
                        // A head-less page keeps refresh enabled and drops the scroll listener,
                        // since there is no header to scroll past.
                        parentRecyclerView.setHeadIsNull(true);
                        if (!isInChannel) {
                            swipeRefreshLayout.setEnabled(true);
                        }
                        parentRecyclerView.removeOnScrollListener(mOnScrollListener);
                    } else {
                        // Removing before adding keeps the listener attached exactly once across
                        // repeated loads.
                        parentRecyclerView.removeOnScrollListener(mOnScrollListener);
                        parentRecyclerView.addOnScrollListener(mOnScrollListener);
                        parentRecyclerView.setHeadIsNull(false);
                    }
                    ModuleDataEntity.DataEntity dataRetEntity = result.getData();
                    // Saved so the next column request continues from this cursor.
                    last_time = dataRetEntity.getCursors();
                    // true marks this as network data, so onResponseSuccess caches it.
                    onResponseSuccess(dataRetEntity, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                try {
                    // For ret 1211, the topic error text is shown and the cache is not consulted.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        // Any other code on page 1 shows the cached copy if one exists, without
                        // saving it again. If there is no copy, a failure view appears whose click
                        // restarts loading.
                        if (page == 1) {
                            ModuleDataEntity.DataEntity dataRetEntity = (ModuleDataEntity.DataEntity) mACache.getAsObject(TOPIC_CACHE_KEY);
                            if (dataRetEntity != null) {
                                mLoadingView.dismissLoadingView();
                                onResponseSuccess(dataRetEntity, false);
                            } else {
                                mLoadingView.showFailed(false, result.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        getData();
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    //下载失败，隐藏下拉刷新
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Transport failures on page 1 use the same cache fallback and retry view as
                    // onOtherRet, with errorType shown instead of the ret code.
                    if (page == 1) {
                        ModuleDataEntity.DataEntity dataRetEntity = (ModuleDataEntity.DataEntity) mACache.getAsObject(TOPIC_CACHE_KEY);
                        if (dataRetEntity != null) {
                            mLoadingView.dismissLoadingView();
                            onResponseSuccess(dataRetEntity, false);
                        } else {
                            mLoadingView.showFailed(false, errorType);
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
            public void onAfter() {
                // Hides the spinner again and clears the flag set at the start of getData.
                try {//下载结束，隐藏下拉刷新
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True only when top, head and cover lists are all null or empty. A null ext counts as having
     * no covers.
     */
    private boolean headIsNull(ModuleDataEntity.DataEntity dataEntity) {
        return (dataEntity.getTop() == null || dataEntity.getTop().size() == 0)
                && (dataEntity.getHead() == null || dataEntity.getHead().size() == 0)
                && (dataEntity.getExt() == null || dataEntity.getExt().getInfo() == null || dataEntity.getExt().getInfo().getCovers() == null || dataEntity.getExt().getInfo().getCovers().size() == 0);
    }

    /**
     * A null entity is ignored. Otherwise the adapter always receives the data, while ext
     * handling, caching and the topic event happen only on page 1.
     */
    private void onResponseSuccess(ModuleDataEntity.DataEntity dataRetEntity, boolean isSave) {
        if (dataRetEntity == null) {
            return;
        }
        adapter.setDataEntity(dataRetEntity);
        ModuleDataEntity.DataEntity.ExtEntity extEntity = null;

        if (page == 1) {//只加载一次
            extEntity = dataRetEntity.getExt();
            if (extEntity != null) {
                //浮动按钮
                floatEntrance = FloatButtonHelper.getEntrance(dataRetEntity.getExt().getFloat_btn(), mContext);
                // Empty share values are stored as "" rather than null.
                shareUrl = StringUtils.isEmpty(dataRetEntity.getExt().getShare_url()) ? "" : dataRetEntity.getExt().getShare_url();
                shareTitle = StringUtils.isEmpty(dataRetEntity.getExt().getShare_title()) ? "" : dataRetEntity.getExt().getShare_title();
                shareModel = dataRetEntity.getExt().getShare_model();
                // Inside a channel, the float button and share data are posted as a
                // SwitchFloatBtnEvent, and only while visible, so the container shows them.
                // Standalone, the fragment builds its own float button in flHolder, and clicking
                // it opens the share dialog.
                if (isInChannel) {
                    if (isVisibleToUser)
                        MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                } else
                    FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);
            }
            // Cache fallbacks pass false, so a cached copy is never written back over itself.
            if (isSave) {
                //缓存
                mACache.put(TOPIC_CACHE_KEY, dataRetEntity);
            }

            // extEntity may be null here when the response had no ext.
            if (sid > 0) {
                //专题
                MyApplication.getBus().post(new HomeSpecialTopicEvent(extEntity));
            }

        }
    }


    @Override
    public void onRefresh() {

        resetData();
        getData();
        MyApplication.getBus().post(new TopicChildRefreshEvent());

    }


    /**
     * Cancelling stops the pending request before the next getData replaces call.
     */
    public void resetData() {
        page = 1;
        last_time = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Refreshes only inside a channel with auth data, and only when the event's tag equals this
     * channel's tag.
     */
    public void onEvent(ChannelRefreshEvent event) {
        if (isInChannel && channelAuth != null) {
            if (event.getChannelTag().equals(channelAuth.getTag()))
                onRefresh();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_special_topic;
    }

    @Override
    public View getScrollableView() {
        // No scrollable view is exposed to the caller.
        return null;
    }

    @Override
    public void initSkin(com.qianfanyun.skinlibrary.bean.config.Module module) {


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
        // Reports 0 until initView has found the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    /**
     * Unregisters from the bus before the base class tears down, matching the registration in
     * onFirstUserVisible.
     */
    @Override
    public void onDestroy() {
        //注销订阅者
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

}
