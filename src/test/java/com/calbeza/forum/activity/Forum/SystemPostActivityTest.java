package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.fragment.FeedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Read a forum thread: a thread link opens the thread page, which loads the thread's page
 * into its web view and shows its like and reply counts; a like counts on the server, and asks a
 * logged-out reader to log in first; collecting it is kept for the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SystemPostActivityTest {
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

    /**
     * Depth-first search returning the first WebView, or null when the tree has none yet.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the like count exactly as shown on screen, as a string.
     */
    private static String likes(Activity thread) {
        return ((TextView) thread.findViewById(R.id.post_zan_num)).getText().toString();
    }

    @Test
    public void threadPageLoadsTheThreadAndCounts() {
        Activity thread = FeedScreens.open("forum://thread?tid=1");
        ScreenTests.await(() -> webView(thread.getWindow().getDecorView()) != null); // added once the site settings arrive
        WebView web = webView(thread.getWindow().getDecorView());
        // The body arrives as HTML data rather than a URL, so the recorded loadDataWithBaseURL
        // call is what gets waited on.
        ScreenTests.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The page text is passed as the failure message, so a failing run shows what was loaded.
        assertTrue(page, page.contains("欢迎来到本地论坛") && page.contains("这里是本地生活社区"));
        // The stub data gives this thread two likes and one reply.
        assertEquals("2", likes(thread));
        assertEquals("1", ((TextView) thread.findViewById(R.id.tv_reply_num)).getText().toString());

        ScreenTests.clearStarted(thread);
        thread.findViewById(R.id.rl_forum_detail_like).performClick();
        // A logged-out reader tapping like is sent to the login screen.
        assertNotNull(ScreenTests.nextStarted(thread, LoginActivity.class));
    }

    @Test
    public void likeCountsOnTheServer() {
        ScreenTests.login("13800000001", "admin123");
        Activity thread = FeedScreens.open("forum://thread?tid=1");
        // Waits for the loaded count of two first, so the rise to three can only come from the
        // tap.
        ScreenTests.await(() -> "2".equals(likes(thread)));
        thread.findViewById(R.id.rl_forum_detail_like).performClick();
        ScreenTests.await(() -> "3".equals(likes(thread)));

        // A fresh screen fetches the thread again; showing three means the like was counted by the
        // server.
        Activity again = FeedScreens.open("forum://thread?tid=1");
        ScreenTests.await(() -> "3".equals(likes(again)));
    }

    @Test
    public void collectingIsKeptOnTheServer() {
        ScreenTests.login("13800000002", "123456");
        Activity thread = FeedScreens.open("forum://thread?tid=3");
        // The collect button appears only once the thread has loaded, so the test waits before
        // tapping it.
        ScreenTests.await(() -> thread.findViewById(R.id.rl_collect).isShown());
        thread.findViewById(R.id.rl_collect).performClick();
        ScreenTests.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // the thread opened again knows it is collected: the tap takes it back
        Activity again = FeedScreens.open("forum://thread?tid=3");
        ScreenTests.await(() -> again.findViewById(R.id.rl_collect).isShown());
        // Collecting again on the reopened thread undoes the collection, as the cancel toast
        // confirms.
        again.findViewById(R.id.rl_collect).performClick();
        ScreenTests.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
