/*
 * Supplies two guide pages to a fragment pager: an image page at position 0 and a surface view
 * page at every other position. Both fragments are created once together with the adapter and are
 * then reused.
 */
package com.calbeza.forum.activity.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GuideAdapter extends FragmentPagerAdapter {
    private GuideImageFragment guideImageFragment = new GuideImageFragment();
    private GuideSurfaceViewFragment guideSurfaceViewFragment = new GuideSurfaceViewFragment();

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the surface view page, so with a count of 2 only
        // positions 0 and 1 are ever reached.
        if (position == 0) {
            return guideImageFragment;
        } else {
            return guideSurfaceViewFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
