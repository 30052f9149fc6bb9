/*
 * Builds a CommonTabLayout from three tab entries that carry only a title, then checks that it
 * makes one TextView child per entry, in list order. It then taps children and records each
 * listener call. Tapping tab 2 twice gives a select and then a reselect, and tapping tab 0 gives a
 * select again. So the layout remembers the current position between clicks and compares each tap
 * against it.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.calbeza.forum.wedgit.listener.CustomTabEntity;
import com.calbeza.forum.wedgit.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row shows the tabs it is given and reports the one tapped: a new tab as selected, the
 * current one as reselected.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonTabLayoutTest {

    /**
     * Builds an entry whose two icon ids are both 0, so every check in this test rests on the
     * titles alone.
     */
    private static CustomTabEntity tab(final String title) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    @Test
    public void reportsTheSelectedTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonTabLayout layout = new CommonTabLayout(activity);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(tab("最新"));
        tabs.add(tab("精华"));
        tabs.add(tab("热门"));
        layout.setTabData(tabs);
        // There are three children and child 1 casts to a TextView holding the second title, so
        // each child is the tab view itself, in the order of the list.
        assertEquals(3, layout.getChildCount());
        assertEquals("精华", ((TextView) layout.getChildAt(1)).getText().toString());

        final List<String> events = new ArrayList<>();
        layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });
        // The listener is set after setTabData, and the expected list below starts with this tap,
        // so no event is recorded for the tab chosen when the data was set.
        layout.getChildAt(2).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(0).performClick();
        // Tab 2 is selected on its first tap and reselected on its second; tab 0 then counts as a
        // new selection even though it was the first tab.
        assertEquals("[select 2, reselect 2, select 0]", events.toString());
    }
}
