/*
 * Follows links from a MainTabActivity through Utils.jumpIntent and builds the screen the
 * resulting intent names, with a stub server serving PAGE. follow stores main so a test can read
 * intents started from it later, and webViewIn finds the first WebView in a view tree,
 * depth-first. The tab test appends a define-type module to the layout config and removes it in
 * finally, so later tests see the layout unchanged.
 */
package com.calbeza.forum.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * Open an in-app web page: a link of the app's scheme {@code ://webview?url=} opens the web
 * screen, which loads the page with the logged-in user's cookies for the site's own domain; a web
 * link that is an app link opens that screen instead; a web tab of the layout shows its page.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppWebPageTest {
    /**
     * A page served by the stub server, used both as a link target and as a web tab's address.
     */
    private static final String PAGE = StubServer.HOST + "page/about.html";
    private StubServer server;
    private MainTabActivity main;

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
     * Builds a new main screen and clears its started intents, so only what jumpIntent starts is
     * found. It also sets the main field and asserts that an intent for the given screen was
     * started.
     */
    private Intent follow(String link, Class<?> screen) {
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.clearStarted(main);
        Utils.jumpIntent(main, link, false);
        Intent next = ScreenTests.nextStarted(main, screen);
        assertNotNull(next);
        return next;
    }

    /**
     * Depth-first search; the first WebView in child order wins, and null means none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWebviewLinkLoadsThePageWithTheUsersCookies() {
        ScreenTests.login("13800000002", "123456");
        Intent next = follow(Utils.getScheme() + "://webview?url=" + PAGE, SystemWebviewActivity.class);
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, next).setup().get();
        // The WebView may be added after setup, so the wait needs both the view and a loaded url.
        ScreenTests.await(() -> webViewIn(web.getWindow().getDecorView()) != null
                && shadowOf(webViewIn(web.getWindow().getDecorView())).getLastLoadedUrl() != null);
        WebView view = webViewIn(web.getWindow().getDecorView());
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        // The page must have the QFH5 JavaScript interface registered.
        assertNotNull(shadowOf(view).getJavascriptInterface("QFH5"));
        String cookies = CookieManager.getInstance().getCookie("127.0.0.1");
        assertNotNull(cookies);
        assertTrue(cookies, cookies.contains("third_app_token"));
    }

    @Test
    public void aWebviewLinkToAnAppLinkOpensThatScreen() {
        // The inner url is itself an app link, so the web screen routes it instead of loading it.
        Intent next = follow(Utils.getScheme() + "://webview?url=" + Utils.getScheme() + "://user?uid=3", SystemWebviewActivity.class);
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, next).setup().get();
        Intent user = ScreenTests.nextStarted(main, PersonHomeActivity.class);
        assertNotNull(user);
        // The uid 3 from the inner link arrives as a query parameter of the data uri, and the web
        // screen finishes.
        assertEquals("3", user.getData().getQueryParameter("uid"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aWebTabShowsItsPage() {
        List<Module> modules = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules();
        // A clone of the last module is the template, so the new tab has every field that is not
        // set below. Appending it makes it the last tab.
        Module tab = modules.get(modules.size() - 1).clone();
        tab.setType("define");
        tab.setTab_name("活动");
        tab.setDefine_direct_type(1);
        tab.setDefine_direct_url(PAGE);
        modules.add(tab);
        try {
            main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            QFBottomTabLayout tabs = main.findViewById(R.id.bottomTabLayout);
            // Lets the tab layout build its tabs before the last child is clicked.
            ScreenTests.run(500);
            tabs.getChildAt(tabs.getChildCount() - 1).performClick();
            ScreenTests.run(300);
            // After the click, the current fragment is the new tab's page.
            View page = tabs.getCurrentFragment().getView();
            ScreenTests.await(() -> webViewIn(page) != null && shadowOf(webViewIn(page)).getLastLoadedUrl() != null);
            assertEquals(PAGE, shadowOf(webViewIn(page)).getLastLoadedUrl());
        } finally {
            // Runs even when an assertion fails, so the added tab never stays in the config.
            modules.remove(tab);
        }
    }
}
