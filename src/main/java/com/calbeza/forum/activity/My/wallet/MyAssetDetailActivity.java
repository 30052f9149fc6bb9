/*
 * Hosts three tabs of asset records, each a BountyFragment built with a different type number, in
 * a ViewPager driven by a PagerSlidingTabStrip. navToActivity starts the screen with the tab index
 * to open first and the title for the third tab. init reads these extras before initView builds
 * the fragments, the pager adapter and the tab strip, then selects that index.
 */
package com.calbeza.forum.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.MyAssetPagerAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.my.BountyFragment;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyAssetDetailActivity extends BaseActivity {
    PagerSlidingTabStrip tabLayout;
    ViewPager viewpager;
    private Toolbar toolbar;
    private BountyFragment bountyFragment,goldFragment,balanceFragment;
    private int currentIndex;
    String goldName = "";
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * index picks the starting tab in fragmentList order (0 "余额", 1 "奖励金", 2 goldName); goldName
     * becomes the third tab's title.
     */
    public static void navToActivity(Context context, int index, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("goldName", goldName);
        context.startActivity(intent);
    }
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_my_asset_detail);
        setSlideBack();
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("index", 0);
            // getStringExtra returns null when the extra is absent, and that null is then used as
            // the third tab title.
            goldName = getIntent().getStringExtra("goldName");
        }
        initView();

    }

    private void initView() {
        goldFragment = BountyFragment.newInstance(1);
        balanceFragment = BountyFragment.newInstance(2);
        bountyFragment = BountyFragment.newInstance(4);
        // Tab position comes from list order, not from the newInstance argument: type 2 sits at 0,
        // type 4 at 1, and type 1 at 2. The titles array below must keep this same order.
        fragmentList.add(balanceFragment);
        fragmentList.add(bountyFragment);
        fragmentList.add(goldFragment);
        tabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        String[] titles = new String[]{"余额","奖励金",goldName};
        MyAssetPagerAdapter pagerAdapter = new MyAssetPagerAdapter(getSupportFragmentManager(),titles,fragmentList);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Runs after setViewPager so the strip follows the selection. ViewPager clamps an
        // out-of-range index to the first or last page.
        viewpager.setCurrentItem(currentIndex);
    }


    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
    }

    public void finish(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
