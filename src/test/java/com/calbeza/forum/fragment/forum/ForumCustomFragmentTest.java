/*
 * The forum home test runs against a stub server and switches to the second bottom tab. It
 * compares where thread titles sit in the window's flattened text list, so order is checked by
 * index, not by layout position. The sort tab's reload is awaited before the orders are compared.
 * Tapping a thread is then checked through the intent it starts.
 */
package com.calbeza.forum.fragment.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.fragment.FeedScreens;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * Browse the forum home: the community tab shows the pinned thread and the threads, hottest
 * first; the "newest" sort tab puts the newest first; a thread opens through the router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ForumCustomFragmentTest {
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

    private static int position(MainTabActivity main, String title) {
        // FeedScreens.texts flattens the decor view's texts in order, and the first occurrence
        // gives the index.
        List<String> texts = FeedScreens.texts(main.getWindow().getDecorView());
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).equals(title)) {
                return i;
            }
        }
        // Throwing an AssertionError fails the test with the whole text list in its message, which
        // is easier to read than a -1 index.
        throw new AssertionError(title + " not in " + texts);
    }

    @Test
    public void sortTabsOrderTheThreadsAndAThreadOpens() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((QFBottomTabLayout) main.findViewById(R.id.bottomTabLayout)).getChildAt(1).performClick();
        FeedScreens.await(main, "老街那家面馆又开张了", "周末拍的日落");
        assertTrue(FeedScreens.shows(main, "置顶"));
        // Before any sort is tapped, the hotter thread comes first.
        assertTrue(position(main, "老街那家面馆又开张了") < position(main, "周末拍的日落"));

        FeedScreens.tap(main, "最新发表");
        // Both titles must be shown before position is called, because position throws when a
        // title is missing. The reload after the tap runs asynchronously, hence the await.
        ScreenTests.await(() -> FeedScreens.shows(main, "周末拍的日落") && FeedScreens.shows(main, "老街那家面馆又开张了")
                && position(main, "周末拍的日落") < position(main, "老街那家面馆又开张了"));

        ScreenTests.clearStarted(main);
        FeedScreens.tap(main, "周末拍的日落");
        Intent thread = ScreenTests.nextStarted(main, SystemPostActivity.class);
        assertNotNull(thread);
        // The thread id travels as the tid query parameter of the intent's data URI, and is "3"
        // for this thread.
        assertEquals("3", thread.getData().getQueryParameter("tid"));
    }
}
