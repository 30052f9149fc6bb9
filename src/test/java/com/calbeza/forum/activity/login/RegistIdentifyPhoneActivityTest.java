/*
 * Drives phone registration through screens that Robolectric builds, against a StubServer that is
 * started fresh for each test and closed after it. identify() walks from the login screen to the
 * phone screen and taps next, and fillCode() carries that on to the SMS code screen. From there,
 * each test builds the next screen from the intent the previous one started. The main path reads
 * the SMS code the server recorded for the phone, so the server must be up before any screen runs.
 * tearDown resets app state before closing the server, so no login carries over into the next
 * test.
 */
package com.calbeza.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.followinfoflow.FollowRecommendActivity;
import com.calbeza.forum.service.UpLoadService;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Register a new account by phone: from the login screen, the phone gets an SMS code, the
 * code opens the account form, and the new account is logged in and goes on to the avatar (put into
 * the storage and set) and the users to follow; a taken name is refused without using up the code;
 * a registered phone, a short number or a wrong code goes no further.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistIdentifyPhoneActivityTest {
    /**
     * The one phone these tests register with; lastSmsCode looks codes up by this exact string,
     * and the refused case uses a different number.
     */
    private static final String PHONE = "13912345678";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ScreenTests.agreePrivacy(); // the app as launched: its folders are set up after the consent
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

    /** The login screen's "register", the phone typed, terms ticked, "next" tapped. */
    private RegistIdentifyPhoneActivity identify(String phone) {
        LoginActivity login = ScreenTests.loginScreen();
        // Tapping register only records an intent, because Robolectric does not launch it; the
        // test builds the phone screen from that intent itself.
        login.findViewById(R.id.regist).performClick();
        Intent regist = ScreenTests.nextStarted(login, RegistIdentifyPhoneActivity.class);
        assertNotNull(regist);
        RegistIdentifyPhoneActivity activity = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class, regist).setup().get();
        // Runs a second of the new screen's pending work before any input is given.
        ScreenTests.run(1000);
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.iv_isselect_privacy_register).performClick();
        ScreenTests.run(300); // the screen takes one tap at a time
        activity.findViewById(R.id.next).performClick();
        return activity;
    }

    private RegistFillCodeActivity fillCode() {
        RegistIdentifyPhoneActivity activity = identify(PHONE);
        // The test waits for the code screen's intent, and the phone screen must be finishing,
        // which shows it handed off instead of staying open underneath.
        Intent next = ScreenTests.awaitStarted(activity, RegistFillCodeActivity.class);
        assertTrue(activity.isFinishing());
        return Robolectric.buildActivity(RegistFillCodeActivity.class, next).setup().get();
    }

    @Test
    public void phoneCodeAndFormMakeANewLoggedInAccount() throws Exception {
        RegistFillCodeActivity code = fillCode();
        // The code is the one the server recorded for PHONE during identify(), so a missing send
        // leaves null here and the submit fails.
        type(code, R.id.et_sms_code, server.lastSmsCode(PHONE));
        code.findViewById(R.id.regist_commit).performClick();
        ScreenTests.await(code::isFinishing);
        Intent form = ScreenTests.nextStarted(code, RegistUserInfoActivity.class);
        RegistUserInfoActivity info = Robolectric.buildActivity(RegistUserInfoActivity.class, form).setup().get();
        ScreenTests.run(1000);
        // a taken name is refused, and the phone's check stays good for the next name
        type(info, R.id.username, "小红");
        // After the refusal only the name is retyped; the password and the male pick stay, so the
        // second submit runs on the same phone check.
        type(info, R.id.password, "abc12345");
        info.findViewById(R.id.icon_regist_male).performClick();
        ScreenTests.run(300);
        info.findViewById(R.id.btn_next).performClick();
        ScreenTests.await(() -> "该用户名已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The refused name must not log anyone in, even though a toast was shown.
        assertFalse(UserDataUtils.getInstance().isLogin());
        // Waits out the one-tap-at-a-time rule before the second submit.
        ScreenTests.run(300);
        type(info, R.id.username, "新用户");
        info.findViewById(R.id.btn_next).performClick();

        // Awaits both the stored login and the form closing before the avatar screen's intent is
        // looked up.
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin() && info.isFinishing());
        assertEquals("新用户", UserDataUtils.getInstance().getUserName());
        Intent avatar = ScreenTests.nextStarted(info, RegistUploadAvatarActivity.class);
        RegistUploadAvatarActivity avatarScreen = Robolectric.buildActivity(RegistUploadAvatarActivity.class, avatar).setup().get();
        // the server's default avatars have come (with the button's text)
        ScreenTests.await(() -> "选择一个头像".contentEquals(((TextView) avatarScreen.findViewById(R.id.btn_finish_regist)).getText()));
        // The step-over link is tapped without choosing a picture, so what gets uploaded is the
        // default avatar the screen already holds.
        avatarScreen.findViewById(R.id.rl_step_over).performClick();
        // the picked default avatar goes up through the app's upload service (run as the system would)
        ScreenTests.await(() -> Shadows.shadowOf(avatarScreen).peekNextStartedService() != null);
        // Robolectric records started services but never runs them, so the test creates
        // UpLoadService from the recorded intent and delivers one start command itself, with flags
        // 0 and start id 1.
        Robolectric.buildService(UpLoadService.class, Shadows.shadowOf(avatarScreen).getNextStartedService())
                .create().startCommand(0, 1);
        ScreenTests.await(avatarScreen::isFinishing);
        assertNotNull(ScreenTests.nextStarted(avatarScreen, FollowRecommendActivity.class));
        // the new account's avatar is the picture put into the storage
        String avatarUrl = UserDataUtils.getInstance().getUserDataEntity().getAvatar();
        // The URL doubles as the failure message, so a wrong host or path shows what the account
        // got instead.
        assertTrue(avatarUrl, avatarUrl.startsWith(StubServer.HOST + "files/"));
        // Reading the file back with status 200 shows it was really stored, not only named in the
        // account.
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(avatarUrl).build()).execute()) {
            assertEquals(200, stored.code());
        }
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        // A phone the server already has: no code is recorded for it, and the phone screen stays
        // open without starting the code screen.
        RegistIdentifyPhoneActivity activity = identify("13800000002");
        ScreenTests.run(2000);
        assertFalse(activity.isFinishing());
        assertNull(server.lastSmsCode("13800000002"));
        assertNull(ScreenTests.nextStarted(activity, RegistFillCodeActivity.class));
    }

    @Test
    public void wrongCodeStaysOnTheCodeScreen() {
        RegistFillCodeActivity code = fillCode();
        // A code the server never sent.
        type(code, R.id.et_sms_code, "x0000");
        code.findViewById(R.id.regist_commit).performClick();
        ScreenTests.run(2000);
        assertFalse(code.isFinishing());
        assertNull(ScreenTests.nextStarted(code, RegistUserInfoActivity.class));
    }

    @Test
    public void aShortNumberGetsNoCode() {
        // Seven digits are too short; the screen writes its warning into warning_text and no code
        // is requested.
        RegistIdentifyPhoneActivity activity = identify("1234567");
        ScreenTests.run(2000);
        assertEquals("请输入完整的手机号", ((TextView) activity.findViewById(R.id.warning_text)).getText().toString());
        assertNull(server.lastSmsCode("1234567"));
        assertNull(ScreenTests.nextStarted(activity, RegistFillCodeActivity.class));
    }
}
