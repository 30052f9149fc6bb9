/*
 * Builds one fragment per forum tab up front and serves them to a pager, with the tab names as
 * titles. Each fragment gets the forum id, the type id and its tab id as arguments. Tab id 1 gives
 * a reply fragment, 2 a publish fragment, and any other id a hot fragment. getCount and the titles
 * read tabs, while getItem reads fragmentList, so the two must stay the same size and order.
 */
package com.calbeza.forum.fragment.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.fragment.forum.ForumPlateHotFragment;
import com.calbeza.forum.fragment.forum.ForumPlatePublishFragment;
import com.calbeza.forum.fragment.forum.ForumPlateReplyFragment;

import java.util.ArrayList;

public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "ForumPlatePagerAdapter";

    private String[] mTabTitles;
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    private ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    private int typeId=-1;
    private String mFid;
    public ArrayList<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * A replacement list must match tabs in size and order, because getCount and
     * fragmentScrollToTop index tabs while getItem indexes this list.
     */
    public void setFragmentList(ArrayList<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public ForumPlatePagerAdapter(FragmentManager fm, String fid,int typeid,ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        super(fm);
        this.mFid=fid;
        this.typeId=typeid;
        this.tabs = tabs;
        Fragment fragment;
        for(ModuleDataEntity.DataEntity.ExtEntity.Tabs t : tabs){
            Bundle  bundle=new Bundle();
            bundle.putString("fid",mFid);
            bundle.putInt("typeid",typeid);
            int id=t.getTab_id();
            bundle.putInt("tabid",id);
            if (id==1){
                fragment=new ForumPlateReplyFragment();

            }else if (id==2){
                fragment=new ForumPlatePublishFragment();

            }else {
                fragment=new ForumPlateHotFragment();
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }


    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {

        return tabs.get(position).getTab_name();
    }

    @Override
    public void restoreState(Parcelable state,ClassLoader loader) {
        try{
            super.restoreState(state, loader);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only tab ids 1, 2 and 3 scroll. Other ids, which got a hot fragment in the constructor, do
     * nothing here.
     */
    public void fragmentScrollToTop(int position){
        Fragment fragment=fragmentList.get(position);
        int tab_id=tabs.get(position).getTab_id();
        if (tab_id==1){
            ((ForumPlateReplyFragment)fragment).scrollToTop();
        }else if (tab_id==2){
            ((ForumPlatePublishFragment)fragment).scrollToTop();

        }else if (tab_id==3){
            ((ForumPlateHotFragment)fragment).scrollToTop();

        }

    }

}
