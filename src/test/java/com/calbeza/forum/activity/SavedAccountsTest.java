/*
 * Checks the saved-accounts flow on Robolectric with the app's own screens. Accounts logged in
 * earlier through ScreenTests.login show up in the login screen's drop-down, and picking one fills
 * the form so a single tap logs it in. A switch from the manage-accounts screen brings the picked
 * account's chat up. Each test starts a StubServer first and runs ScreenTests.reset before closing
 * it, so static chat, bus and settings state from one test does not reach the next.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.ReceiveNotificationsTest.ChatUp;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.Setting.ManagerAccountActivity;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Log in with account + password, the saved accounts: the login screen keeps the accounts
 * that logged in on this device; its drop-down lists them, and picking one fills in its name and
 * password, so one tap logs it in again. Switching to a saved account (settings → 管理账号)
 * connects its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Clears the static state the test left (chat, event bus subscribers, click guards, site
        // settings) while the server still runs.
        ScreenTests.reset();
        server.close();
    }

    /**
     * Reads an EditText's current text as a String, which lets the test check what the picked
     * saved account filled in.
     */
    private static String text(LoginActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedSavedAccountLogsInAgain() {
        // Two logins, each followed by a logout, leave exactly two saved accounts; the count check
        // below depends on that.
        ScreenTests.login("13800000003", "123456");
        ScreenTests.logout();
        ScreenTests.login("13800000002", "123456");
        ScreenTests.logout();

        // loginScreen waits for the loading view to go, so the drop-down row takes the tap.
        LoginActivity activity = ScreenTests.loginScreen();
        activity.findViewById(R.id.rl_drop).performClick();
        // The drop-down is a PopupWindow, and Robolectric's application shadow keeps the latest
        // one shown.
        PopupWindow drop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView accounts = drop.getContentView().findViewById(R.id.id_list_dir);
        assertEquals(2, accounts.getAdapter().getCount());
        // The loop assumes no row order: it scans both rows for the wanted display name, and the
        // index stays -1 if no row matches.
        int xiaohong = -1;
        for (int i = 0; i < 2; i++) {
            TextView name = accounts.getAdapter().getView(i, null, accounts).findViewById(R.id.textview);
            if ("小红".contentEquals(name.getText())) {
                xiaohong = i;
            }
        }
        // Tapping the row's linear_phone child picks the account, which should fill in its name
        // and its saved password.
        accounts.getAdapter().getView(xiaohong, null, accounts).findViewById(R.id.linear_phone).performClick();
        assertEquals("小红", text(activity, R.id.username));
        assertEquals("123456", text(activity, R.id.password));

        // The privacy box must be ticked before login is tapped; the login is expected to land as
        // uid 3, the account that logged in first.
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin());
        assertEquals(3, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void aSwitchedToAccountIsConnectedToTheChat() {
        // Consent is given first so that a login starts the chat.
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        ScreenTests.logout();
        ChatUp chat = new ChatUp(); // after 小明's chat has gone, so only 小红's and then the switched-to chat count
        // The ChatUp is registered on the static bus and unregistered at the end; reset only drops
        // activity and fragment subscribers.
        MyApplication.getBus().register(chat);
        ScreenTests.login("13800000003", "123456");
        ScreenTests.await(chat.up::get);
        // Cleared so that the next wait sees only the chat of the switched-to account.
        chat.up.set(false);

        SettingActivity hub = SettingActivityTest.openSettings();
        hub.findViewById(R.id.rl_manage_account).performClick();
        Intent intent = ScreenTests.nextStarted(hub, ManagerAccountActivity.class);
        ManagerAccountActivity accounts = Robolectric.buildActivity(ManagerAccountActivity.class, intent).setup().get();
        View row = WalletTest.shown(accounts.getWindow().getDecorView(), "小明");
        // WalletTest.shown gives the view that shows the name; walking up its parents reaches the
        // clickable rl_choose_account row.
        while (row.getId() != R.id.rl_choose_account) {
            row = (View) row.getParent();
        }
        row.performClick();
        ScreenTests.await(chat.up::get);
        MyApplication.getBus().unregister(chat);
        // uid 2 is the account that logged in and out first, so the switch moved away from the
        // current account.
        assertEquals(2, UserDataUtils.getInstance().getUid());
    }
}
