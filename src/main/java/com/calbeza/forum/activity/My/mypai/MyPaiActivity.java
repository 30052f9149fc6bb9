/*
 * Shows a two-tab screen of the user's own posts and replies, but only for a logged-in user;
 * otherwise it opens the login screen and closes itself. For a logged-in user it renames the first
 * tab from ConfigHelper and builds a ViewPager through MyPaiPagerAdapter. It then links the pager
 * to the TabLayout so each tab follows its page. Both the back key and the close area just finish
 * the activity.
 */
package com.calbeza.forum.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.adapter.MyPaiPagerAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;

public class MyPaiActivity extends BaseActivity {

    /**
     * Static and shared by every instance, so the rename in init changes this array for the rest
     * of the process. The adapter is handed this same array.
     */
    private static String[] mTitle = {"我的", "我回复的"};
    private MyPaiPagerAdapter adapter;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        // The login check runs before initView, so a logged-out user gets no adapter or listeners,
        // only a redirect followed by finish.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            mTitle[0] = ConfigHelper.getPaiName(mContext);
            initView();
        }
    }

    private void initView() {
        adapter = new MyPaiPagerAdapter(getSupportFragmentManager(), mTitle);
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps the other page's fragment alive while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(adapter);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last, after the pager and close area are set up, and passes the bound title view to
        // the base class.
        setUniversalTitle(tvTitle);
    }


    @Override
    public void onBackPressed() {
        finish();
    }


}
