/*
 * Feeds a ViewPager from two parallel lists: tab descriptors supply page titles and prebuilt
 * fragments supply the pages. The page count comes from the tab list, so the fragment list needs
 * at least as many entries.
 */
package com.calbeza.forum.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.base.BaseScrollFragment;
import com.calbeza.forum.entity.my.CompanyActivityEntity;

import java.util.List;

/**
 * 企业主页ViewPager
 */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    private List<BaseScrollFragment> mFragmetList;
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabsBeans;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabsBeans, List<BaseScrollFragment> mFragmentList) {
        super(fm);
        this.tabsBeans = tabsBeans;
        this.mFragmetList = mFragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the tab at the same index as the fragment.
        return tabsBeans.get(position).getText();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance each time rather than creating a fragment.
        return mFragmetList.get(position);
    }

    @Override
    public int getCount() {
        // Counted from tabs, so extra fragments are never shown.
        return tabsBeans.size();
    }

}
