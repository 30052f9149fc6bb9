/*
 * Tests the settings hub, opened through the router the way the my page does, and the screens it
 * leads to. openSettings is also the entry point for the other settings tests. It asserts that the
 * router reports success and started SettingActivity, builds the hub from that intent and waits
 * until its rows have click listeners. Logged in, the hub shows the logout text and asks before
 * logging out. Logged out, it starts login and finishes. A thread opened through FeedScreens then
 * appears in the viewing history.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPublishActivity;
import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Use the settings hub: the my page's settings link (the router's ://setting) opens the hub;
 * it leads to about (the site's text from the server) and to feedback (the site's feedback board),
 * and logs the user out after asking; logged out, its entry logs in instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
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

    /** Opens the hub the way the my page's settings entry does: through the router. */
    public static SettingActivity openSettings() {
        assertEquals(Utils.JUMP_SUCCESS, Utils.jumpIntent(RuntimeEnvironment.getApplication(), "forum://setting", false));
        // The router starts from the application context, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // the rows get their listeners once the site's base settings are in (the layout's text shows before)
        ScreenTests.await(() -> hub.findViewById(R.id.rl_setting_login_or_logout).hasOnClickListeners());
        return hub;
    }

    @Test
    public void theHubLeadsToAboutAndFeedbackAndLogsOut() {
        ScreenTests.login("13800000002", "123456");
        SettingActivity hub = openSettings();
        // Logged in, the row shows the logout text.
        assertEquals("退出当前账号", ((TextView) hub.findViewById(R.id.tv_setting_login_or_logout)).getText().toString());

        hub.findViewById(R.id.setting_app_info).performClick();
        Intent aboutIntent = ScreenTests.nextStarted(hub, AboutUsActivity.class);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutIntent).setup().get();
        // The about screen's name comes from the server, so it is awaited.
        ScreenTests.await(() -> "本地论坛".contentEquals(((TextView) about.findViewById(R.id.tv_name)).getText()));

        hub.findViewById(R.id.setting_feed_back).performClick();
        Intent feedback = ScreenTests.nextStarted(hub, ForumPublishActivity.class);
        assertNotNull(feedback);
        // The feedback board is passed to the publish screen as fid=11 in the intent's data.
        assertEquals("11", feedback.getData().getQueryParameter("fid"));

        hub.findViewById(R.id.rl_setting_login_or_logout).performClick();
        Custom2btnDialog ask = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // Cancel keeps the user logged in; only OK on the second ask logs out and finishes the
        // hub.
        ask.getCancelButton().performClick();
        assertTrue(UserDataUtils.getInstance().isLogin());
        hub.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        ScreenTests.await(() -> !UserDataUtils.getInstance().isLogin() && hub.isFinishing());
    }

    @Test
    public void loggedOutTheHubLogsIn() {
        SettingActivity hub = openSettings();
        // Logged out, the same row shows the login text, starts login and finishes the hub.
        assertEquals("登录", ((TextView) hub.findViewById(R.id.tv_setting_login_or_logout)).getText().toString());
        hub.findViewById(R.id.rl_setting_login_or_logout).performClick();
        assertNotNull(ScreenTests.nextStarted(hub, LoginActivity.class));
        assertTrue(hub.isFinishing());
        assertFalse(UserDataUtils.getInstance().isLogin());
    }

    /** Viewing history: a thread read is listed in the hub's 浏览历史, with the time it was read. */
    @Test
    public void aReadThreadIsInTheViewingHistory() {
        ScreenTests.login("13800000002", "123456");
        Activity thread = FeedScreens.open("forum://thread?tid=1");
        // Waiting for the reply count to show 1 makes sure the thread has loaded before the hub
        // opens.
        ScreenTests.await(() -> "1".contentEquals(((TextView) thread.findViewById(R.id.tv_reply_num)).getText()));
        SettingActivity hub = openSettings();
        // Cleared so that awaitStarted finds the history screen among new starts only.
        ScreenTests.clearStarted(hub);
        hub.findViewById(R.id.setting_read_history).performClick();
        // awaitStarted steps the looper until the history screen's start shows up.
        Intent history = ScreenTests.awaitStarted(hub, ViewHistoryActivity.class);
        ViewHistoryActivity read = Robolectric.buildActivity(ViewHistoryActivity.class, history).setup().get();
        // The read thread's text must be listed, and its time field must not be empty.
        FeedScreens.await(read, "欢迎来到本地论坛");
        assertFalse(((TextView) read.findViewById(R.id.time)).getText().toString().isEmpty());
    }
}
