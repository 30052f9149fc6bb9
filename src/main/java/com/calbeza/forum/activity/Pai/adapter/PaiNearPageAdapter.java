/*
 * Backs a ViewPager whose position 0 shows the nearby-person fragment and position 1 the
 * nearby-dynamic fragment. Both are created lazily in getItem and cached in fields. The page count
 * and titles both come from the titles array. Destroyed pages are also removed through the
 * fragment's own manager, and failures while restoring saved state are swallowed.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.forum.fragment.pai.PaiNearDynamicFragment;
import com.calbeza.forum.fragment.pai.PaiNearPersonFragment;

public class PaiNearPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Supplies both the tab titles and the page count.
     */
    private String mTitles[];

    private PaiNearPersonFragment personFragment;
    private PaiNearDynamicFragment dynamicFragment;

    public PaiNearPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0 :
                if (personFragment == null) {
                    personFragment = new PaiNearPersonFragment();
                }
                return personFragment;
            case 1 :
                if (dynamicFragment == null) {
                    dynamicFragment = new PaiNearDynamicFragment();
                }
                return dynamicFragment;
            // Any position other than 0 or 1 falls back to the person fragment.
            default:
                if (personFragment == null) {
                    personFragment = new PaiNearPersonFragment();
                }
                return personFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so the array's length decides how many
        // positions getItem is asked for.
        return mTitles.length;
    }

    /**
     * After the base class has handled the page, the fragment is also removed through its own
     * manager; commit() schedules the removal asynchronously.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment f = (Fragment)object;
        FragmentTransaction trans = f.getFragmentManager().beginTransaction();
        trans.remove(f);
        trans.commit();
    }

    /**
     * Any exception thrown while restoring saved state is printed and swallowed instead of
     * propagating.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state,
                    loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
