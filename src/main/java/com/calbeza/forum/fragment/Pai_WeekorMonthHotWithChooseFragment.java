/*
 * Shows a two-column grid of popular posts for today, this week or this month, and lets the user
 * switch between the three from a title dropdown. newInstance stores the period and tab type as
 * arguments, and init reads them back. init builds the list and loads page 1 through getData, and
 * load-more calls getData again with the current dateType. Picking a period in the popup clears
 * the list, resets the page to 1 and requests again. The fragment is registered on the app event
 * bus from init until onDestroy so that like changes made elsewhere update the shown items.
 */
package com.calbeza.forum.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.adapter.PaiHotVedioAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.PaiLikeEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 热门列表，可在今日、本周、本月热门之间切换
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView refreshRecycleView;
    private PaiHotVedioAdapter paiHotVedioAdapter;
    /**
     * Index into type_str (0 day, 1 week, 2 month), also sent as the type of the hot list request;
     * the popup handlers overwrite it and load-more reuses it.
     */
    private int dateType;//日期类型
    public static final String TYPE_2 = "type";
    /**
     * Titles are indexed by TYPE_DAY, TYPE_WEEK and TYPE_MONTH, so their order must match those
     * constants.
     */
    private static final String[] type_str = {"今日热门", "本周热门", "本月热门"};
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    TextView tvCenter;
    /**
     * Replaced in init by the "tabType" argument when arguments exist, so the field value only
     * holds for a fragment built without newInstance.
     */
    StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType = StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB; //从home过来的还是其他
    public static final int TRYAGAIN = 1;

    /**
     * Both values go into the arguments Bundle as Serializable, and init casts them back with the
     * same keys.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int dateType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateType", dateType);
        bundle.putSerializable("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; the bus then delivers PaiLikeEvent and
        // PaiNewLikeEvent to the handlers below.
        MyApplication.getBus().register(this);
        // Must run before getData, which reads the page from refreshRecycleView and fills
        // paiHotVedioAdapter in its callback.
        initView();
        mLoadingView.showLoading(true);
        if (getArguments() != null) {
            // The int was boxed to Integer by putSerializable, so this cast unboxes it.
            dateType = (Integer) getArguments().getSerializable("dateType");
            tabType = (StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE) getArguments().getSerializable("tabType");
        }
        getData(dateType);
    }

    public void initView() {
        // Two staggered columns; with GAP_HANDLING_NONE the layout manager does not move items
        // around to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//调用该方法，设置为GAP_HANDLING_NONE
        refreshRecycleView.setLayoutManager(layoutManager);
        paiHotVedioAdapter = new PaiHotVedioAdapter(R.layout.item_home_fragment_topic_content, new ArrayList<>());
        refreshRecycleView.getRecycleView().setBackgroundColor(getContext().getResources().getColor(R.color.color_f2f2f2));
        // Pull-to-refresh is off, so new data arrives only through load-more or a period change
        // from the popup; the page size is 20 items.
        refreshRecycleView
                .setRefreshEnable(false)

                .setAdapter(paiHotVedioAdapter, new PullRefreshRecycleView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(int page, int pageSize) {
                        getData(dateType);
                    }
                })
                .setmPageSize(20);


        // Starting on page 1 makes the first successful response replace the adapter data instead
        // of appending to it.
        refreshRecycleView.setmPage(1);

    }

    /**
     * 切换日期弹框
     *
     * @param view
     * @param first  第一个日期
     * @param second 第二个日期
     */
    private void showTodayHotPopWindow(TextView view, int first, int second) {
        // The popup offers the two periods other than the current one, for example from the week
        // view first=0 and second=2 give "今日热门" and "本月热门".
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popwindow_hot_with_choose, null);
        TextView tv_first = inflate.findViewById(R.id.tv_first);
        TextView tv_second = inflate.findViewById(R.id.tv_second);
        tv_first.setText(type_str[first]);
        tv_second.setText(type_str[second]);
        // The last argument makes the popup focusable, so it takes touches until it is dismissed.
        final PopupWindow popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true); //点击需要获取焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//如果不加，点击popup其他区域无法取消
        popupWindow.showAsDropDown(view);//在控件下面弹出
        tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the list and resetting the page before getData makes onSuc take its
                // page 1 branch and replace the data with the new period's feed.
                paiHotVedioAdapter.clear();
                refreshRecycleView.setmPage(1);
                // dateType is updated before the request so that later load-more calls ask for the
                // same period.
                dateType = first;
                mLoadingView.showLoading(true);
                getData(first);
                tvCenter.setText(type_str[dateType]);
                popupWindow.dismiss();
            }
        });
        tv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the first option, with the second period.
                paiHotVedioAdapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = second;
                mLoadingView.showLoading(true);
                getData(second);
                tvCenter.setText(type_str[dateType]);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai__weekor_month_hot_with_choose;
    }


    @Override
    public void onFirstUserVisible() {

    }

    /**
     * 按日期类型请求热门列表
     */
    private void getData(int type) {
        // Requests the current page of refreshRecycleView for the given period; the callback
        // decides whether the feed replaces or extends the list.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .getWeekorMonthHotList(refreshRecycleView.getmPage(), type)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Ends the load-more state, since this runs whether the request succeeded
                        // or failed.
                        refreshRecycleView.completeRefrishOrLoadMore();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                        // Network or HTTP failure shows the loading view's failure state with the
                        // error code.
                        mLoadingView.showFailed(code);
                    }


                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int code) {
                        // A response whose return code is not success is shown the same way as a
                        // failure.
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> recommendEntity) {
                        mLoadingView.dismissLoadingView();
                        // Page 1 means a first load or a period switch, so the feed replaces the
                        // list; any later page is appended.
                        if (refreshRecycleView.getmPage() == 1) {
                            // A null or empty first page shows the empty state, and the feed is
                            // still passed to setData.
                            if (recommendEntity.getData().getFeed() == null || recommendEntity.getData().getFeed().size() == 0) {
                                mLoadingView.showEmpty("");
                            }
                            paiHotVedioAdapter.setData(recommendEntity.getData().getFeed());
                        } else {
                            paiHotVedioAdapter.addData(recommendEntity.getData().getFeed());
                        }
                    }
                });
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Updates the like state of the item at the event's adapter position.
     */
    public void onEventMainThread(PaiLikeEvent event) {
        int postion = event.getPosition();
        int is_like = event.getIs_like();
        paiHotVedioAdapter.updateLikeView(postion, is_like);
    }

    /**
     * Looks up items by id rather than position; the null check covers events that arrive before
     * initView has created the adapter.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (paiHotVedioAdapter != null) {
            paiHotVedioAdapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the avatar and redraws every item so they show changes made while the fragment
        // was hidden.
        setUserAvatar();
        if (paiHotVedioAdapter != null) {
            paiHotVedioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initSkin(Module module) {
        // Builds the centre title (current period name plus a down arrow) and hands the module to
        // the tab bar; nothing is done when the bar is not bound.
        if (mainTabBar != null) {
            tvCenter = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_pai_hot_top, null, false);
            int fontColor;
            // Without a skin module a fallback is built: left option 100, a back button that
            // finishes the host activity, one right entrance opening the photo publish page, and
            // black title text.
            if (module == null) {//异常情况
                module = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) mContext).finish();
                    }
                });

                Right right = new Right();
                List<Entrance> flat_entrances = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("ic_pai_photo");
                entrance.setTintColor("#666666");
                entrance.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://paipublish");
                flat_entrances.add(entrance);
                right.setFlat_entrances(flat_entrances);
                module.setRight(right);
                fontColor = Color.BLACK;
            } else {
                // With a module, the title colour comes from its centre title_color string, parsed
                // by Color.parseColor.
                fontColor = Color.parseColor(module.getCenter().getTitle_color());
            }
            tvCenter.setTextColor(fontColor);

            // The arrow is tinted with the title colour, and its bounds are set to its minimum
            // size because setCompoundDrawables draws nothing without bounds.
            Drawable tintDrawable = TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_below), fontColor);
            tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
            tvCenter.setCompoundDrawables(null, null, tintDrawable, null);
            // Only 0, 1 and 2 set a title; any other dateType leaves the text empty and the click
            // handler below shows no popup.
            switch (dateType) {
                case TYPE_DAY:
                    tvCenter.setText(type_str[0]);
                    break;
                case TYPE_WEEK:
                    tvCenter.setText(type_str[1]);
                    break;
                case TYPE_MONTH:
                    tvCenter.setText(type_str[2]);
                    break;
            }
            tvCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup always receives the two periods other than the current dateType,
                    // in ascending order.
                    switch (dateType) {
                        case TYPE_DAY:
                            showTodayHotPopWindow(tvCenter, 1, 2);
                            break;
                        case TYPE_WEEK:
                            showTodayHotPopWindow(tvCenter, 0, 2);
                            break;
                        case TYPE_MONTH:
                            showTodayHotPopWindow(tvCenter, 0, 1);
                            break;
                    }
                }
            });
            mainTabBar.initData(module);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // Centred at wrap size inside the tab bar's FrameLayout area.
            mainTabBar.addCenterView(tvCenter, layoutParams);
        }
    }

    /**
     * 设置头像
     */
    private void setUserAvatar() {
        // The avatar is refreshed only when the tab bar view was bound.
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }
}
