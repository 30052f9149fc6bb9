/*
 * Checks that QFSlidingTabLayout builds one tab per page of the ViewPager it is given and labels
 * each tab with the adapter's page title. It also checks that clicking a tab switches the pager
 * and that a tab's dot can be shown and hidden. The test reads the view tree directly: the
 * layout's first child holds the tabs, each tab's first child is its title and its second child is
 * the dot.
 */
package com.qianfanyun.qfui.tablelayout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QFSlidingTabLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tabsComeFromThePagerAndATapSwitchesThePage() {
        final String[] titles = {"推荐", "热门", "关注"};
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // This holds because instantiateItem returns the added View itself as the key for
                // the page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        QFSlidingTabLayout tabLayout = new QFSlidingTabLayout(context);
        tabLayout.setViewPager(viewPager);

        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        ViewGroup third = (ViewGroup) tabs.getChildAt(2);
        assertEquals("关注", ((TextView) third.getChildAt(0)).getText().toString());

        // performClick calls the tab's click listener on this thread, so the page switch is
        // checked without idling any looper.
        third.performClick();
        assertEquals(2, viewPager.getCurrentItem());

        // Both showDot(1) and hideMsg(1) target the second tab; the test expects that tab's second
        // child to turn visible and then gone.
        tabLayout.showDot(1);
        assertEquals(View.VISIBLE, ((ViewGroup) tabs.getChildAt(1)).getChildAt(1).getVisibility());
        tabLayout.hideMsg(1);
        assertEquals(View.GONE, ((ViewGroup) tabs.getChildAt(1)).getChildAt(1).getVisibility());
    }
}
