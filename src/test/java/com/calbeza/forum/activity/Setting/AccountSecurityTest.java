/*
 * Runs the account-security screens against the StubServer. accountScreen and changePassword open
 * them the way a user does, building each screen from the intent the previous one started, and
 * fill types the three password fields and taps next. A password change is checked by logging in
 * again with the new password. A wrong old password and an all-digit new one are checked by the
 * user staying logged in. The WeChat link is checked with the umeng.auth.openid system property
 * set during the link tap, and the account switch by the uid and the toast.
 */
package com.calbeza.forum.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.SettingActivity;
import com.calbeza.forum.activity.SettingActivityTest;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Manage account security: settings → account → change password. The server checks the old
 * password; a changed password logs the user out, and only the new one logs in again. Settings →
 * manage accounts switches to another account saved on this device. Settings → account links a
 * WeChat account, which the page shows as linked on the next visit, and unlinks it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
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
     * Each call builds a fresh hub and account screen and returns the account screen as soon as it
     * is set up, without waiting for its data.
     */
    private static SettingAccountActivity accountScreen() {
        SettingActivity hub = SettingActivityTest.openSettings();
        hub.findViewById(R.id.rl_setting_account).performClick();
        Intent accountIntent = ScreenTests.nextStarted(hub, SettingAccountActivity.class);
        return Robolectric.buildActivity(SettingAccountActivity.class, accountIntent).setup().get();
    }

    private ChangePasswordActivity changePassword() {
        SettingAccountActivity account = accountScreen();
        account.findViewById(R.id.ll_change_password).performClick();
        Intent change = ScreenTests.nextStarted(account, ChangePasswordActivity.class);
        // The screen is built from the intent the account screen started.
        return Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
    }

    private static void fill(ChangePasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_new)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_password_again)).setText(again);
        // Tapped once; what follows depends on a local check or the server's answer.
        screen.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void aChangedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        ScreenTests.login("13800000002", "123456");
        ChangePasswordActivity screen = changePassword();
        fill(screen, "123456", "abc12345", "abc12345");
        // A successful change shows a CustomTitleDialog, and the user is already logged out before
        // the dialog is acknowledged.
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() instanceof CustomTitleDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserDataUtils.getInstance().isLogin());
        // Cleared so that only the intents started by the dialog's OK are looked at.
        ScreenTests.clearStarted(screen);
        ((CustomTitleDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        Intent main = ScreenTests.nextStarted(screen, MainTabActivity.class);
        assertNotNull(main);
        // OK goes to the main screen with should_login set.
        assertTrue(main.getBooleanExtra("should_login", false));

        // ScreenTests.login asserts that the login succeeds, so this proves the new password took.
        ScreenTests.login("13800000002", "abc12345");
        assertEquals(2, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        ScreenTests.login("13800000002", "123456");
        ChangePasswordActivity screen = changePassword();
        fill(screen, "654321", "abc12345", "abc12345");
        // The server rejects the old password with a toast, and the user stays logged in.
        ScreenTests.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserDataUtils.getInstance().isLogin());

        // an all-digit new password never reaches the server
        fill(screen, "123456", "12345678", "12345678");
        // A check that sends no request has nothing to await, so a second of looper time passes
        // and the login must still hold.
        ScreenTests.run(1000);
        assertTrue(UserDataUtils.getInstance().isLogin());
    }

    @Test
    public void aWechatLinkedHereShowsLinkedOnTheNextVisitAndUnlinks() {
        ScreenTests.login("13800000002", "123456");
        // The property is set only around the link tap and cleared in finally so that later tests
        // do not see it.
        System.setProperty("umeng.auth.openid", "wx-ming");
        try {
            SettingAccountActivity account = accountScreen();
            // 1.5 s of looper time lets the screen load its binding state before the tap.
            ScreenTests.run(1500);
            WalletTest.tap(account.findViewById(R.id.ll_bind_wx));
            ScreenTests.await(() -> "已绑".contentEquals(((TextView) account.findViewById(R.id.tv_bind_wx)).getText()));
        } finally {
            System.clearProperty("umeng.auth.openid");
        }
        // A new account screen shows the linked label again, which shows the link was kept.
        SettingAccountActivity again = accountScreen();
        ScreenTests.await(() -> "已绑".contentEquals(((TextView) again.findViewById(R.id.tv_bind_wx)).getText()));
        WalletTest.tap(again.findViewById(R.id.ll_bind_wx));
        ((CustomTitleDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        ScreenTests.await(() -> "绑定".contentEquals(((TextView) again.findViewById(R.id.tv_bind_wx)).getText()));
        // A third visit must show the not-linked text once it has loaded, so the unlink was kept
        // too.
        SettingAccountActivity third = accountScreen();
        ScreenTests.run(1500);
        assertEquals("未绑定", ((TextView) third.findViewById(R.id.tv_bind_wx)).getText().toString());
    }

    @Test
    public void aSavedAccountIsSwitchedTo() {
        // Two logins leave two saved accounts. The second login stays logged in, so the switch
        // target is the first account, uid 2.
        ScreenTests.login("13800000002", "123456");
        ScreenTests.logout();
        ScreenTests.login("13800000003", "123456");
        SettingActivity hub = SettingActivityTest.openSettings();
        hub.findViewById(R.id.rl_manage_account).performClick();
        Intent intent = ScreenTests.nextStarted(hub, ManagerAccountActivity.class);
        ManagerAccountActivity accounts = Robolectric.buildActivity(ManagerAccountActivity.class, intent).setup().get();
        View row = WalletTest.shown(accounts.getWindow().getDecorView(), "小明");
        assertNotNull(row);
        // Walks up from the name's view to the clickable row container.
        while (row.getId() != R.id.rl_choose_account) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The switch is done once the uid is 2 and its toast has shown.
        ScreenTests.await(() -> UserDataUtils.getInstance().getUid() == 2 && ShadowToast.showedToast("已切换"));

        ScreenTests.clearStarted(accounts);
        accounts.onBackPressed();
        // Leaving the manage-accounts screen after a switch starts the main screen with restart
        // set.
        assertTrue(ScreenTests.nextStarted(accounts, MainTabActivity.class).getBooleanExtra("restart", false));
    }
}
