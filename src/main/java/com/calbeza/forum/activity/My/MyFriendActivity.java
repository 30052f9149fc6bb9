package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.view.View;

import com.calbeza.forum.activity.adapter.MyFriendPagerAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityMyFriendBinding;
import com.calbeza.forum.util.StaticUtil;

/**
 * The users I follow and my fans, in two tabs; the extra "toFans" opens the fans.
 */
public class MyFriendActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityMyFriendBinding binding = ActivityMyFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.tvTitle.setText("我的好友");
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The order of the title array fixes the pages: index 0 is the followed list and index 1
        // the fans.
        binding.viewpager.setAdapter(new MyFriendPagerAdapter(getSupportFragmentManager(), new String[]{"关注", "粉丝"}));
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        // Without the extra the default false keeps the first page.
        if (getIntent().getBooleanExtra(StaticUtil.MyFriendActivity.TOFANS, false)) {
            binding.viewpager.setCurrentItem(1);
        }
    }
}
