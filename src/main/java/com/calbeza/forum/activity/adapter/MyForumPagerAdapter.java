/*
 * Feeds a ViewPager with two fixed tabs: position 0 builds a new MyPublishForumListFragment and
 * position 1 a new MyReplyForumListFragment. Tab titles are taken by index from the array passed
 * in.
 */
package com.calbeza.forum.activity.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.forum.activity.My.myforums.MyPublishForumListFragment;
import com.calbeza.forum.activity.My.myforums.MyReplyForumListFragment;

public class MyForumPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must hold at least two titles, one for each page index.
     */
    private String[] mTitle;

    public MyForumPagerAdapter(FragmentManager fm, String[] mTitle) {
        super(fm);
        this.mTitle = mTitle;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new MyPublishForumListFragment();
            case 1:
                return new MyReplyForumListFragment();
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class tears the page down, the fragment is also removed in its own
        // committed transaction on its fragment manager.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Any exception while restoring saved pager state is printed and swallowed, so restoring
        // does not pass the failure on.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two cases in getItem, which returns null for any other position.
        return 2;
    }
}
