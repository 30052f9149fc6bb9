/*
 * Shows the draft box as three tabbed pages: drafts waiting to be published, drafts being
 * uploaded, and drafts whose publishing failed. init builds the three fragments in that order,
 * hands them to the pager adapter, links the tab strip to the pager, and then moves to the tab
 * named by the "tabIndex" extra.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calbeza.forum.activity.My.adapter.MyDraftPagerAdapter;
import com.calbeza.forum.activity.My.fragment.PublishFailDraftFragment;
import com.calbeza.forum.activity.My.fragment.PublishUploadingFragment;
import com.calbeza.forum.activity.My.fragment.WaitForPublishDraftFragment;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityMyDraftBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * My drafts in three tabs: waiting to be published, being published, and failed. The extra
 * "tabIndex" opens a given tab (2 for the failed ones).
 */
public class MyDraftActivity extends BaseActivity {

    private ActivityMyDraftBinding binding;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityMyDraftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.tvTitle.setText("草稿箱");
        binding.tvClean.setVisibility(View.GONE);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The order of this list fixes the tab positions (0 waiting, 1 uploading, 2 failed), and
        // "tabIndex" counts against it.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // With a limit equal to the page count, every page stays created while swiping between
        // tabs instead of being rebuilt.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        binding.viewPage.setAdapter(new MyDraftPagerAdapter(getSupportFragmentManager(), fragments));
        binding.tabLayout.setViewPager(binding.viewPage);
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // The pager already starts at 0, so only 1 and 2 need a move; any other value, such as 3
        // or -1, is ignored and the first tab stays.
        if (tabIndex > 0 && tabIndex < fragments.size()) {
            binding.viewPage.setCurrentItem(tabIndex);
        }
    }
}
