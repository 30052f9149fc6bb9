/*
 * Checks the login screen when the site settings turn on one-tap login. setUp pushes settings with
 * that flag into the BaseSettingUtils singleton. The first login screen shows the one-tap page,
 * finds one-tap unavailable and replaces it with LoginFragment, and ForgetPassWordUtils remembers
 * the failure. A second login screen then opens straight on LoginFragment. tearDown fetches the
 * server's own settings again, so the flag does not carry into other tests.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.InitIndexEntity;
import com.calbeza.forum.fragment.LoginFragment;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;

import stubserver.StubServer;

/**
 * One-tap login with the SIM's number, as far as its stand-in goes: on a site with one-tap
 * login the login screen opens the one-tap page; the carrier stand-in answers that one-tap is not
 * available, so the page gives way to the password login and later logins start there.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // the site's settings as a server with one-tap login on sends them
        InitIndexEntity site = new InitIndexEntity();
        site.setOpen_one_click_login(1);
        BaseSettingUtils.getInstance().updateBaseSettingInitIndex(site);
    }

    @After
    public void tearDown() {
        // back to the server's own settings for the tests that follow
        BaseSettingUtils.getInstance().clearBaseSetting();
        // The settings are fetched again and awaited before the server is closed, because the
        // fetch needs the server.
        BaseSettingUtils.getInstance().getDataWithObserver(null);
        ScreenTests.await(() -> BaseSettingUtils.getInstance().isInit());
        ScreenTests.reset();
        server.close();
    }

    private static Fragment page(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void unavailableOneTapGivesWayToPasswordLogin() {
        // Before any login screen has run, one-tap still counts as possible.
        assertTrue(ForgetPassWordUtils.isCanOneClick(null));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ScreenTests.await(() -> page(activity) instanceof LoginFragment && activity.findViewById(R.id.btn_login) != null);
        // the one-tap page was shown first and gave way (it stays below, for back)
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The failed attempt turns the check false, which is what makes the next login screen skip
        // the one-tap page.
        assertFalse(ForgetPassWordUtils.isCanOneClick(null));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ScreenTests.run(500);
        assertTrue(page(again) instanceof LoginFragment);
        // An empty back stack shows that the password page was this screen's first page.
        assertEquals(0, again.getSupportFragmentManager().getBackStackEntryCount());
    }
}
