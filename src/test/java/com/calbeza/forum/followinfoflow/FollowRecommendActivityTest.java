/*
 * Drives the follow-suggestion screen and the home tab's follow column against a StubServer
 * started fresh for each test. The first test logs in and waits for the suggestions. It checks
 * that start refuses to leave before anyone is followed, follows everyone, and then builds
 * MainTabActivity to find the followed posts in the follow column. The second test logs in as a
 * user who follows nobody and expects that column to list suggested people instead.
 */
package com.calbeza.forum.followinfoflow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.fragment.FeedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Follow suggestions: the suggestions screen lists people one does not follow yet; following
 * them all lets one start and puts their posts into the home tab's follow column, which suggests
 * people to someone who follows nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FollowRecommendActivityTest {
    /**
     * Replaced in every setUp and closed in every tearDown, so no test sees another's server data.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // ScreenTests state is reset first and the server closed last, so the next test starts
        // from a fresh login state and seed.
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void followingAllFillsTheFollowColumn() {
        ScreenTests.login("13800000002", "123456");
        // setup() runs the activity through create, start and resume, so its first load request
        // goes out here.
        Activity suggestions = Robolectric.buildActivity(FollowRecommendActivity.class).setup().get();
        FeedScreens.await(suggestions, "管理员");
        // "start" leaves only once someone is followed
        suggestions.findViewById(R.id.tv_start_use).performClick();
        assertFalse(suggestions.isFinishing());
        suggestions.findViewById(R.id.tv_follow_all).performClick();
        // Gives the follow-all requests time to finish; tapping start before they land would still
        // find nobody followed.
        ScreenTests.run(1000);
        suggestions.findViewById(R.id.tv_start_use).performClick();
        assertTrue(suggestions.isFinishing());

        // Built only after the follows are saved, so the follow column's first fetch already
        // includes them.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(main, "关注");
        FeedScreens.tap(main, "关注");
        // the admin's welcome thread joins 小红's posts
        FeedScreens.await(main, "管理员");
        assertTrue(FeedScreens.shows(main, "今天做了红烧肉"));
    }

    @Test
    public void followColumnOfSomeoneFollowingNobodySuggestsPeople() {
        ScreenTests.login("13800000001", "admin123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(main, "关注");
        FeedScreens.tap(main, "关注");
        // Both names must show in the same check, so one suggestion alone does not satisfy the
        // wait.
        FeedScreens.await(main, "小明", "小红");
    }
}
