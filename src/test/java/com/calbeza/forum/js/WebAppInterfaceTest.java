/*
 * Web bridge tests run against a stub server. page() builds a fresh main screen, opens the URL
 * through the app's web-link path and waits for a load, and bridge() reads the QFH5 object that is
 * registered on the view. Tests call the bridge methods directly. They check the results through
 * the JavaScript the app evaluates back into the view and the intents started from main. A page
 * outside the allowed domains gets neither.
 */
package com.calbeza.forum.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Let a web page drive native features: a page in the in-app web screen calls the app's
 * bridge object (window.QFH5); the calls open native screens or answer the page through its
 * callback, but only for pages of the site's allowed domains.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppInterfaceTest {
    private StubServer server;
    /**
     * Set by each call to page(), and used as the activity whose started intents are checked.
     */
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

    /** The page opened the way the app opens a web link; its web view is returned. */
    private WebView page(String url) {
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Drops the intents from startup, so nextStarted finds the web screen's intent.
        ScreenTests.clearStarted(main);
        IntentUtils.goToWebViewActivity(main, url);
        Intent next = ScreenTests.nextStarted(main, SystemWebviewActivity.class);
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, next).setup().get();
        // Waits for the web view and a loaded URL, so the bridge is in place before it is used.
        ScreenTests.await(() -> web.getIWebview().getWebView() != null
                && shadowOf(web.getIWebview().getWebView()).getLastLoadedUrl() != null);
        return web.getIWebview().getWebView();
    }

    private static WebAppInterface bridge(WebView view) {
        return (WebAppInterface) shadowOf(view).getJavascriptInterface("QFH5");
    }

    @Test
    public void aPageGetsTheUserAndOpensNativeScreens() {
        ScreenTests.login("13800000002", "123456");
        WebView view = page(StubServer.HOST + "page/activity.html");
        bridge(view).getUserInfo("onUser");
        ScreenTests.run(200);
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The reply calls the named callback with 1 and the user's JSON, while the cancelled scan
        // below gets 0 and an error object.
        assertTrue(js, js.startsWith("javascript:onUser(1,{"));
        assertTrue(js, js.contains("\"uid\":\"2\"") && js.contains("\"username\":\"小明\""));

        // The int 3 arrives in PersonHomeActivity's intent as the string extra "3".
        bridge(view).jumpUser(3);
        ScreenTests.run(200);
        Intent user = ScreenTests.nextStarted(main, PersonHomeActivity.class);
        assertNotNull(user);
        assertEquals("3", user.getStringExtra("uid"));
    }

    @Test
    public void aScanAskedByThePageAnswersItsCallback() {
        // Camera permission is granted up front, so the scan opens the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebView view = page(StubServer.HOST + "page/activity.html");
        bridge(view).jumpScan("onScan");
        ScreenTests.run(200);
        Intent scan = ScreenTests.nextStarted(main, CaptureActivity.class);
        assertNotNull(scan);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Backing out of the capture screen counts as a cancel, which the page receives as an
        // error through its callback.
        capture.onBackPressed();
        ScreenTests.run(200);
        assertEquals("javascript:onScan(0,{\"error\":\"取消了扫一扫\"});", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void aCustomEditorNamingSomeSwitchesOpensTheReplyView() {
        ScreenTests.login("13800000002", "123456");
        WebView view = page(StubServer.HOST + "page/activity.html");
        // Arguments are the reply URL, an empty JSON object, a switches JSON turning on emoji, and
        // the callback name. Success is judged by the fragment tagged JsReplyView being added.
        bridge(view).showCustomEditor(StubServer.HOST + "page/reply", "{}", "{\"emoji\":true}", "onReply");
        // The web view's context is the web activity, whose fragment manager receives the reply
        // view.
        SystemWebviewActivity web = (SystemWebviewActivity) view.getContext();
        ScreenTests.await(() -> web.getSupportFragmentManager().findFragmentByTag("JsReplyView") != null);
    }

    @Test
    public void aPageOutsideTheAllowedDomainsGetsNothing() {
        ScreenTests.login("13800000002", "123456");
        // A localhost page on another port falls outside the allowed domains.
        WebView view = page("http://localhost:18765/page/activity.html");
        bridge(view).getUserInfo("onUser");
        bridge(view).jumpUser(3);
        ScreenTests.run(200);
        // No JavaScript is ever evaluated and no user screen starts, so both calls were ignored.
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
        assertNull(ScreenTests.nextStarted(main, PersonHomeActivity.class));
    }
}
