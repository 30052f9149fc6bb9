/*
 * Adapts fragments to a ViewPager, keeping two maps keyed by getItemId: live fragments, and the
 * saved states of fragments that were removed. instantiateItem and destroyItem queue adds and
 * removes on one shared transaction that finishUpdate commits. That is why the pager's
 * startUpdate, item calls, finishUpdate order is required. saveState and restoreState carry both
 * maps across recreation in a Bundle.
 */
package com.calbeza.forum.wedgit;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter of fragments that, like FragmentStatePagerAdapter, removes the fragments of
 * pages that leave the pager and keeps their saved state, but keys fragments and states by
 * getItemId instead of by position, so a page keeps its fragment and state when the pages are
 * reordered. getItemId defaults to the position.
 */
public abstract class FragmentItemIdStatePagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem; null when nothing is queued.
     */
    private FragmentTransaction mCurTransaction;
    private final LongSparseArray<Fragment.SavedState> mSavedState = new LongSparseArray<>();
    private final LongSparseArray<Fragment> mFragments = new LongSparseArray<>();
    private Fragment mCurrentPrimaryItem;

    public FragmentItemIdStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * A subclass that reorders pages must return a stable, unique id per page. With this default,
     * a page moved to another position takes the fragment and state of whatever id now has that
     * position.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a pager without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        long id = getItemId(position);
        Fragment existing = mFragments.get(id);
        // Returning the live fragment keeps exactly one fragment per id, even if the pager asks
        // again before destroying it.
        if (existing != null) {
            return existing;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        Fragment.SavedState state = mSavedState.get(id);
        if (state != null) {
            // Applies the state saved when this id was last destroyed; this must happen before the
            // fragment is added.
            fragment.setInitialSavedState(state);
        }
        // Pages start hidden; setPrimaryItem turns on only the current one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.put(id, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Looked up by the fragment itself, because the position passed in may no longer match its
        // id after a reorder.
        int index = mFragments.indexOfValue(fragment);
        if (index >= 0) {
            long id = mFragments.keyAt(index);
            mFragments.removeAt(index);
            // A fragment that is not added has no instance state to save.
            if (fragment.isAdded()) {
                mSavedState.put(id, mFragmentManager.saveFragmentInstanceState(fragment));
            }
        }
        // The remove is queued even when the fragment is not in the map.
        mCurTransaction.remove(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Commits synchronously and allows state loss. The fragments are therefore attached or
            // gone before the pager lays out, even after the activity has saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        // Ids and states go into two parallel arrays, where index i of one matches index i of the
        // other.
        long[] stateIds = new long[mSavedState.size()];
        Fragment.SavedState[] states = new Fragment.SavedState[mSavedState.size()];
        for (int i = 0; i < mSavedState.size(); i++) {
            stateIds[i] = mSavedState.keyAt(i);
            states[i] = mSavedState.valueAt(i);
        }
        state.putLongArray("stateIds", stateIds);
        state.putParcelableArray("states", states);
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.valueAt(i);
            if (f != null && f.isAdded()) {
                // Live fragments are stored by reference under "f" plus their id, e.g. key f42 for
                // id 42; restoreState parses the id back from the key.
                mFragmentManager.putFragment(state, "f" + mFragments.keyAt(i), f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            long[] stateIds = bundle.getLongArray("stateIds");
            Parcelable[] states = bundle.getParcelableArray("states");
            // Both maps are cleared before loading, so a restore replaces the current contents
            // rather than merging with them.
            mSavedState.clear();
            mFragments.clear();
            if (stateIds != null && states != null) {
                // Stops at the shorter array if the two lengths differ.
                for (int i = 0; i < stateIds.length && i < states.length; i++) {
                    mSavedState.put(stateIds[i], (Fragment.SavedState) states[i]);
                }
            }
            for (String key : bundle.keySet()) {
                // Every key beginning with f is taken as a fragment key; the other keys saveState
                // writes, stateIds and states, begin with s.
                if (key.startsWith("f")) {
                    long id = Long.parseLong(key.substring(1));
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        // Restored fragments start with their menu hidden until setPrimaryItem
                        // selects one.
                        f.setMenuVisibility(false);
                        mFragments.put(id, f);
                    }
                }
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
