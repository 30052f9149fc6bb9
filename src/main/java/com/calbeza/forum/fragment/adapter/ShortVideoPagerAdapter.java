/*
 * Supplies the pages of a tabbed short-video screen, with one title per page taken from the titles
 * array. Position 0 is a recommend list, and every other position is a follow list; both are
 * ShortVideoListFragment instances built with the shared tag. getItem creates each fragment on
 * first request and caches it, so scrollToTop must be called only after getItem has created that
 * page.
 */
package com.calbeza.forum.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.fragment.pai.ShortVideoListFragment;
import com.calbeza.forum.util.StaticUtil;

/**
 * 短视频列表pager 适配器
 */

public class ShortVideoPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private ShortVideoListFragment mRecommendFragment;
    private ShortVideoListFragment mFollowFragment;
    private String tag;

    public ShortVideoPagerAdapter(FragmentManager fm, String[] mTitles, String tag) {
        super(fm);
        this.mTitles = mTitles;
        this.tag = tag;
    }

    @Override
    public Fragment getItem(int position) {
        // Each branch creates its fragment once and then returns the cached one, so a position
        // beyond 1 returns the same follow fragment.
        if (position == 0) {
            if (mRecommendFragment == null) {
                mRecommendFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND, tag);
            }
            return mRecommendFragment;
        } else {
            if (mFollowFragment == null) {
                mFollowFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW, tag);
            }
            return mFollowFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    /**
     * Scrolls only position 0 or 1; any other position is ignored.
     */
    public void scrollToTop(int position) {
        if (position == 0) {
            mRecommendFragment.scrollToTop();
        } else if (position == 1) {
            mFollowFragment.scrollToTop();
        }
    }
}
