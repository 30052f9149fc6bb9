/*
 * Hosts two short-video pages, "推荐" and "关注", in a ViewPager under a tab strip placed in the
 * centre of the tab bar. init registers on the event bus and builds the pager. initSkin colours
 * the tab strip from the skin module, or from fallback colours when there is no module, and finds
 * the red dot image. The red dot is shown by a ShortVideoRedPointEvent whose tag matches this
 * instance and hidden when the second page is selected. The avatar is refreshed on resume and on
 * user info updates.
 */
package com.calbeza.forum.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.event.ShortVideoRedPointEvent;
import com.calbeza.forum.fragment.adapter.ShortVideoPagerAdapter;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends BaseHomeFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    private ShortVideoPagerAdapter mAdapter;
    /**
     * Unique to each instance and passed to the pager adapter; only red-point events carrying the
     * same tag affect this fragment.
     */
    private String tag;//可以区分不同的短视频频道

    public static ShortVideoFragment newInstance(StaticUtil.ShortVideoFragment.TYPE type) {
        ShortVideoFragment homeVideoFragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        homeVideoFragment.setArguments(bundle);
        return homeVideoFragment;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy so the onEvent handlers below receive bus
        // events.
        MyApplication.getBus().register(this);
        initView();
    }

    @Override
    public void initSkin(Module module) {
        // imvRedPoint is assigned only here, so this must have run before a page change or
        // red-point event reaches the fragment.
        if (mainTabBar != null) {
            int fontColor = 0;
            int selectTextColor = 0;
            int indicatorColor = 0;
            // Fallback without a module: the back button finishes the activity, selected text and
            // indicator use the configured main colour, unselected text is #222222, and one right
            // entrance opens video publishing.
            if (module == null) {//异常情况
                module = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
                String bottomColor = ConfigHelper.getColorMain(mContext);
                selectTextColor = Color.parseColor(bottomColor);
                fontColor = Color.parseColor("#222222");
                indicatorColor = Color.parseColor(bottomColor);

                Right right = new Right();
                List<Entrance> flat_entrances = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("icon_pai_publish_video");
                entrance.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://paipublishvideo?photo_first=true");
                entrance.setTintColor("#666666");
                flat_entrances.add(entrance);
                right.setFlat_entrances(flat_entrances);
                module.setRight(right);
            } else {
                // With a module, selected text and indicator use the centre title colour, and
                // unselected text uses the same colour at 0.7 alpha.
                selectTextColor = Color.parseColor(module.getCenter().getTitle_color());
                fontColor = ColorUtils.INSTANCE.getAlphaColor(selectTextColor, 0.7f);
                indicatorColor = Color.parseColor(module.getCenter().getTitle_color());
            }
            mainTabBar.initData(module);
            View centerView = LayoutInflater.from(mContext).inflate(R.layout.layout_short_video_top, null, false);
            PagerSlidingTabStrip tabLayout = centerView.findViewById(R.id.tabLayout);
            imvRedPoint = centerView.findViewById(R.id.imv_red_point);
            tabLayout.setUnselectTextColor(fontColor);
            tabLayout.setTextColor(selectTextColor);
            tabLayout.setIndicatorColor(indicatorColor);
            tabLayout.setViewPager(viewPager);
            // The tab strip gets a fixed 160 dp width and the full bar height, centred.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DeviceUtils.dp2px(mContext, 160), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mainTabBar.addCenterView(centerView, layoutParams);
        }
    }

    private void initView() {
        // Class name plus the current millisecond time, so two instances created at different
        // moments get different tags.
        tag = this.getClass().getName() + System.currentTimeMillis();
        // NEW_PAGE is kept only when there are no arguments; otherwise the "type" argument
        // replaces it.
        StaticUtil.ShortVideoFragment.TYPE type = StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE;//默认新页面进入
        if (getArguments() != null) {
            type = (StaticUtil.ShortVideoFragment.TYPE) getArguments().getSerializable("type");
        }
        initViewPager();
    }


    private void initViewPager() {
        // Index 0 is the recommended page and index 1 the followed page, which the listener below
        // checks.
        String[] titles = new String[2];
        titles[0] = "推荐";
        titles[1] = "关注";
        mAdapter = new ShortVideoPagerAdapter(getChildFragmentManager(), titles, tag);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the followed page hides the red dot; moving back to page 0 does not show
                // it again.
                if (position == 1) {
                    imvRedPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_short_video;
    }


    @Override
    public void onFirstUserVisible() {

    }


    @Override
    public void cleanCache() {

    }

    /**
     * Passes the index of the visible page so the adapter scrolls only that page; nothing happens
     * until both objects exist.
     */
    @Override
    public void scrollToTop() {
        if (mAdapter != null && viewPager != null) {
            mAdapter.scrollToTop(viewPager.getCurrentItem());
        }
    }

    @Override
    public void fastScrollToTop() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    ImageView imvRedPoint;

    /**
     * Shows the dot only when the tag matches and new_post is exactly 1; other values never hide
     * it, only selecting page 1 does.
     */
    public void onEvent(ShortVideoRedPointEvent event) {
        if (tag.equals(event.getTag())) {
            if (event.getNew_post() == 1) {
                imvRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A user info change refreshes the avatar in the tab bar.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        setUserAvatar();
    }


    @Override
    public void onResume() {
        super.onResume();
        setUserAvatar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 设置头像
     */
    private void setUserAvatar() {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }
}
