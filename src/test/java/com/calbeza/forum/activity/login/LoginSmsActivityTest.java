/*
 * Drives the SMS login against a StubServer started fresh for each test. open goes through the
 * login screen, optionally switching the cached site settings to country codes. It catches the
 * intent that screen starts and builds the SMS screen from it. logInWithCode types a phone, asks
 * for a code, reads back the code the server recorded, and taps login. Two tests replace the
 * server mid-test: one restarts it on the second seed, the other closes it. tearDown refetches the
 * site settings before reset and before the server closes, so a changed setting does not reach
 * later tests.
 */
package com.calbeza.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.InitIndexEntity;
import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.util.BaseSettingUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Log in with phone + SMS code: the login screen's SMS entry opens the SMS login; the code
 * the server sends to a registered phone logs its user in, a wrong code does not, and an unknown
 * phone gets no code but the offer to register it. On a site with country codes, the phone sent with
 * the site's own code is the registered one. The country list, once loaded, opens again from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // back to the server's own settings for the tests that follow
        BaseSettingUtils.getInstance().clearBaseSetting();
        // Clears the changed settings and fetches them again, which needs the server still
        // running. reset afterwards also drops the static settings instance.
        BaseSettingUtils.getInstance().getDataWithObserver(null);
        ScreenTests.await(() -> BaseSettingUtils.getInstance().isInit());
        ScreenTests.reset();
        server.close();
    }

    /** The SMS login as the login screen's "SMS login" entry opens it. */
    private LoginSmsActivity open(boolean countryCodes) {
        LoginActivity login = ScreenTests.loginScreen();
        if (countryCodes) {
            // the site's settings as the server sends them, with country codes on (open_national)
            InitIndexEntity site = JSON.parseObject(SpUtils.getInstance().getString("base_setting_init_index", ""), InitIndexEntity.class);
            site.setOpen_national(1);
            BaseSettingUtils.getInstance().updateBaseSettingInitIndex(site);
        }
        login.findViewById(R.id.tv_sms_login).performClick();
        // The click only records the start of LoginSmsActivity. The test builds that screen from
        // the recorded intent, so its extras are the ones the login screen sent.
        Intent sms = ScreenTests.nextStarted(login, LoginSmsActivity.class);
        assertNotNull(sms);
        LoginSmsActivity activity = Robolectric.buildActivity(LoginSmsActivity.class, sms).setup().get();
        // One second of looper time lets the new screen's posts and server answers come due before
        // anything is typed.
        ScreenTests.run(1000);
        return activity;
    }

    private static void type(LoginSmsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void logInWithCode(LoginSmsActivity activity, String phone, boolean rightCode) {
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.tv_get_message).performClick();
        // The server keeps the last code it sent for each phone, so the test reads it from there.
        // A non-null code also shows the request reached the server.
        ScreenTests.await(() -> server.lastSmsCode(phone) != null);
        // 000000x is a code the server never sent for this phone, which makes the wrong-code case
        // certain.
        type(activity, R.id.et_check_sms, rightCode ? server.lastSmsCode(phone) : "000000x");
        // The privacy box is ticked before the login tap, as ScreenTests.login also does.
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void rightCodeLogsTheUserIn() {
        LoginSmsActivity activity = open(false);
        logInWithCode(activity, "13800000002", true);
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin() && activity.isFinishing());
        assertEquals(2, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void theSitesOwnCountryCodeFindsTheRegisteredPhone() {
        LoginSmsActivity activity = open(true);
        logInWithCode(activity, "13800000003", true);
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin() && activity.isFinishing());
        // The phone is typed without a country code. With country codes on, it still finds seeded
        // user 3.
        assertEquals(3, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void aCountryPickedFromTheListFindsItsPhone() {
        // The seed property is read when the server starts, so the server is closed and started
        // again with it set. The finally block clears the property.
        server.close(); // the second seed's site takes country codes and has a user with a Hong Kong phone
        System.setProperty("stubserver.seed", "stubs/server/seed-tabs.json");
        try {
            server = StubServer.start();
            LoginSmsActivity activity = open(false);
            activity.findViewById(R.id.rl_country).performClick();
            SelectCountryActivity countries = Robolectric.buildActivity(SelectCountryActivity.class,
                    ScreenTests.nextStarted(activity, SelectCountryActivity.class)).setup().get();
            FeedScreens.tap(countries, "香港");
            assertTrue(countries.isFinishing());
            type(activity, R.id.et_phone, "51234567");
            activity.findViewById(R.id.tv_get_message).performClick();
            // The server records this phone as +852 51234567: the code picked from the list goes
            // in front of the typed number.
            ScreenTests.await(() -> server.lastSmsCode("+852 51234567") != null);
            type(activity, R.id.et_check_sms, server.lastSmsCode("+852 51234567"));
            activity.findViewById(R.id.iv_select_privacy_login).performClick();
            activity.findViewById(R.id.btn_login).performClick();
            ScreenTests.await(() -> UserDataUtils.getInstance().isLogin() && activity.isFinishing());
            assertEquals(7, UserDataUtils.getInstance().getUid());
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    @Test
    public void wrongCodeLeavesTheUserLoggedOut() {
        LoginSmsActivity activity = open(false);
        logInWithCode(activity, "13800000002", false);
        // A rejected code changes no state, so there is nothing to await. Three seconds of looper
        // time let the answer arrive before both asserts.
        ScreenTests.run(3000);
        assertFalse(UserDataUtils.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownPhoneGetsNoCodeButTheRegistration() {
        LoginSmsActivity activity = open(false);
        type(activity, R.id.et_phone, "13912345678");
        activity.findViewById(R.id.tv_get_message).performClick();
        Intent regist = ScreenTests.awaitStarted(activity, RegistIdentifyPhoneActivity.class);
        // The registration screen is started instead of a code being sent, and it receives the
        // phone in the extra named phone.
        assertNull(server.lastSmsCode("13912345678"));
        assertEquals("13912345678", regist.getStringExtra("phone"));
    }

    @Test
    public void theCountryListOpensAgainFromTheCache() {
        LoginSmsActivity activity = open(false);
        activity.findViewById(R.id.rl_country).performClick();
        SelectCountryActivity first = Robolectric.buildActivity(SelectCountryActivity.class,
                ScreenTests.nextStarted(activity, SelectCountryActivity.class)).setup().get();
        // Waiting for the list to show from the server also fills the cache that the second
        // opening reads.
        ScreenTests.await(() -> WalletTest.shown(first.getWindow().getDecorView(), "香港") != null);
        first.finish();
        server.close(); // the list is not asked for again
        try {
            activity.findViewById(R.id.rl_country).performClick();
            SelectCountryActivity again = Robolectric.buildActivity(SelectCountryActivity.class,
                    ScreenTests.nextStarted(activity, SelectCountryActivity.class)).setup().get();
            ScreenTests.run(1000);
            assertNotNull(WalletTest.shown(again.getWindow().getDecorView(), "香港"));
        } finally {
            // Restarted even when an assertion fails, because tearDown fetches the settings from
            // the server and then closes it.
            server = StubServer.start();
        }
    }
}
