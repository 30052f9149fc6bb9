/*
 * Logs a seeded account in through the login screen against a fresh StubServer. Both tests type
 * the number and password, tick the privacy box and press login. The right password must leave
 * UserDataUtils holding that account, with uid 2 and its name, and the screen finishing. A wrong
 * one must leave the user logged out, the screen open and the button usable again.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calbeza.forum.R;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Log in: the login screen (LoginActivity hosting LoginFragment) logs a seeded account in
 * against the server stand-in, saves the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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

    private LoginActivity open() {
        LoginActivity activity = ScreenTests.loginScreen();
        return activity;
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.username)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.password)).setText("123456");
        // The privacy box is ticked in both tests, so in the second one the password is the only
        // thing that can make the login fail.
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        activity.findViewById(R.id.btn_login).performClick();

        // Saving the user and closing the screen are awaited together, since neither alone proves
        // the login finished.
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin() && activity.isFinishing());
        assertEquals(2, UserDataUtils.getInstance().getUid());
        assertEquals("小明", UserDataUtils.getInstance().getUserName());
    }

    @Test
    public void wrongPasswordLeavesTheUserLoggedOut() {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.username)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.password)).setText("wrong-password");
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        activity.findViewById(R.id.btn_login).performClick();

        // A fixed wait, because the expected result is that nothing happens; the enabled button
        // then shows the screen is ready for another try.
        ScreenTests.run(3000);
        assertFalse(UserDataUtils.getInstance().isLogin());
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }
}
