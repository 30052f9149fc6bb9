/*
 * Checks two settings screens reached from the hub through fromSettings. The reward prompt is
 * saved to the StubServer and read back through the my page. The font size restarts the main
 * screen only when it changed. fromSettings asserts that the hub started the wanted screen and
 * builds that screen from its intent.
 */
package com.calbeza.forum.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.MyActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.SettingActivity;
import com.calbeza.forum.activity.SettingActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Set preferences: the reward prompt is kept by the server and comes back with the my page on
 * the next start; a new font size is kept and restarts the main screen, an unchanged one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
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
     * Generic over the screen class, so each test gets the typed activity.
     */
    private static <T extends android.app.Activity> T fromSettings(int entry, Class<T> screen) {
        SettingActivity hub = SettingActivityTest.openSettings();
        hub.findViewById(entry).performClick();
        Intent intent = ScreenTests.nextStarted(hub, screen);
        assertNotNull(intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theRewardPromptIsKeptByTheServer() {
        ScreenTests.login("13800000002", "123456");
        SettingRewardActivity reward = fromSettings(R.id.rl_setting_reward, SettingRewardActivity.class);
        EditText text = reward.findViewById(R.id.reward_content);
        // Text of only spaces is refused locally with a toast before any request, so the toast is
        // checked at once, without a wait.
        text.setText("  ");
        reward.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        text.setText("谢谢老板");
        reward.findViewById(R.id.btn_save).performClick();
        // The screen finishes once the save succeeds.
        ScreenTests.await(reward::isFinishing);

        // next start: the my page brings the prompt back from the server
        MyApplication.setRewardTxt(null);
        Robolectric.buildActivity(MyActivity.class).setup();
        ScreenTests.await(() -> "谢谢老板".equals(MyApplication.getRewardTxt()));
        SettingRewardActivity again = fromSettings(R.id.rl_setting_reward, SettingRewardActivity.class);
        // The reward screen fills its field with the kept prompt.
        assertEquals("谢谢老板", ((EditText) again.findViewById(R.id.reward_content)).getText().toString());
    }

    @Test
    public void aNewFontSizeRestartsTheMainScreen() {
        SettingAppFontSizeActivity font = fromSettings(R.id.setting_font, SettingAppFontSizeActivity.class);
        SeekBar bar = font.findViewById(R.id.seekBar);
        // 10 is the starting progress; leaving with it unchanged starts nothing and only finishes
        // the screen.
        assertEquals(10, bar.getProgress());
        font.onBackPressed();
        assertNull(ScreenTests.nextStarted(font, MainTabActivity.class));
        assertTrue(font.isFinishing());

        SettingAppFontSizeActivity bigger = fromSettings(R.id.setting_font, SettingAppFontSizeActivity.class);
        ((SeekBar) bigger.findViewById(R.id.seekBar)).setProgress(30);
        bigger.onBackPressed();
        Intent main = ScreenTests.nextStarted(bigger, MainTabActivity.class);
        assertTrue(main.getBooleanExtra("restart", false));

        SettingAppFontSizeActivity again = fromSettings(R.id.setting_font, SettingAppFontSizeActivity.class);
        // The new size is kept: the next visit opens at 30 and the screen stays open.
        assertEquals(30, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
        assertFalse(again.isFinishing());
    }
}
