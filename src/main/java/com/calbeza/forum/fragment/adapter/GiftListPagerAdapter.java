/*
 * Supplies a two-page pager of PopularityListFragment instances for one user. getItem builds a new
 * fragment for each position. Its argument Bundle carries list_type and the uid given at
 * construction. getPageTitle reads the titles from mTitle by position. destroyItem also removes
 * each fragment from its own manager, and restoreState absorbs exceptions thrown while restoring
 * saved state.
 */
package com.calbeza.forum.fragment.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.forum.fragment.my.PopularityListFragment;

public class GiftListPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Indexed by position: positions 0 and 1 match getCount, and any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] mTitle = {"周榜", "总榜"};
	private int mUid;

	public GiftListPagerAdapter(FragmentManager fm, int uid) {
		super(fm);
		mUid = uid;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitle[position];
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 gets list_type 0 and position 1 gets list_type 1. The default also uses
		// list_type 0, though getCount limits positions to 0 and 1.
		switch (position) {
			case 0:
				Fragment fragment = new PopularityListFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("list_type", 0);
				bundle.putInt("uid", mUid);
				fragment.setArguments(bundle);
				return fragment;
			case 1:
				Fragment fragment1 = new PopularityListFragment();
				Bundle bundle1 = new Bundle();
				bundle1.putInt("list_type", 1);
				bundle1.putInt("uid", mUid);
				fragment1.setArguments(bundle1);
				return fragment1;

			default:
				Fragment fragment2 = new PopularityListFragment();
				Bundle bundle2 = new Bundle();
				bundle2.putInt("list_type", 0);
				bundle2.putInt("uid", mUid);
				fragment2.setArguments(bundle2);
				return fragment2;
		}

	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		Fragment fragment = (Fragment) object;
		// After the base class has run, a separate transaction on the fragment's own manager
		// removes it.
		FragmentManager manager = fragment.getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.remove(fragment);
		transaction.commit();
	}


	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		try {
			super.restoreState(state, loader);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
