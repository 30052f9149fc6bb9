/*
 * Pages a caller-supplied list of fragments under tab titles for the asset screen, keeping
 * fragment state through FragmentStatePagerAdapter.
 */
package com.calbeza.forum.activity.My.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资产界面适配器
 */
public class MyAssetPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "ForumPlatePagerAdapter";
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The page count comes from this array, not from fragmentList, so both must have the same
     * length or getItem goes out of range.
     */
    private String[] mTabTitles;
    private int typeId = -1;
    private String mFid;

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Replaces the list reference without notifying the pager.
     */
    public void setFragmentList(ArrayList<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public MyAssetPagerAdapter(FragmentManager fm, String[] mTabTitles, List<Fragment> fragmentList) {
        super(fm);
        this.mTabTitles = mTabTitles;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        // Any exception while restoring saved page state is printed and ignored, so the pager goes
        // on without that state.
        try {
            super.restoreState(arg0, arg1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
