package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.fragment.adapter.ForumPlatePagerAdapter;
import com.calbeza.forum.fragment.forum.ForumPlateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Browse one board's threads: the board page (opened as the all-boards list opens it) shows
 * the board's name and only its own threads; a board link or the board's type list may filter them by thread type (a type
 * with no threads empties the list, on every tab); the board tab of the main screen shows its board;
 * the post button opens the board's editor for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ForumPlateActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Runs for every test, not only the one that swaps the first tab, so a failed test cannot
        // leave the change behind.
        FeedScreens.restoreTabs();
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void boardShowsOnlyItsThreadsAndAThreadOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class);
        // The board id and name go in as the all-boards list puts them; the name is then expected
        // on screen.
        intent.putExtra(ForumPlateFragment.FID, "12");
        intent.putExtra("FNAME", "美食分享");
        Activity board = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        FeedScreens.await(board, "老街那家面馆又开张了");
        assertTrue(FeedScreens.shows(board, "美食分享"));
        // A thread from another board must not appear. This check is only meaningful after the
        // await above has shown that loading finished.
        assertFalse(FeedScreens.shows(board, "周末拍的日落"));

        ScreenTests.clearStarted(board);
        FeedScreens.tap(board, "老街那家面馆又开张了");
        assertNotNull(ScreenTests.nextStarted(board, SystemPostActivity.class));
    }

    @Test
    public void boardLinkOpensTheBoardFilteredByItsType() {
        // The typeid parameter filters the board by a type, and the tab label for that type
        // appears alongside the "latest" tab.
        Activity help = FeedScreens.open("forum://forumlist?fid=11&typeid=2");
        FeedScreens.await(help, "求助", "最新发表");
        // Gives the list a second to settle; without it the absence check below could pass merely
        // because loading had not finished.
        ScreenTests.run(1000);
        // the welcome thread is a chat (闲聊) one
        assertFalse(FeedScreens.texts(help.getWindow().getDecorView()).contains("欢迎来到本地论坛"));

        // The same board without typeid does list the welcome thread, showing that the type filter
        // alone hid it above.
        Activity board = FeedScreens.open("forum://forumlist?fid=11");
        ScreenTests.await(() -> FeedScreens.texts(board.getWindow().getDecorView()).contains("欢迎来到本地论坛"));
        assertTrue(FeedScreens.shows(board, "生活杂谈"));
    }

    @Test
    public void aTypeWithNoThreadsEmptiesTheList() {
        Activity board = FeedScreens.open("forum://forumlist?fid=11");
        FeedScreens.await(board, "欢迎来到本地论坛", "最新发表");
        FeedScreens.tap(board, "最新发表");
        // The board name opens the type popup; the tap below picks a type from the application's
        // latest popup window.
        board.findViewById(R.id.tv_forum_name).performClick();
        FeedScreens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "求助");
        ScreenTests.await(() -> !FeedScreens.texts(board.getWindow().getDecorView()).contains("欢迎来到本地论坛"));

        // the essence (精华) tab lists by the chosen type too: its one thread is a chat (闲聊) one
        FeedScreens.tap(board, "精华");
        board.findViewById(R.id.tv_forum_name).performClick();
        FeedScreens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "闲聊");
        // Index 2 of the pager adapter is the essence tab. Its own view is searched, because the
        // decor view may also hold other pages still kept by the pager.
        View essence = ((ForumPlatePagerAdapter) ((ViewPager) board.findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView();
        ScreenTests.await(() -> FeedScreens.texts(essence).contains("欢迎来到本地论坛"));
    }

    @Test
    public void boardTabShowsTheConfiguredBoard() {
        // Configures the main screen's first tab as a forum tab for the named board; tearDown
        // undoes this with restoreTabs.
        Activity main = FeedScreens.mainWithFirstTab("forum", "生活杂谈");
        FeedScreens.await(main, "欢迎来到本地论坛");
        // The other board's thread is absent, so the tab shows only the configured board.
        assertFalse(FeedScreens.shows(main, "老街那家面馆又开张了"));
        FeedScreens.tap(main, "最新发表");
        assertTrue(FeedScreens.shows(main, "欢迎来到本地论坛"));
    }

    @Test
    public void postButtonAsksForLoginThenOpensTheBoardsEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class);
        intent.putExtra(ForumPlateFragment.FID, "11");
        Activity board = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        FeedScreens.await(board, "欢迎来到本地论坛");
        ScreenTests.clearStarted(board);
        board.findViewById(R.id.iv_publish).performClick();
        // Logged out, the post button starts the login screen instead of the editor.
        assertNotNull(ScreenTests.nextStarted(board, LoginActivity.class));

        ScreenTests.login("13800000002", "123456");
        ScreenTests.clearStarted(board);
        board.findViewById(R.id.iv_publish).performClick();
        // After logging in, the same button opens the editor, with the board's id passed as the
        // fid extra.
        Intent editor = ScreenTests.nextStarted(board, ForumPublishActivity.class);
        assertNotNull(editor);
        assertEquals("11", editor.getStringExtra("fid"));
    }
}
