/*
 * Screen that shows a tabbed pager of gift pages for a logged-in user. Init inflates and binds the
 * layout. A logged-out user is sent to LoginActivity and the screen closes itself; otherwise the
 * pager adapter is wired to the tab strip and the back button is made to finish.
 */
package com.calbeza.forum.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.adapter.MyGiftPagerAdapter;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.miterix.dbhelper.utils.UserDataUtils;

public class MyGiftActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    private MyGiftPagerAdapter mPagerAdapter;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();

        // Returning here skips initData and the rl_finish listener, because the activity is
        // already finishing.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setUniversalTitle(tvTitle);
        initData();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        mPagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        // The pager receives its adapter before the tab strip is attached to it.
        vp_content.setAdapter(mPagerAdapter);
        tabLayout.setViewPager(vp_content);
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Back always finishes the activity directly instead of calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
