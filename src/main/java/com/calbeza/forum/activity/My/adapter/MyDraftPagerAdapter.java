/*
 * Pages the three draft fragments under fixed titles and removes each fragment from its manager
 * when its page is destroyed.
 */
package com.calbeza.forum.activity.My.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyDraftPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles are read by position while the count comes from list, so list should hold at most
     * three fragments.
     */
    private String[] mTitle = new String[]{"待发布", "发布中", "发布失败"};
    List<Fragment> list;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * After the normal teardown, the fragment is also removed in its own transaction, so it is not
     * kept in the manager once its page is gone.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment)object;
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();

    }
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        // Exceptions while restoring state are printed and ignored instead of crashing the pager.
        try {
            super.restoreState(arg0, arg1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
