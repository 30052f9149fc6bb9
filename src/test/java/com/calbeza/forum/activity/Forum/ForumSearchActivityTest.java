/*
 * Drives ForumSearchActivity against a local stub server after a login, checking through
 * Robolectric's WebView shadow which address the page's web view was last asked to load. Each test
 * starts a fresh StubServer and, afterwards, calls ScreenTests.reset before closing the server.
 * The offline test sets the ConnectivityManager's active network to null and then puts it back, so
 * the loading view first shows its failed state and then, once its retry is tapped, loads the
 * page.
 */
package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.wedgit.SearchForumBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Search content (the search card's default mode): a word typed into the search page's bar
 * loads the site's search page for it in the page's web view; an empty word loads nothing; a
 * search made offline fails and its retry, once online, shows the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest {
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
     * Depth-first walk of the view tree that returns the first WebView it meets, or null if there
     * is none; the tests find the page's web view this way rather than by id.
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

    private static ForumSearchActivity open() {
        // Each test logs in before the activity is created.
        ScreenTests.login("小明", "123456");
        return Robolectric.buildActivity(ForumSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumSearchActivity.class)).setup().get();
    }

    @Test
    public void aTypedWordLoadsTheSitesSearchPage() {
        ForumSearchActivity activity = open();
        SearchForumBar bar = activity.findViewById(R.id.search_forum_Bar);
        bar.getSearchEditText().setText("日落");
        bar.findViewById(R.id.search).performClick();
        WebView web = webView(activity.getWindow().getDecorView());
        // The load happens asynchronously, so the test waits until some address has been recorded
        // before comparing.
        ScreenTests.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The keyword is percent-encoded as UTF-8 after "keyword=": 日 is E6 97 A5 and 落 is E8 90
        // BD.
        assertEquals(StubServer.HOST + "wap/search?keyword=%E6%97%A5%E8%90%BD", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_layout).getVisibility());
    }

    @Test
    public void anEmptyWordLoadsNothing() {
        ForumSearchActivity activity = open();
        SearchForumBar bar = activity.findViewById(R.id.search_forum_Bar);
        // Two spaces rather than an empty string, so the search must trim the word before treating
        // it as empty.
        bar.getSearchEditText().setText("  ");
        bar.findViewById(R.id.search).performClick();
        // Letting 500 ms pass gives any delayed load time to happen; a null last address means the
        // web view was never asked to load anything.
        ScreenTests.run(500);
        assertNull(shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void aSearchMadeOfflineLoadsOnceItsRetryIsTappedOnline() {
        ForumSearchActivity activity = open();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // The real network info is kept so that it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchForumBar bar = activity.findViewById(R.id.search_forum_Bar);
        bar.getSearchEditText().setText("日落");
        bar.findViewById(R.id.search).performClick();
        ScreenTests.run(500);
        // With no active network, the search is expected to end in the loading view's failed
        // state.
        assertTrue(activity.mLoadingView.isShowFail());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry is the failed layout inside the loading view.
        activity.findViewById(R.id.ll_loadingview_failed).performClick();
        WebView web = webView(activity.getWindow().getDecorView());
        ScreenTests.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // After a successful load, the loading view must be hidden.
        assertEquals(View.GONE, activity.mLoadingView.getVisibility());
    }
}
