/*
 * The all-boards tests run against a stub server. One builds the main screen with an all_forum tab
 * placed first; the other opens the board list through a router link. tearDown restores the tabs
 * that FeedScreens changed.
 */
package com.calbeza.forum.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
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
 * Browse all boards: the all-boards tab lists the parent boards; a parent shows its child
 * boards, a child board opens its board page; following a board asks a logged-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeAllForumFragmentTest {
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
    public void parentShowsItsChildrenAndAChildOpensItsBoard() {
        Activity main = FeedScreens.mainWithFirstTab("all_forum", "版块");
        FeedScreens.tap(main, "本地生活");
        FeedScreens.await(main, "生活杂谈", "美食分享");
        // A child board of another parent must not appear, so the list shows only the tapped
        // parent's children.
        assertFalse(FeedScreens.shows(main, "摄影"));

        ScreenTests.clearStarted(main);
        FeedScreens.tap(main, "美食分享");
        Intent board = ScreenTests.nextStarted(main, ForumPlateActivity.class);
        assertNotNull(board);
        // The board id is passed as the string extra fid, here "12".
        assertEquals("12", board.getStringExtra("fid"));
    }

    @Test
    public void allBoardsLinkAndFollowingNeedsLogin() {
        // Opens the board list through its link, not through a tab.
        Activity all = FeedScreens.open("forum://forumlist");
        FeedScreens.tap(all, "兴趣爱好");
        FeedScreens.await(all, "旅行");
        // Cleared after the list has loaded, so only the follow tap's intent is seen.
        ScreenTests.clearStarted(all);
        View row = FeedScreens.find(all.getWindow().getDecorView(), "旅行");
        while (row.findViewById(R.id.img_btn_follow) == null) row = (View) row.getParent();
        row.findViewById(R.id.img_btn_follow).performClick();
        assertNotNull(ScreenTests.nextStarted(all, LoginActivity.class));
    }
}
