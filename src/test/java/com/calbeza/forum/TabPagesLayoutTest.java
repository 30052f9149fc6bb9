/*
 * Robolectric layout checks of MainTabActivity's tab pages on a 360×640dp xhdpi screen, with a
 * StubServer per test. The activity is made visible so its views get measured heights, and the
 * checks compare those heights. assertContentFills requires the content to take over half the page
 * and the title bar to be shorter than the content.
 */
package com.calbeza.forum;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.forum.activity.ScreenTests;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Switch between the bottom tabs, how the pages look: a tab's page shows its content under
 * a short title bar; neither the bar nor the home page's cross button takes the page's room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabPagesLayoutTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /** The page's title bar is short and its content gets most of the page. */
    private static void assertContentFills(View page, int contentId) {
        View bar = page.findViewById(R.id.mainTabBar);
        View content = page.findViewById(contentId);
        int room = page.getHeight();
        // For a page 1000 px high the content must exceed 500 px; integer division rounds the half
        // down.
        assertTrue("content " + content.getHeight() + " of " + room, content.getHeight() > room / 2);
        assertTrue("title bar " + bar.getHeight(), bar.getHeight() < content.getHeight());
    }

    @Test
    public void tabPagesShowTheirContent() {
        // visible() attaches the window so the views are laid out and their heights are non-zero.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        ScreenTests.run(1000);
        QFBottomTabLayout tabs = activity.findViewById(R.id.bottomTabLayout);
        View home = tabs.getCurrentFragment().getView();
        assertContentFills(home, R.id.viewPager);
        View cross = home.findViewById(R.id.crossButton);
        // The cross button must stay under an eighth of the home page's height.
        assertTrue("cross " + cross.getHeight(), cross.getHeight() < home.getHeight() / 8);

        // The second tab's page only needs a non-zero height and a title bar under half of it.
        tabs.getChildAt(1).performClick();
        ScreenTests.run(1000);
        View community = tabs.getCurrentFragment().getView();
        assertTrue(community.getHeight() > 0);
        View bar = community.findViewById(R.id.mainTabBar);
        assertTrue("title bar " + bar.getHeight() + " of " + community.getHeight(), bar.getHeight() < community.getHeight() / 2);
    }
}
