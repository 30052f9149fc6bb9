/*
 * Follows the forgot-password flow from LoginActivity through FindPasswordByPhoneActivity and
 * SetNewPasswordActivity to PswUpdateSuccessActivity, and reads each next screen from the intent
 * the previous one started. openAndSendCode and verified build on each other: verified sends the
 * code, types the code the server recorded, and opens the new-password screen. A mistyped code or
 * two different passwords must start no next screen, and the old password must still log in.
 */
package com.calbeza.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * Reset a forgotten password: the login screen's "forgot password" leads through the SMS
 * check of the phone to the new password, which then logs the user in; a wrong code or two
 * differing passwords go no further.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordByPhoneActivityTest {
    /**
     * The registered phone of the user with uid 3, whose password is 123456 until a test changes
     * it.
     */
    private static final String PHONE = "13800000003";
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
     * Sets the EditText text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the login screen's "forgot password" to the phone check, with the phone's code sent. */
    private FindPasswordByPhoneActivity openAndSendCode() {
        LoginActivity login = ScreenTests.loginScreen();
        login.findViewById(R.id.forget).performClick();
        Intent find = ScreenTests.nextStarted(login, FindPasswordByPhoneActivity.class);
        assertNotNull(find);
        FindPasswordByPhoneActivity activity = Robolectric.buildActivity(FindPasswordByPhoneActivity.class, find).setup().get();
        ScreenTests.run(1000);
        type(activity, R.id.et_phone, PHONE);
        activity.findViewById(R.id.tv_get_message).performClick();
        // The server records the last code it sent for each phone, and the value is null until one
        // is sent, so this waits for the send to reach the server.
        ScreenTests.await(() -> server.lastSmsCode(PHONE) != null);
        return activity;
    }

    /** The new-password screen reached with the right code. */
    private SetNewPasswordActivity verified() {
        FindPasswordByPhoneActivity activity = openAndSendCode();
        // The right code is read back from the server instead of being known in advance.
        type(activity, R.id.et_check_sms, server.lastSmsCode(PHONE));
        activity.findViewById(R.id.btn_next_step).performClick();
        ScreenTests.await(activity::isFinishing);
        Intent next = ScreenTests.nextStarted(activity, SetNewPasswordActivity.class);
        // The verified phone is carried to the new-password screen as the "phone" extra.
        assertEquals(PHONE, next.getStringExtra("phone"));
        return Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
    }

    @Test
    public void newPasswordLogsTheUserIn() {
        SetNewPasswordActivity activity = verified();
        type(activity, R.id.et_password, "abc12345");
        type(activity, R.id.et_confirm_password, "abc12345");
        activity.findViewById(R.id.btn_set_password).performClick();
        ScreenTests.await(activity::isFinishing);
        Intent success = ScreenTests.nextStarted(activity, PswUpdateSuccessActivity.class);
        assertNotNull(success);
        // 确定 goes back to the login screen that 忘记密码 was tapped on, not to a second one above it.
        PswUpdateSuccessActivity done = Robolectric.buildActivity(PswUpdateSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.btn_confirm).performClick();
        Intent login = ScreenTests.nextStarted(done, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back the existing login screen and removes the screens
        // above it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Logging in with the new password as uid 3 shows the server stored it.
        ScreenTests.login(PHONE, "abc12345");
        assertEquals(3, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void differingPasswordsAreNotSent() {
        SetNewPasswordActivity activity = verified();
        type(activity, R.id.et_password, "abc12345");
        type(activity, R.id.et_confirm_password, "abc12346");
        activity.findViewById(R.id.btn_set_password).performClick();
        ScreenTests.run(2000);
        assertNull(ScreenTests.nextStarted(activity, PswUpdateSuccessActivity.class));
        // The old password still logs in, which shows no change reached the server.
        ScreenTests.login(PHONE, "123456");
    }

    @Test
    public void wrongCodeStaysOnThePhoneCheck() {
        FindPasswordByPhoneActivity activity = openAndSendCode();
        // A code the server never sent.
        type(activity, R.id.et_check_sms, "x0000");
        activity.findViewById(R.id.btn_next_step).performClick();
        // Nothing is expected to happen, so a fixed 2000 ms passes before checking that no screen
        // was started.
        ScreenTests.run(2000);
        assertNull(ScreenTests.nextStarted(activity, SetNewPasswordActivity.class));
    }
}
