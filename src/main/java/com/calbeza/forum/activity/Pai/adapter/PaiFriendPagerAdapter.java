/*
 * Backs a three-tab ViewPager. Position 0 holds the recommend fragment, 1 the goddess fragment and
 * 2 the man fragment. Each fragment is kept in a field: getItem creates it on first use, and
 * instantiateItem overwrites the field with whatever instance the state adapter actually returns,
 * including fragments it restored from saved state. The scroll methods call into those fields, so
 * they reach the fragment that is live in the pager. The titles array must have at least three
 * entries because getCount is fixed at 3 and getPageTitle indexes the array directly.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.forum.fragment.pai.PaiFriendGoddessFragment;
import com.calbeza.forum.fragment.pai.PaiFriendManFragment;
import com.calbeza.forum.fragment.pai.PaiFriendRecommendFragment;

public class PaiFriendPagerAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;

    private PaiFriendManFragment manFragment;
    private PaiFriendGoddessFragment goddessFragment;
    private PaiFriendRecommendFragment recommendFragment;

    public PaiFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    /**
     * Only swaps the array; no notify call is made, so tab titles change only when they are next
     * read.
     */
    public void changeTitles (String[] titles) {
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new PaiFriendRecommendFragment();
                }
                return recommendFragment;
            case 1:
                if (goddessFragment == null) {
                    goddessFragment = new PaiFriendGoddessFragment();
                }
                return goddessFragment;
            case 2:
                if (manFragment == null) {
                    manFragment = new PaiFriendManFragment();
                }
                return manFragment;
            // Any position outside 0 to 2 falls back to the recommend fragment.
            default:
                if (recommendFragment == null) {
                    recommendFragment = new PaiFriendRecommendFragment();
                }
                return recommendFragment;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment restored from saved state instead of one made by
        // getItem. Re-pointing the matching field here keeps the scroll calls aimed at the
        // fragment that is actually shown.
        Object item = super.instantiateItem(container, position);
        if (item instanceof PaiFriendRecommendFragment) {
            recommendFragment = (PaiFriendRecommendFragment) item;
        } else if (item instanceof PaiFriendGoddessFragment) {
            goddessFragment = (PaiFriendGoddessFragment) item;
        } else if (item instanceof PaiFriendManFragment) {
            manFragment = (PaiFriendManFragment) item;
        }
        return item;
    }

    /**
     * After the base class has handled the page, the fragment is also removed through its own
     * manager in a separate transaction. commit() is asynchronous, so the removal happens later.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment f = (Fragment)object;
        // getFragmentManager() is read from the fragment itself, not from the manager given to the
        // constructor.
        FragmentTransaction trans = f.getFragmentManager().beginTransaction();
        trans.remove(f);
        trans.commit();
    }

    /**
     * The target fragment must already have been instantiated by the pager; otherwise its field is null.
     * Positions other than 0 to 2 are ignored.
     */
    public void scrollToTop(int position) {
        if (position == 0) {
            recommendFragment.scrollToTop();
        } else if (position == 1) {
            goddessFragment.scrollToTop();
        } else if (position == 2) {
            manFragment.scrollToTop();
        }
    }

    /**
     * Uses the same position mapping and the same instantiation requirement as scrollToTop, but
     * calls each fragment's fastScrollToTop.
     */
    public void fastScrollToTop(int position) {
        if (position == 0) {
            recommendFragment.fastScrollToTop();
        } else if (position == 1) {
            goddessFragment.fastScrollToTop();
        } else if (position == 2) {
            manFragment.fastScrollToTop();
        }
    }

    /**
     * Any exception thrown while restoring saved pages is printed and swallowed instead of
     * propagating to the caller.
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
