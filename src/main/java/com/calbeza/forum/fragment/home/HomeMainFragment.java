/*
 * Shows a paged, module-based information feed in a swipe-to-refresh list, fetching pages from a
 * column API keyed by channel, page number, cursor, selected city and area code.
 * onFirstUserVisible registers on the event bus, builds the RecyclerView with a virtual layout
 * manager and a delegate adapter, wires the refresh, preload and retry listeners, then requests
 * the first page. getData is the single request path: page 1 replaces the adapter contents, caches
 * them, posts weather info and sets up the float button and share values, while later pages
 * append. If page 1 fails, the cached first page is shown instead. resetData runs before each
 * fresh load to rewind paging and cancel the in-flight call. A nested scroll listener pans the
 * images of full-screen items as they move through the list.
 */
package com.calbeza.forum.fragment.home;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.event.SelectCityEvent;
import com.calbeza.forum.event.TopWeatherEvent;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

public class HomeMainFragment extends BaseColumnFragment {

    /**
     * Most recent request, kept so resetData can cancel it before a fresh page-1 load starts.
     */
    Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    @BindView(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    private InfoFlowDelegateAdapter delegateAdapter;
    /**
     * Page 1 means the response replaces the list; any higher page appends. It is incremented only
     * after a successful response that is handled to the end.
     */
    private int mPage = 1;          // 用于加载更多标识加载的第几页
    private String cityName;
    private String mLocaltionCity;  // 定位城市

    /**
     * Cursor returned by the server with each page through getCursors and sent back with the next
     * request; it goes back to "0" together with mPage.
     */
    private String mCursor = "0";
    /**
     * Set true when the preloader asks for more and cleared in onAfter, so the preloader does not
     * start a second load-more while one is running.
     */
    private boolean isLoadingMore = false;
    /**
     * Updated from hasModuleData on each successful response and read by the preloader before it
     * asks for another page.
     */
    private boolean mHasMoreData = true;
    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;
    /**
     * Message code handled by viewPagerLoopHandler to turn off the refresh spinner after a delay.
     */
    public static final int REFRESH_ACTION = 3;

    private ScrollListener scrollListener;
    private VirtualLayoutManager virtualLayoutManager;
    private int tab_id;
    private int channelId;
    private boolean isInChannel;
    /**
     * First-page data read back from ACache when a page-1 request fails or returns an error code.
     */
    private ModuleDataEntity.DataEntity mHomeDataCache;
    private String lat = "";
    private String lng = "";
    private Animation famInAnimation;
    private Animation famOutAnimation;

    // 用于标识顶层是否展示天气组件
    private boolean isVisibleTopWeather;
    /**
     * Icon from the top weather module, stored only when no city has been selected.
     */
    private String topDefWeatherIcon;
    /**
     * SpUtils key set to true when either dialog button is pressed.
     */
    private static final String IS_LOCATION_DIAOLOG_OPENED = "is_location_dialog_opened";
    private Custom2btnDialog mDialog;
    private ACache mACache;

    /**
     * Handles only REFRESH_ACTION: it stops the spinner if it is still showing. Returning false
     * leaves the message unconsumed.
     */
    private Handler viewPagerLoopHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case REFRESH_ACTION:
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void cleanCache() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_main;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void initSkin(Module module) {

    }

    /**
     * Writes type, channelId, isInChannel and the channel auth object into the argument bundle
     * under the keys tab_id, channel_id, is_in_channel and channel_auth. The auth object is stored
     * as a Serializable.
     */
    public static HomeMainFragment newInstance(int type, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("tab_id", type);
        mBundle.putInt("channel_id", channelId);
        mBundle.putBoolean("is_in_channel", isInChannel);
        mBundle.putSerializable("channel_auth", auth);
        HomeMainFragment mHomeMainFragment = new HomeMainFragment();
        mHomeMainFragment.setArguments(mBundle);
        return mHomeMainFragment;
    }

    @Override
    protected void init() {
        super.init();
        LogUtils.e("HomeMainFragment", "init");
    }

    @Override
    public void onFirstUserVisible() {
        // Checking first prevents registering twice if this method runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading(false);
        LogUtils.e("HomeMainFragment", "onFirstUserVisible");
        resetData();
        // initView must run before initListener, because initListener attaches footer and click
        // listeners to the delegateAdapter that initView creates.
        initView();
        getSearchUrl();
        initListener();
        getData();              // 获取数据
    }

    private void initView() {
        try {
            // Builds the dialog and the ACache handle. The cache must exist before getData, since
            // every request path reads or writes it.
            mDialog = getDialog();
            mACache = ACache.get(mContext);
            virtualLayoutManager = new VirtualLayoutManager(mContext);
            virtualLayoutManager.setRecycleChildrenOnDetach(true);
            home_recyclerview.setLayoutManager(virtualLayoutManager);
            // The adapter shares the RecyclerView's recycled view pool and layout manager so its
            // sub-adapters can work inside one list.
            delegateAdapter = new InfoFlowDelegateAdapter(mContext, home_recyclerview.getRecycledViewPool(), virtualLayoutManager);
            // 给适配器添加点击事件
            delegateAdapter.setOnItemClickListener(new BaseQfDelegateAdapter.OnItemClickListener() {
                @Override
                public void itemClick(Object data, String id, int type, int type3) {
                    // type3 is used as an index into the adapter list to choose the sub-adapter
                    // that receives the inserted search recommendation.
                    delegateAdapter.insertSearchRecommend(id, type, (QfModuleAdapter) delegateAdapter.getAdapters().get(type3));
                }
            }, false);

            home_recyclerview.setAdapter(delegateAdapter);
            if (home_recyclerview.getItemAnimator() != null) {
                // A zero change duration makes change notifications redraw items at once, without
                // the cross-fade animation.
                home_recyclerview.getItemAnimator().setChangeDuration(0);
            }
            // The divider receives the adapter list, so it can place dividers by module.
            home_recyclerview.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));

            // Posting defers the read until after layout; read earlier, getHeight would still
            // return 0.
            home_recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    delegateAdapter.setRecyclerViewHeight(home_recyclerview.getHeight());
                }
            });

            //刷新颜色
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            if (isInChannel) {
                // Inside a channel, pull-to-refresh is disabled whenever the parent already has
                // data.
                swipeRefreshLayout.setEnabled(!isParentHaveData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    private void initListener() {
        try {
            // Pull-to-refresh destroys the native template ads first, then rewinds to page 1 and
            // fetches again.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // 销毁原生模板广告
                    destoryNativeExpressADView(delegateAdapter);
                    resetData();
                    getData();
                }
            });

            // The loader checks isLoading and hasMoreData before it calls getMoreData. Preload is
            // on, with an offset of 4.
            home_recyclerview.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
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
                    // Flag and footer state are set before the request, so the loader sees a load
                    // in progress right away.
                    isLoadingMore = true;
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

            delegateAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int action) {
                    // Only a tap on a failed footer retries. Because mPage was not advanced on
                    // failure, getData requests the same page again.
                    if (action == BaseQfDelegateAdapter.FOOTER_FAILED) {
                        getData();
                    }
                }
            });

            // The failed view and the empty view both switch back to the loading view and fetch
            // again with the current page and cursor.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 天气模块逻辑
     */
    private void setToolbarWeatherInfo(List<ModuleItemEntity> top) {
        // The first top item supplies the weather data. The event is posted only when the user has
        // selected a city. With no city, isVisibleTopWeather and topDefWeatherIcon are still
        // updated but nothing is sent. Example: an empty top list sets visible to false, and that
        // event goes out only if cityName is non-empty.
        TopWeatherEvent mTopWeatherEvent = new TopWeatherEvent();
        if (top.size() > 0) {
            isVisibleTopWeather = true;
            // getInfoFlowEntity returns null when the data is not a JSONObject. In that case
            // no icon is read.
            InfoFlowWeatherEntity infoFlowEntity = getInfoFlowEntity(top.get(0).getData(), InfoFlowWeatherEntity.class);
            if (!StringUtils.isEmpty(cityName)) {
                mTopWeatherEvent.setCityName(cityName);
            } else {
                // 用于获取顶部默认天气 topbar 的天气图标
                if (infoFlowEntity != null) {
                    topDefWeatherIcon = infoFlowEntity.getIcon();
                }
                mTopWeatherEvent.setCityName(mLocaltionCity);
            }
            if (infoFlowEntity != null) {
                mTopWeatherEvent.setIcon(infoFlowEntity.getIcon());
            }
        } else {
            isVisibleTopWeather = false;
        }
        mTopWeatherEvent.setVisible(isVisibleTopWeather);
        if (!StringUtils.isEmpty(cityName)) {
            MyApplication.getBus().post(mTopWeatherEvent);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The selected city is read fresh on every request, with an empty string as the default,
        // so a city change takes effect on the next load.
        cityName = SpUtils.getInstance().getString("select_name", "");
        // The first argument is always 1. The paging values mPage and mCursor come from the fields
        // that resetData rewinds.
        call = RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getColumData(1, channelId, mPage, mCursor, cityName, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                try {
                    // The height is refreshed on each response because the list may have been laid
                    // out or resized since the last request.
                    delegateAdapter.setRecyclerViewHeight(home_recyclerview.getHeight());

                    // 处理页面数据状态
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    // 获取回数据 解析显示数据 -- 集合类型
                    if (response.getData().hasModuleData()) {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                        mHasMoreData = true;
                    } else {
                        mHasMoreData = false;
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }

                    // 处理分页数据
                    if (mPage == 1) {
                        if (!response.getData().hasModuleData()) {
                            if (isInChannel) {
                                if (!isParentHaveData()) {
                                    mLoadingView.showEmpty(false);
                                }
                            } else {
                                mLoadingView.showEmpty(false);
                            }
                            return;
                        }
                        // Clearing before adding makes a page-1 load replace the list rather than
                        // append to it.
                        delegateAdapter.cleanDataWithNotify();
                        // 添加数据 -- 视图数据
                        addData(response.getData());

                        // 缓存首页第一个显示页的数据
                        mACache.put("home_fragment_cache_key", response.getData());
                        setToolbarWeatherInfo(response.getData().getTop());

                        ModuleDataEntity.DataEntity.ExtEntity ext = response.getData().getExt();
                        if (ext != null) {
                            ext.getWeather();
                        }
                        // A null ext leaves the float entrance empty and keeps the previous share
                        // values.
                        floatEntrance = ext == null ? null : FloatButtonHelper.getEntrance(ext.getFloat_btn(), mContext);
                        if (ext != null) {
                            shareUrl = StringUtils.isEmpty(ext.getShare_url()) ? "" : ext.getShare_url();
                            shareTitle = !StringUtils.isEmpty(ext.getShare_title()) ? ext.getShare_title() : "";
                            shareModel = ext.getShare_model();
                        }
                        // Inside a channel, the float button and share values go to the parent
                        // through SwitchFloatBtnEvent, and only while this page is visible.
                        // Standalone, the button is built here; with no entrance it falls back to
                        // the "dynamic" module from the skin config.
                        if (isInChannel) {
                            if (isVisibleToUser)
                                MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                        } else {
                            if (floatEntrance != null) {
                                FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);
                            } else {
                                Module module = ConfigProvider.getInstance(mContext).getModuleByType("dynamic");
                                if (module != null) {
                                    FloatButtonHelper.initFloatButton(module, null, flHolder, 0);
                                }
                            }
                        }
                    } else {
                        // 添加数据
                        addData(response.getData());
                    }
                    // Example: after page 1 succeeds, mPage becomes 2, and the next getData sends
                    // page 2 with the cursor just returned.
                    mCursor = response.getData().getCursors();
                    mPage++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                try {
                    // Return code 1211 shows the empty view with the pai_topic_error text instead
                    // of the cache or failure path.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(3);
                        // On page 1 the cached first page is shown if present; on later pages the
                        // failed footer lets the user retry the same page.
                        if (mPage == 1) {
                            mHomeDataCache = (ModuleDataEntity.DataEntity) mACache.getAsObject("home_fragment_cache_key");
                            if (mHomeDataCache != null) {
                                mLoadingView.dismissLoadingView();
                                delegateAdapter.cleanDataWithNotify();
                                addData(mHomeDataCache);
                                LogUtils.e("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                mLoadingView.showFailed(false, response.getRet());
                                // This replaces the failed-view listener set in initListener; the
                                // new one fetches again without first showing the loading view.
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            }
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    // A transport failure always marks the footer failed. Only page 1 falls back
                    // to the cached first page or the failed view.
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    delegateAdapter.setRecyclerViewHeight(home_recyclerview.getHeight());
                    if (mPage == 1) {
                        mHomeDataCache = (ModuleDataEntity.DataEntity) mACache.getAsObject("home_fragment_cache_key");
                        if (mHomeDataCache != null) {
                            mLoadingView.dismissLoadingView();
                            delegateAdapter.cleanDataWithNotify();
                            addData(mHomeDataCache);
                            LogUtils.e("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            mLoadingView.showFailed(ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                try {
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
     * 给适配器添加数据
     *
     * @param mHomeFragmentEntity
     */
    private void addData(ModuleDataEntity.DataEntity mHomeFragmentEntity) {
        // After new data, the full-screen positions may change, so the old scroll listener is
        // removed and a new one is built. This keeps at most one ScrollListener attached, and none
        // when there are no full-screen items.
        delegateAdapter.addData(mHomeFragmentEntity);
        if (scrollListener != null) {
            home_recyclerview.removeOnScrollListener(scrollListener);
        }
        int[] fullscreen = delegateAdapter.getFullScreenPosition();
        if (fullscreen.length > 0) {
            scrollListener = new ScrollListener(virtualLayoutManager, R.id.simpleDraweeView, fullscreen);
            home_recyclerview.addOnScrollListener(scrollListener);
        }
    }

    /**
     * For each full-screen adapter position whose view is attached and holds an ImageView with the
     * given id, it turns the image's vertical position in the list into an offset pair. From that
     * offset it sets an image matrix that pans the picture.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        private int[] indexs;
        private int id;
        private Matrix matrix = new Matrix();
        private Rect rect = new Rect();

        public ScrollListener(LinearLayoutManager mLinearLayoutManager, int id, int[] fullscreen) {
            super();
            this.layoutManager = mLinearLayoutManager;
            this.id = id;
            indexs = fullscreen;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            for (int index : indexs) {
                View v = layoutManager.findViewByPosition(index);
                if (v != null) {
                    float viewOff = v.getTop();
                    ImageView imageView = v.findViewById(id);
                    if (imageView != null) {
                        float y = viewOff + imageView.getTop();
                        int ivH = imageView.getHeight();
                        int vH = recyclerView.getHeight();
                        /* 根据图片在列表中的位置计算偏移比例 */
                        PointF pointF = null;
                        // Example with list height vH=1000 and image height ivH=400: y=700 is past
                        // 600, giving (1, 1.7); y=-100 gives (0, -0.1); y=300 gives 300/600=0.5,
                        // so (0.5, 0.5).
                        if (y > vH - ivH) {
                            pointF = new PointF(1, (y / vH) + 1);
                        } else if (y < 0) {
                            pointF = new PointF(0, (y / vH));
                        } else {
                            float offset = (float) (y / (double) (vH - ivH));
                            pointF = new PointF(offset, offset);
                        }
                        if (imageView.getDrawable() != null) {
                            Drawable drawable = imageView.getDrawable();

                            // The shared Rect keeps left and top at 0, so setting right and bottom
                            // makes the bounds equal the image view's size.
                            rect.right = imageView.getWidth();
                            rect.bottom = imageView.getHeight();

                            getTransform(matrix, rect, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), pointF.x, pointF.y);
                            imageView.setImageMatrix(matrix);
                        }
                    }
                }
            }
        }

        /**
         * Scales by the larger of the width and height ratios, so the drawable covers the bounds.
         * When height dominates, it pans horizontally by offsetX, clamped between width minus the
         * scaled width and 0. Otherwise it pans vertically. Example: bounds 1000x400, drawable
         * 500x500, vH 1000 gives scale 2 and scaled height 1000. offsetY 0.5 gives
         * dy=(400-1000)*0.5=-300, offsetY 1.7 gives dy=-1000+1000*0.3=-700, and offsetY -0.1 gives
         * dy=-1000*-0.1=100.
         */
        public Matrix getTransform(Matrix outTransform, Rect drawableBounds, int drawableIntrinsicWidth, int drawableIntrinsicHeight, float offsetX, float offsetY) {
            float dx = drawableBounds.left;
            float dy = drawableBounds.top;

            int vH = home_recyclerview.getHeight();

            float scale;
            float scaleX = drawableBounds.width() / (float) drawableIntrinsicWidth;
            float scaleY = drawableBounds.height() / (float) drawableIntrinsicHeight;
            if (scaleY > scaleX) {
                scale = scaleY;
                float width = drawableBounds.width() * 0.5f;
                float drawableScaledWidth = drawableIntrinsicWidth * scaleY;
                // 求偏移距离
                dx += Math.max(Math.min(width - ((drawableScaledWidth) * offsetX), 0.0f), drawableBounds.width() - drawableScaledWidth);
            } else {
                scale = scaleX;
                // Before the list has a height, the vertical shift is just the overflow times
                // offsetY.
                if (vH == 0) {
                    dy = (drawableBounds.height()
                            - (drawableIntrinsicHeight * scaleX)) * offsetY;
                } else {
                    if (offsetY > 1) {
                        dy = drawableIntrinsicHeight * (-scale) + vH * (2 - offsetY);
                    } else {
                        dy = (offsetY < 0 ? -vH
                                : drawableBounds.height()
                                - (drawableIntrinsicHeight * scaleX))
                                * offsetY;
                    }
                }
            }
            outTransform.setScale(scale, scale);
            // Adding 0.5 before the int cast rounds positive offsets to the nearest pixel.
            outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            return outTransform;
        }
    }

    /**
     * 处理刷新数据与下拉刷新动作事件
     *
     * @param event
     */
    public void onEvent(SelectCityEvent event) {
        // "refresh_data" reloads from page 1 at once. "refresh_action" only shows the spinner and
        // scrolls to top, and REFRESH_ACTION hides the spinner 2000 ms later. Because the spinner
        // is already on when scrollToTop runs, scrollToTop schedules no reload.
        if ("refresh_data".equals(event.getType())) {
            LogUtils.e("HomeMainFragment", "SelectCityEvent");
            resetData();
            getData();
        } else if ("refresh_action".equals(event.getType())) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                scrollToTop();
                viewPagerLoopHandler.sendEmptyMessageDelayed(REFRESH_ACTION, 2000);
            }
        }
    }

    public void onEvent(ChannelRefreshEvent event) {
        // Only a channel page whose auth tag matches the event's tag reloads; it jumps to the top
        // without animation before fetching.
        if (isInChannel && channelAuth != null && event.getChannelTag().equals(channelAuth.getTag())) {
            resetData();
            rvToTop();
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ads are destroyed and the bus listener is removed with the view, so events stop reaching
        // a fragment whose views are gone.
        destoryNativeExpressADView(delegateAdapter);
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Guarded again, since onDestroyView may already have unregistered.
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void scrollToTop() {           // 滑动到顶部
        if (home_recyclerview != null) {  // 置顶加入动画效果
            // Jumping to position 20 first when far down keeps the smooth scroll to the top short.
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.smoothScrollToPosition(0);
            // When not already refreshing, it shows the spinner and reloads page 1 after 1000 ms.
            // If a refresh is already running, only the scroll happens.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        getData();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    public void fastScrollToTop() {
        // Same as scrollToTop, but the jump to the top has no animation.
        rvToTop();
        if (swipeRefreshLayout != null) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        getData();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    private void rvToTop() {
        if (home_recyclerview != null) {
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.scrollToPosition(0);
        }
    }

    /**
     * 请求参数初始化
     */
    private void resetData() {
        // Rewinds the paging state and cancels the previous request, so a late response from it
        // cannot arrive after the fresh page-1 load has been started.
        mPage = 1;
        mCursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    private void getSearchUrl() {
    }

    private Custom2btnDialog getDialog() {
        // Both buttons set the IS_LOCATION_DIAOLOG_OPENED flag and close the dialog; the OK button
        // also opens the system settings screen.
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().putBoolean(IS_LOCATION_DIAOLOG_OPENED, true);
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().putBoolean(IS_LOCATION_DIAOLOG_OPENED, true);
                dialog.dismiss();
                Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(mIntent);
            }
        });
        return dialog;
    }

    private <T> T getInfoFlowEntity(Object data, Class clazz) {
        try {
            // Serializes the JSONObject back to text and parses it into the requested class.
            JSONObject o = (JSONObject) data;
            return (T) JSON.parseObject(o.toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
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
        // Returns 0 when the refresh layout is not bound, otherwise its last measured height.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

}
