/*
 * Logs a user in and opens the course shop from the main screen through the app's scheme link. It
 * checks that the shop's web view loads an https page on the shop domain and that the user's
 * bearer token ends up in that page's cookie as xe_token. After the account is removed and a
 * LoginOutEvent is posted on the app bus, the cookie must no longer hold the token.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.util.Utils;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Open the paid-course web shop, as far as its stand-in goes (the course SDK is outside this
 * build: its pages open in a plain web view): the shop link opens the shop's page, and a logged-in
 * user's shop token from the server is handed to the page as its cookie; logging out takes it away.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoETongActivityTest {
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

    @Test
    public void theShopGetsTheUsersTokenUntilLogout() {
        ScreenTests.login("13800000002", "123456");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Clears the started intents, so the intent read next comes from jumpIntent and not from
        // the main screen's own setup.
        ScreenTests.clearStarted(main);
        Utils.jumpIntent(main, Utils.getScheme() + "://xiaoetong", false);
        Intent next = ScreenTests.nextStarted(main, XiaoETongActivity.class);
        assertNotNull(next);
        XiaoETongActivity shop = Robolectric.buildActivity(XiaoETongActivity.class, next).setup().get();
        // The shop's web view is the first child of fl_container.
        WebView page = (WebView) ((ViewGroup) shop.findViewById(R.id.fl_container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The url is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith("https://") && url.endsWith(".h5.xiaoeknow.com"));

        String token = UserDataUtils.getInstance().getUserDataEntity().getBearer_token();
        // The cookie is written asynchronously, so the test waits; String.valueOf covers a null
        // cookie before it is set.
        ScreenTests.await(() -> String.valueOf(CookieManager.getInstance().getCookie(url)).contains("xe_token=" + token));

        // the settings screen's logout: the account goes, then everyone hears it
        ScreenTests.logout();
        // The event is posted by hand after the account is removed, and the cookie is checked with
        // no wait, so the token must already be gone once the post returns.
        MyApplication.getBus().post(new LoginOutEvent());
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(url)), !String.valueOf(CookieManager.getInstance().getCookie(url)).contains("xe_token=" + token));
    }
}
