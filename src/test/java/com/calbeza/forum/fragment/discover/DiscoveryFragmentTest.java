/*
 * Discover tab tests run against a stub server. FeedScreens builds the main screen with a find tab
 * placed first, and tearDown restores the tabs so later tests get the usual layout. Each tap
 * clears the recorded intents first, so nextStarted sees only the screen that the tap opened.
 */
package com.calbeza.forum.fragment.discover;

import static org.junit.Assert.assertNotNull;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.activity.Forum.Forum_AllActivity;
import com.calbeza.forum.activity.Chat.GroupsActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.fragment.FeedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Browse the Discover tab: the find tab shows the site's entrances; an entrance opens its
 * screen through the router, one that needs login sends a logged-out user to log in first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DiscoveryFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        FeedScreens.restoreTabs();
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void entrancesOpenTheirScreens() {
        MainTabActivity main = FeedScreens.mainWithFirstTab("find", "发现");
        FeedScreens.await(main, "全部版块");
        // Drops the intents from startup before the first tap.
        ScreenTests.clearStarted(main);
        FeedScreens.tap(main, "全部版块");
        assertNotNull(ScreenTests.nextStarted(main, Forum_AllActivity.class));

        // The same entrance gives a different result in the next test: logged out here, it leads
        // to LoginActivity rather than GroupsActivity.
        FeedScreens.tap(main, "群聊");
        assertNotNull(ScreenTests.nextStarted(main, LoginActivity.class));
    }

    @Test
    public void loginEntranceOpensForALoggedInUser() {
        // The login comes before the main screen is built, so the tab loads as a logged-in user.
        ScreenTests.login("13800000002", "123456");
        MainTabActivity main = FeedScreens.mainWithFirstTab("find", "发现");
        FeedScreens.await(main, "群聊");
        ScreenTests.clearStarted(main);
        FeedScreens.tap(main, "群聊");
        assertNotNull(ScreenTests.nextStarted(main, GroupsActivity.class));
    }
}
