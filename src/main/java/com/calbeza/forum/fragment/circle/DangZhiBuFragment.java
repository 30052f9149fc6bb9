/*
 * Shows a tribe page: a collapsing header of info-flow modules above a tabbed pager of
 * DangZhiBuChildFragment pages, with a skinnable tab bar. init wires the views, then either loads
 * the tribe given in the arguments through getData, or first asks getMyTribeStatus for the user's
 * tribe and goes on to getData only when the returned tribe_id is non-zero. getData refills the
 * header on each success but builds the tabs only once, guarded by hasInitFragment; later calls
 * refresh the selected child page instead. Pull-to-refresh repeats the same path, and each
 * request's onAfter stops the refresh spinner.
 */
package com.calbeza.forum.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.TribeService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.MyTribeStatusEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import retrofit2.Call;

/**
 * 当前支部
 */
public class DangZhiBuFragment extends BaseHomeFragment {


    /**
     * Passes a tribe id, so init skips the membership lookup and loads that tribe directly;
     * fromMainActivity hides the back button and stops the button handlers from finishing the top
     * activity.
     */
    public static DangZhiBuFragment newInstance(int tribe_id, boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tribe_id", tribe_id);
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves tribe_id out of the arguments; init tests for that missing key and asks
     * getMyTribeStatus which tribe to load.
     */
    public static DangZhiBuFragment newInstance(boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srfRefresh;

    @BindView(R.id.heard_recycleview)
    CustomRecyclerView heardRecycleview;

    /**
     * Delegate adapter for the header modules; it is cleared and refilled on each getData success
     * that carries non-empty modules.
     */
    private BaseQfDelegateAdapter adapter;
    /**
     * Child pages built once by getData, in the same order as the pager pages, so
     * current_selection_postion indexes into it.
     */
    List<BaseFragment> fragments;
    @BindView(R.id.nest_empty)
    NestedScrollView nestEmpty;
    @BindView(R.id.ll_topbar)
    LinearLayout ll_topbar;
    @BindView(R.id.view_bar)
    View view_bar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    /**
     * Not-joined dialog, built at most once and shown again whenever the status lookup reports
     * tribe_id 0 on a later refresh.
     */
    private CommonDialog mDialog;

    /**
     * While false, each getData success tries to build the tabs; once true, getData refreshes the
     * current child page instead.
     */
    private boolean hasInitFragment = false;
    /**
     * Index of the selected pager page, -1 until tabs exist; getData refreshes a child only when
     * it is not -1.
     */
    private int current_selection_postion = -1;
    /**
     * Tribe sent to the index request; it comes from the arguments or from getMyTribeStatus, where
     * 0 means the user has joined none.
     */
    private int tribe_id = -1;
    private boolean fromMainActivity;

    @Override
    protected void init() {
        // Registered for the whole fragment lifetime; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        // Both factories put this key, so the unboxing cast finds a value when the fragment is
        // made through them.
        fromMainActivity = (boolean) getArguments().get("fromMainActivity");
        srfRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same branch as the first load: without a tribe_id argument the membership is
                // looked up again, so a user who joined in the meantime gets their tribe.
                if (getArguments().get("tribe_id") == null) {
                    getMyTribeStatus();
                } else {
                    getData();
                }
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        heardRecycleview.setLayoutManager(layoutManager);
        // 解决数据刷新后导致的闪烁
        RecyclerView.ItemAnimator animator = heardRecycleview.getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0);
        }
        // addExtraSingleData is left empty, so only the modules passed to addData are shown.
        adapter = new BaseQfDelegateAdapter(ApplicationUtils.getTopActivity(), heardRecycleview.getRecycledViewPool(), layoutManager) {
            @Override
            protected void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {
            }
        };
        heardRecycleview.setAdapter(adapter);
        heardRecycleview.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0);
                // any collapse gives a negative offset and disables it, so the swipe does not
                // compete with the collapse.
                if (verticalOffset >= 0) {
                    srfRefresh.setEnabled(true);
                } else {
                    srfRefresh.setEnabled(false);
                }

                // Before the header is laid out its height is 0, which would make the computed
                // range negative, so the range and the top bar are left alone.
                if (heardRecycleview.getHeight() == 0) {
                    return;
                }

                // Overrides AppBarLayout's private totalScrollRange by reflection so the header
                // collapses only until 45dp plus the status bar remain visible; e.g. a 600px
                // header, 45dp = 135px at density 3 and a 75px status bar give a range of 390px. A
                // failed reflective write is only printed and the default range stays.
                try {
                    Field field = appBar.getClass().getDeclaredField("totalScrollRange");
                    field.setAccessible(true);
                    field.setInt(appBar, heardRecycleview.getHeight() - DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 45) - ScreenUtils.getStatusBarHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the pinned top bar once the visible part of the header shrinks to that
                // same 45dp plus status bar; with the numbers above, an offset of -390 or lower
                // makes it visible.
                if (verticalOffset + heardRecycleview.getHeight() <= DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 45) + ScreenUtils.getStatusBarHeight()) {
                    ll_topbar.setVisibility(View.VISIBLE);
                } else {
                    ll_topbar.setVisibility(View.GONE);
                }
            }
        });
        // The loading view stays until a callback replaces it: success paths dismiss it, the
        // not-joined case shows the empty view, and failures show the failed view.
        mLoadingView.showLoading(false);
        if (getArguments().get("tribe_id") == null) {
            getMyTribeStatus();
        } else {
            // Stored in the field so getData and the child pages use the requested tribe.
            tribe_id = (int) getArguments().get("tribe_id");
            getData();
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When hosted by the main activity the back button is hidden and the activity is
                // never finished here.
                if (ApplicationUtils.getTopActivity() != null && !fromMainActivity) {
                    ApplicationUtils.getTopActivity().finish();
                }
            }
        });
        if (fromMainActivity) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server which tribe the user belongs to and stores it in tribe_id. A non-zero id
     * goes straight to getData; 0 shows the alert dialog and an empty view whose text is the alert
     * message. Both failure callbacks show the failed view with a retry that repeats this lookup,
     * and onAfter stops the refresh spinner in every outcome.
     */
    private void getMyTribeStatus() {
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).getMyTribeStatus().enqueue(new QfCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> myTribeStatusEntityBaseEntity) {
                MyTribeStatusEntity myTribeStatusEntity = myTribeStatusEntityBaseEntity.getData();
                tribe_id = myTribeStatusEntity.tribe_id;
                // 没有加入任何部，就显示dialog
                if (tribe_id == 0) {
                    mLoadingView.dismissLoadingView();
                    if (mDialog == null) {
                        // The dialog is built only when the alert has exactly two buttons: index 0
                        // becomes cancel and index 1 confirm. With any other count no dialog
                        // appears and only the empty view is shown.
                        if (myTribeStatusEntity.alert_obj.buttons.size() == 2) {
                            mDialog = new CommonDialog.Builder(ApplicationUtils.getTopActivity())
                                    .view(R.layout.dialog_custom)
                                    .setStyle(R.style.DialogTheme)
                                    .setContent(R.id.content, myTribeStatusEntity.alert_obj.message)
                                    .setCancelTouchout(false)
                                    .setCancel(R.id.cancel, myTribeStatusEntity.alert_obj.buttons.get(0).text, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each button dismisses the dialog, opens that
                                            // button's direct target, then closes the top activity
                                            // unless this fragment sits in the main activity.
                                            mDialog.dismiss();
                                            Utils.jumpIntent(mContext, myTribeStatusEntity.alert_obj.buttons.get(0).direct, false);
                                            if (ApplicationUtils.getTopActivity() != null && !fromMainActivity) {
                                                ApplicationUtils.getTopActivity().finish();
                                            }
                                        }
                                    })
                                    .setConfirm(R.id.ok, myTribeStatusEntity.alert_obj.buttons.get(1).text, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mDialog.dismiss();
                                            Utils.jumpIntent(mContext, myTribeStatusEntity.alert_obj.buttons.get(1).direct, false);
                                            if (ApplicationUtils.getTopActivity() != null && !fromMainActivity) {
                                                ApplicationUtils.getTopActivity().finish();
                                            }
                                        }
                                    }).build();
                        }
                    }

                    // Shown on every not-joined result, including repeat refreshes, because the
                    // dialog instance is kept.
                    if (mDialog != null) {
                        mDialog.show();
                    }

                    mLoadingView.showEmpty(0, myTribeStatusEntity.alert_obj.message, DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 50));
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the empty view follows the second button's target, the same
                            // as the dialog's confirm action; with fewer than two buttons the tap
                            // does nothing.
                            if (myTribeStatusEntity.alert_obj.buttons.size() > 1) {
                                Utils.jumpIntent(mContext, myTribeStatusEntity.alert_obj.buttons.get(1).direct, false);
                                if (ApplicationUtils.getTopActivity() != null && !fromMainActivity) {
                                    ApplicationUtils.getTopActivity().finish();
                                }
                            }
                        }
                    });
                } else {
                    getData();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> myTribeStatusEntityBaseEntity, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMyTribeStatus();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<MyTribeStatusEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMyTribeStatus();
                    }
                });
            }

            @Override
            public void onAfter() {
                srfRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dang_zhi_bu;
    }

    /**
     * Only logs; data loading already starts in init.
     */
    @Override
    public void onFirstUserVisible() {
        LogUtils.e("dangzhibu=================onFirstUserVisible");
    }


    @Override
    public void cleanCache() {

    }

    /**
     * Records the latest hidden state passed to onHiddenChanged.
     */
    boolean isHiden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("onHiddenChanged" + hidden);
        isHiden = hidden;
    }


    /**
     * Loads the tribe's home data for tribe_id. On success it replaces the header modules and
     * title when the data has any top or head modules, then builds the tabs the first time or
     * refreshes the selected child later. Failures show a retry that calls getData again, and
     * onAfter stops the refresh spinner.
     */
    private void getData() {
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).index(tribe_id, "", "1", "0").enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                LogUtils.e(dataEntityBaseEntity.toString());
                mLoadingView.dismissLoadingView();
                // The check accepts a non-empty top list or head list, but only the head list is
                // added to the adapter; when both are empty the previous header stays as it was.
                if (dataEntityBaseEntity.getData() != null && ((dataEntityBaseEntity.getData().getTop() != null && dataEntityBaseEntity.getData().getTop().size() > 0) || (dataEntityBaseEntity.getData().getHead() != null && dataEntityBaseEntity.getData().getHead().size() > 0))){
                    // Cleared first so repeated refreshes replace the modules rather than append
                    // to them.
                    adapter.cleanData();
                    adapter.addData(dataEntityBaseEntity.getData().getHead());
                    if (dataEntityBaseEntity.getData().getExt() != null) {
                        mainTabBar.setTitle(dataEntityBaseEntity.getData().getExt().getTitle());
                    }
                }
                if (!hasInitFragment) {
                    // A missing data body or extension block is treated as having no tabs.
                    List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> list = (dataEntityBaseEntity.getData() != null && dataEntityBaseEntity.getData().getExt() != null) ? dataEntityBaseEntity.getData().getExt().getTabs() : null;
                    // With no tabs the empty placeholder is shown and hasInitFragment stays false,
                    // so the next successful getData tries to build them again.
                    if (list != null && list.size() > 0) {
                        viewpager.setVisibility(View.VISIBLE);
                        nestEmpty.setVisibility(View.GONE);
                        fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs bean : list) {
                            // Each child gets its own tab id plus the current tribe_id.
                            DangZhiBuChildFragment fragment = DangZhiBuChildFragment.newInstance(bean.getTab_id(), tribe_id);
                            fragments.add(fragment);
                            titles.add(bean.getTab_name());
                        }
                        viewpager.setAdapter(new DangZhiBuChildAdapter(getChildFragmentManager(), fragments, titles));
                        tabLayout.setViewPager(viewpager);
                        // Keeping every page alive lets a later refresh call refrishData on any
                        // stored child fragment.
                        viewpager.setOffscreenPageLimit(list.size());
                        // Selection starts at page 0 and the listener below keeps it current, so a
                        // refresh targets the page the user is looking at.
                        current_selection_postion = 0;
                        viewpager.setCurrentItem(0);
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                current_selection_postion = position;

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        hasInitFragment = true;
                    } else {
                        viewpager.setVisibility(View.GONE);
                        nestEmpty.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Uses the list built on first load; the cast holds because only
                    // DangZhiBuChildFragment instances are added to it.
                    if (current_selection_postion != -1) {
                        ((DangZhiBuChildFragment) fragments.get(current_selection_postion)).refrishData();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {
                srfRefresh.setRefreshing(false);
            }


        });
    }

    /*皮肤设置*/
    @Override
    public void initSkin(final Module module) {
        // Falls back to the configured tribe module when none is passed; with no module at all the
        // skin is left unchanged.
        Module modulesb = module;
        if (modulesb == null) {
            modulesb = ConfigProvider.getInstance(ApplicationUtils.getTopActivity()).getModuleByType("tribe");
        }
        if (modulesb == null) {
            return;
        }
        final Module finalModule = modulesb;
        //一定要初始化
        mainTabBar.initData(finalModule);
        if (modulesb != null) {
            // Empty entries are dropped before parsing; e.g. bar colors {"#FF0000", "", "#0000FF"}
            // yield two colors and a left-to-right gradient, a single color gives a solid fill,
            // and none falls back to the app main color. Color.parseColor throws on a string it
            // cannot parse.
            String[] colors = finalModule.getBar_color();
            List<String> notEmptyColorList = new ArrayList<>();
            for (int i = 0; i < colors.length; i++) {
                if (!TextUtils.isEmpty(colors[i])) {
                    notEmptyColorList.add(colors[i]);
                }
            }
            int len = notEmptyColorList.size();
            int retColors[] = new int[len];
            for (int i = 0; i < notEmptyColorList.size(); i++) {
                retColors[i] = Color.parseColor(notEmptyColorList.get(i));
            }
            if (len > 1) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        retColors);
                mainTabBar.setBackground(gradientDrawable);
            } else if (len == 1) {
                ColorDrawable drawable = new ColorDrawable(retColors[0]);
                mainTabBar.setBackground(drawable);
            } else {
                ColorDrawable drawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                mainTabBar.setBackground(drawable);
            }


            // Runs once after layout: the listener removes itself, sizes the status-bar spacer to
            // the status bar height and paints it with the same color rule as the tab bar, so both
            // strips match.
            view_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 状态栏占位高度设为状态栏高度
                    ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view_bar.getLayoutParams();
                    linearParams.height = ScreenUtils.getStatusBarHeight();
                    view_bar.setLayoutParams(linearParams);
                    if (finalModule != null) {
                        String[] colors = finalModule.getBar_color();
                        List<String> notEmptyColorList = new ArrayList<>();
                        for (int i = 0; i < colors.length; i++) {
                            if (!TextUtils.isEmpty(colors[i])) {
                                notEmptyColorList.add(colors[i]);
                            }
                        }
                        int len = notEmptyColorList.size();
                        int retColors[] = new int[len];
                        for (int i = 0; i < notEmptyColorList.size(); i++) {
                            retColors[i] = Color.parseColor(notEmptyColorList.get(i));
                        }
                        if (len > 1) {
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                    retColors);
                            view_bar.setBackground(gradientDrawable);
                        } else if (len == 1) {
                            ColorDrawable drawable = new ColorDrawable(retColors[0]);
                            view_bar.setBackground(drawable);
                        } else {
                            ColorDrawable drawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                            view_bar.setBackground(drawable);
                        }

                    }
                }
            });
        }
    }

    /**
     * 将object对象转换为toclass对象
     */
    public static <T> T getInfoFlowEntity(Object object, Class toclass) {
        T entity;
        try {
            // Round-trips through JSON text: the object must be a fastjson JSONObject, which is
            // serialised and parsed into toclass. Any other type raises ClassCastException and
            // yields null, while parse errors are not caught.
            entity = (T) JSON.parseObject(((JSONObject) object).toJSONString(), toclass);
            return entity;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Left empty, like cleanCache and fastScrollToTop: these requests have no effect on this
     * screen.
     */
    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }


    /**
     * Receives LoginEvent from the bus registered in init; nothing is done with it.
     */
    public void onEventMainThread(LoginEvent loginEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus drops this fragment once it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

}
