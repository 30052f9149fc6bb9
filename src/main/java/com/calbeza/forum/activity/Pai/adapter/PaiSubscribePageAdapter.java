/*
 * Turns the server's tab list into a pager whose pages are lists of active users. Each page is one
 * fragment built from the tab's id and titled with the tab's name.
 */
package com.calbeza.forum.activity.Pai.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.fragment.pai.PaiActiveFragment;

import java.util.List;

/**
 * The tabs of the active-users page: one list of active users per tab the server names.
 */
public class PaiSubscribePageAdapter extends FragmentStatePagerAdapter {

    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public PaiSubscribePageAdapter(FragmentManager fm, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        // Only the page on screen is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the state adapter may drop off-screen pages and
        // call this again later.
        return PaiActiveFragment.newInstance(tabs.get(position).getTab_id());
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }
}
