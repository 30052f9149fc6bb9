/*
 * Turns a list of channel column tabs into fragment pager pages. Tab lists are filtered by
 * getShowTabsBeans and isExitType before use. getItem builds one column fragment per tab through
 * ColumnUtil, caches it by col_id, and hands it the channel auth and parent app bar set
 * beforehand. After setTabsBeans, getItemPosition evicts fragments whose tab is gone so the pager
 * rebuilds. getChildScrollH reports the content height of the page last given to
 * setCurrentPosition.
 */
package com.calbeza.forum.fragment.channel;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.entity.ChannelModuleEntity;
import com.calbeza.forum.fragment.home.HomeTopicFragment;
import com.calbeza.forum.util.ColumnUtil;
import com.calbeza.forum.wedgit.FragmentItemIdStatePagerAdapter;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentItemIdStatePagerAdapter {

    private static final String TAG = "ChannelPagerAdapter";

    /**
     * Keyed by col_id, not by position, so a tab that moves after setTabsBeans keeps its fragment.
     */
    private SparseArray<BaseColumnFragment> fragments = new SparseArray<>();

    private AppBarLayout parentAppbarLayout;
    private int channelId;  //频道ID
    private ChannelAuthEntity channelAuth;

    private int currentPosition = 0;

    private boolean showChannel = true; //默认保留频道类型

    private List<ChannelModuleEntity.ExtBean.TabsBean> showTabsBeans;

    public ChannelPagerAdapter(FragmentManager fm, List<ChannelModuleEntity.ExtBean.TabsBean> tabsBeans, int channelId) {
        super(fm);
        this.channelId = channelId;
        // Filters with showChannel false, so type 13 tabs are dropped here, while the field keeps
        // its default true for later setTabsBeans calls.
        showTabsBeans = getShowTabsBeans(tabsBeans, false);
    }

    public ChannelPagerAdapter(FragmentManager fm, List<ChannelModuleEntity.ExtBean.TabsBean> tabsBeans, int channelId, boolean showChannel) {
        super(fm);
        this.channelId = channelId;
        this.showChannel = showChannel;
        showTabsBeans = getShowTabsBeans(tabsBeans, showChannel);
    }
    public ChannelPagerAdapter(FragmentManager fm, int channelId) {
        super(fm);
        this.channelId = channelId;
    }

    public void setTabsBeans(List<ChannelModuleEntity.ExtBean.TabsBean> tabsBeans) {
        this.showTabsBeans = getShowTabsBeans(tabsBeans, showChannel);
        // notifyDataSetChanged makes the pager call getItemPosition for each live fragment, which
        // evicts those no longer listed.
        notifyDataSetChanged();
    }

    public List<ChannelModuleEntity.ExtBean.TabsBean> getShowTabsBeans() {
        return showTabsBeans;
    }

    public void setChannelAuth(ChannelAuthEntity channelAuth) {
        this.channelAuth = channelAuth;
    }

    public void setParentAppbar(AppBarLayout appBarLayout) {
        this.parentAppbarLayout = appBarLayout;
    }

    /**
     * @param position
     * 从0开始
     */
    @Override
    public Fragment getItem(int position) {
        // getChildScrollH checks for this null and reports 0.
        if (showTabsBeans == null || showTabsBeans.size() == 0) {
            return null;
        }
        int colId = showTabsBeans.get(position).getCol_id();
        if (fragments.get(colId) != null) {
            return fragments.get(colId);
        }
        ChannelModuleEntity.ExtBean.TabsBean tabsBean = showTabsBeans.get(position);
        BaseColumnFragment baseColumnFragment;
        baseColumnFragment = ColumnUtil.initFragment(tabsBean.getCol_type(), tabsBean.getCol_id(), tabsBean.getCol_name(), "", channelId, true,channelAuth);
        //设置父AppBar
        baseColumnFragment.parentAppbarLayout = parentAppbarLayout;
        fragments.put(colId, baseColumnFragment);
        return baseColumnFragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Assumes every page object is a BaseColumnFragment. Each check refreshes its parent app
        // bar, so a bar set after the fragment was created still reaches it.
        BaseColumnFragment baseFragment = (BaseColumnFragment) object;
        baseFragment.parentAppbarLayout = parentAppbarLayout;
        if (baseFragment instanceof ChannelFragment) {
            ((ChannelFragment) baseFragment).setAppBarLayout();
        } else if (baseFragment instanceof HomeTopicFragment) {
            ((HomeTopicFragment) baseFragment).setAppBarLayout();
        }
        return super.isViewFromObject(view, object);
    }

    @Override
    public int getCount() {
        return showTabsBeans == null ? 0 : showTabsBeans.size();
    }

    /**
     * 不定帘子数量
     */
    @Override
    public int getItemPosition(Object object){
        Fragment fragment = (Fragment) object;
        for(int i = 0; i < getCount(); i++){
            // Calling getItem here may create and cache fragments for listed tabs that have none
            // yet. A fragment found among the current tabs keeps its index.
            if (getItem(i).equals(fragment)){
                return i;
            }
        }
        // An unlisted fragment leaves the cache, so a later tab with the same col_id gets a fresh
        // one. POSITION_NONE makes the pager destroy it.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).equals(fragment)) {
                fragments.removeAt(i);
                break;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return showTabsBeans != null && showTabsBeans.size() > 0 ? showTabsBeans.get(position).getCol_name() : "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception from the base finishUpdate is printed and swallowed, so it does not
        // propagate to the pager.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getChildScrollH() {
        // Reads currentPosition, which stays 0 until setCurrentPosition is called. With no tabs,
        // getItem returns null and the height is 0.
        BaseColumnFragment baseColumnFragment = (BaseColumnFragment) getItem(currentPosition);
        if (baseColumnFragment != null) {
            return baseColumnFragment.getContentHeight();
        }
        return 0;
    }

    //清除缓存的fragment
    public void cleanCache() {
        // Loops once per cached fragment, using index i to pick the tab whose col_id is looked up.
        // Any exception is printed, not rethrown.
        try {
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    if(showTabsBeans != null && showTabsBeans.get(i) != null) {
                        int colId = showTabsBeans.get(i).getCol_id();
                        if (fragments.get(colId) != null && fragments.get(colId) instanceof BaseColumnFragment) {
                            fragments.get(colId).cleanCache();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查当前的类型是否需要显示
     */
    private boolean isExitType(int type,boolean showChannel) {
        // Type 10 is never shown, and type 13 only when showChannel is true. Any other type must
        // be in ColumnEditEntity.allTypes. Example: type 13 with showChannel false returns false,
        // so that tab is removed.
        if (type == 10) {
            return false;
        }
        if (type== 13 && !showChannel){
            return false;
        }
        //只显示已知的类型
        return ColumnEditEntity.allTypes.contains(type);

    }

    public List<ChannelModuleEntity.ExtBean.TabsBean> getShowTabsBeans(List<ChannelModuleEntity.ExtBean.TabsBean> tabsBeans, boolean showChannel) {
        if (tabsBeans == null || tabsBeans.size() == 0) {
            return null;
        }
        List<ChannelModuleEntity.ExtBean.TabsBean> tempTabs = new ArrayList<>();
        for (int i = 0; i < tabsBeans.size(); i++) {
            int type = tabsBeans.get(i).getCol_type();
            //不需要显示的类型筛选出去
            if (!isExitType(type,showChannel)) {
                tempTabs.add(tabsBeans.get(i));
            }
        }
        // Removes the rejected tabs from the caller's list in place and returns that same list, so
        // the caller's list is changed too.
        tabsBeans.removeAll(tempTabs);
        return tabsBeans;
    }

}
