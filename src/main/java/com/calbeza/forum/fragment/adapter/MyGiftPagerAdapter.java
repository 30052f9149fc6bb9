/*
 * Supplies a ViewPager with two fixed pages: the received-gift fragment at position 0 and the
 * sent-gift fragment at position 1. getItem builds each page fresh when the pager asks for it, and
 * the page's title comes from mTitle at the same index.
 */
package com.calbeza.forum.fragment.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.forum.fragment.my.MyReceivedGiftFragment;
import com.calbeza.forum.fragment.my.MySentGiftFragment;

public class MyGiftPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab titles indexed by position; their order must match the fragments returned by getItem and
     * the count of 2.
     */
    private String[] mTitle = {"我收到的", "我送出的"};

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyReceivedGiftFragment();

            case 1:
                return new MySentGiftFragment();

            // Not reached while getCount returns 2; any other position falls back to the
            // received-gift page.
            default:
                return new MyReceivedGiftFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // After the superclass releases the page, the fragment is also removed through its own
        // fragment manager in a separate committed transaction.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commit();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Exceptions thrown while restoring saved page state are printed and not rethrown to the
        // caller.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
