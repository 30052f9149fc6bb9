/*
 * Serves pages and titles from two caller-owned lists matched by index, so both must have the same
 * length and order. Only the current page is resumed, while the others are held at started.
 */
package com.calbeza.forum.fragment.circle.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The tabs of a circle's page: one child page per tab, titled by the tab's name.
 */
public class DangZhiBuChildAdapter extends FragmentPagerAdapter {

    /**
     * Kept as given, not copied, so the caller's later changes show up here.
     */
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public DangZhiBuChildAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
