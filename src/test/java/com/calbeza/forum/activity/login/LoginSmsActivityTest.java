package com.calbeza.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job "log in with phone + SMS code": the login screen's SMS entry opens the SMS login; the code
 * the server sends to a registered phone logs its user in, a wrong code does not, and an unknown
 * phone gets no code but the offer to register it.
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
        ScreenTests.reset();
        server.close();
    }

    /** The SMS login as the login screen's "SMS login" entry opens it. */
    private LoginSmsActivity open() {
        LoginActivity login = ScreenTests.loginScreen();
        login.findViewById(R.id.tv_sms_login).performClick();
        Intent sms = ScreenTests.nextStarted(login, LoginSmsActivity.class);
        assertNotNull(sms);
        LoginSmsActivity activity = Robolectric.buildActivity(LoginSmsActivity.class, sms).setup().get();
        ScreenTests.run(1000);
        return activity;
    }

    private static void type(LoginSmsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void logInWithCode(LoginSmsActivity activity, String phone, boolean rightCode) {
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.tv_get_message).performClick();
        ScreenTests.await(() -> server.lastSmsCode(phone) != null);
        type(activity, R.id.et_check_sms, rightCode ? server.lastSmsCode(phone) : "000000x");
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void rightCodeLogsTheUserIn() {
        LoginSmsActivity activity = open();
        logInWithCode(activity, "13800000002", true);
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin() && activity.isFinishing());
        assertEquals(2, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void wrongCodeLeavesTheUserLoggedOut() {
        LoginSmsActivity activity = open();
        logInWithCode(activity, "13800000002", false);
        ScreenTests.run(3000);
        assertFalse(UserDataUtils.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownPhoneGetsNoCodeButTheRegistration() {
        LoginSmsActivity activity = open();
        type(activity, R.id.et_phone, "13912345678");
        activity.findViewById(R.id.tv_get_message).performClick();
        Intent regist = ScreenTests.awaitStarted(activity, RegistIdentifyPhoneActivity.class);
        assertNull(server.lastSmsCode("13912345678"));
        assertEquals("13912345678", regist.getStringExtra("phone"));
    }
}
