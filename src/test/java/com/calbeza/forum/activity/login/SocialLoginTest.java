/*
 * Drives social sign-in and account linking through Robolectric screens, against a StubServer
 * started for each test. Most tests enter through signInWith(), which hands a
 * Webview_ThirdWebLoginEvent straight to the login page's fragment. An open id the server has not
 * linked leads to ThirdLoginBindPhoneActivity, and bindPhoneScreen() and fillInfoScreen() build
 * each following screen from the intent the previous one started. The linking tests then log out
 * and sign in again with the same open id, expecting the same uid back; that only holds because
 * the server keeps the link for the whole test.
 */
package com.calbeza.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.fragment.LoginFragment;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Log in with a social account and link it: the login page's 微信 asks the platform (its
 * stand-in answers with the account the start is given) and goes on with that account; the other
 * cases hand the account to the login screen as the sign-in does. An account not linked yet goes
 * to bind a phone and fill in a name (an empty name is refused and can be typed again), or links
 * an existing account by its password; after that it logs straight in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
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
     * Sets the text directly, with no key events; the id must name an EditText or the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The login screen given the account as the web login page's provideLogin posts it on the
     * app's bus; it is handed straight to this screen's page, since login pages that earlier tests
     * left open stay subscribed to the process-wide bus and would all answer it too.
     */
    private LoginActivity signInWith(String openId) {
        LoginActivity login = ScreenTests.loginScreen();
        // The page is whatever fragment fl_container holds, cast to LoginFragment; any other
        // fragment there makes the cast throw.
        LoginFragment page = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Only the open id changes between tests; the platform, name and other fields are the same
        // for every sign-in.
        page.onEvent(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.WEIXIN, "wechat", openId, "", "微信用户", "from_login", null));
        return login;
    }

    private ThirdLoginBindPhoneActivity bindPhoneScreen(String openId) {
        LoginActivity login = signInWith(openId);
        Intent bind = ScreenTests.awaitStarted(login, ThirdLoginBindPhoneActivity.class);
        // The open id must travel to the bind screen in the third_login_open_id extra, and this
        // checks that it did.
        assertEquals(openId, bind.getStringExtra("third_login_open_id"));
        ThirdLoginBindPhoneActivity activity = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, bind).setup().get();
        ScreenTests.run(1000);
        return activity;
    }

    /** The new account's bind screen given the phone and its SMS code, on to the page that asks for a name. */
    private ThirdLoginFillUserInfoActivity fillInfoScreen(String openId, String phone) {
        ThirdLoginBindPhoneActivity bind = bindPhoneScreen(openId);
        type(bind, R.id.et_phone, phone);
        // Asking for the message makes the server record a code; the test waits for it, since
        // reading earlier could give null.
        bind.findViewById(R.id.tv_get_message).performClick();
        ScreenTests.await(() -> server.lastSmsCode(phone) != null);
        type(bind, R.id.et_check_sms, server.lastSmsCode(phone));
        // Pauses between taps, because the screens take one tap at a time.
        ScreenTests.run(300);
        // The privacy box is ticked once the code is in and before next is tapped.
        bind.findViewById(R.id.iv_select_privacy_login).performClick();
        ScreenTests.run(300);
        bind.findViewById(R.id.btn_next).performClick();
        Intent fill = ScreenTests.awaitStarted(bind, ThirdLoginFillUserInfoActivity.class);

        ThirdLoginFillUserInfoActivity info = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, fill).setup().get();
        ScreenTests.run(1000);
        return info;
    }

    @Test
    public void weixinOnTheLoginPageGoesOnWithTheSignedInAccount() {
        // The account the platform answers with is taken from this property; finally clears it so
        // later tests don't inherit it.
        System.setProperty("umeng.auth.openid", "wx-tap");
        try {
            LoginActivity login = ScreenTests.loginScreen();
            // The box is ticked and btn_weixin is checked to be shown, because performClick would
            // run a hidden button's listener anyway.
            login.findViewById(R.id.iv_select_privacy_login).performClick();
            ScreenTests.run(1000);
            assertTrue(login.findViewById(R.id.btn_weixin).isShown());
            login.findViewById(R.id.btn_weixin).performClick();
            assertEquals("wx-tap", ScreenTests.awaitStarted(login, ThirdLoginBindPhoneActivity.class).getStringExtra("third_login_open_id"));
        } finally {
            System.clearProperty("umeng.auth.openid");
        }
    }

    @Test
    public void newSocialAccountBindsAPhoneAndGetsItsOwnUser() {
        ThirdLoginFillUserInfoActivity info = fillInfoScreen("wx-new", "13912340000");
        type(info, R.id.et_username, "微信新人");
        info.findViewById(R.id.icon_regist_male).performClick();
        ScreenTests.run(300);
        info.findViewById(R.id.btn_next).performClick();
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin());
        assertEquals("微信新人", UserDataUtils.getInstance().getUserName());
        // The new user's uid is kept so the second sign-in can be matched against it.
        int uid = UserDataUtils.getInstance().getUid();

        // Signing in again with the same open id must reach the same uid and close the login
        // screen, which shows the server stored the link.
        ScreenTests.logout();
        LoginActivity again = signInWith("wx-new");
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin());
        assertEquals(uid, UserDataUtils.getInstance().getUid());
        assertTrue(again.isFinishing());
    }

    @Test
    public void anEmptyNameIsWarnedAndTheFormTakesItAgain() {
        ThirdLoginFillUserInfoActivity info = fillInfoScreen("wx-empty", "13912340001");
        // The toast is read right after the click with no wait, so the empty-name check has to
        // happen on the click itself.
        type(info, R.id.et_username, "");
        info.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // Both the field and the button must stay enabled, so the name can be typed and sent
        // again.
        assertTrue(info.findViewById(R.id.et_username).isEnabled() && info.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void socialAccountLinksAnExistingAccountByItsPassword() {
        ThirdLoginBindPhoneActivity bind = bindPhoneScreen("wx-old");
        // Instead of binding a phone, this link goes to linking an existing account by its name
        // and password.
        bind.findViewById(R.id.tv_bind_account).performClick();
        Intent link = ScreenTests.nextStarted(bind, BindAccountActivity.class);
        BindAccountActivity account = Robolectric.buildActivity(BindAccountActivity.class, link).setup().get();
        ScreenTests.run(500);
        type(account, R.id.edit_username, "小明");
        type(account, R.id.edit_password, "123456");
        account.findViewById(R.id.btn_login).performClick();
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin());
        // The server holds 小明 with this password as uid 2, and the linked account must log in as
        // that uid both now and after signing in again.
        assertEquals(2, UserDataUtils.getInstance().getUid());

        ScreenTests.logout();
        signInWith("wx-old");
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin());
        assertEquals(2, UserDataUtils.getInstance().getUid());
    }
}
