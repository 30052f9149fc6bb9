/*
 * Shows the user's own threads on a two-tab screen, but only for a logged-in user. init inflates
 * the layout and binds the views. It then either opens LoginActivity and closes itself, or turns
 * on slide-back and builds the tabs. initView pairs a MyForumPagerAdapter, given the title array,
 * with the ViewPager and links the TabLayout to it. The title bar's back arrow and the system back
 * key both just finish the activity.
 */
package com.calbeza.forum.activity.My.myforums;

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
import com.calbeza.forum.activity.adapter.MyForumPagerAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * 我的帖子
 */

public class MyForumActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MyForumPagerAdapter mAdapter;
    /**
     * Tab titles handed to MyForumPagerAdapter; the field is static, so every instance shares this
     * one array.
     */
    private static String[] mTitle = new String[]{"发帖", "回帖"};

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        ButterKnife.bind(this);
        // Binding runs before this check, so the views exist either way. A logged-out user never
        // gets the pager set up, because the activity finishes right after starting the login
        // screen.
        if(!UserDataUtils.getInstance().isLogin()){
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }  else {
            setSlideBack();
            initView();
        }
    }

    private void initView() {
        tv_title.setText("我的帖子");
        mAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), mTitle);
        viewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both pages' fragments alive when the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyForumActivity.this.finish();
            }
        });
        setUniversalTitle(tv_title);
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Replaces the default back handling with a direct finish, the same as tapping the title bar's
     * back arrow.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
