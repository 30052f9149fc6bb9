package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.calbeza.forum.R;

import stubserver.StubServer;

/**
 * Job "check for an app update": the settings' update entry asks the server for the newest
 * version and tells the user that this one is the newest (the server stand-in's seed holds the
 * app's own version, so the download and install are not reached).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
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

    @Test
    public void settingsUpdateEntrySaysThisIsTheNewestVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ScreenTests.await(() -> settings.findViewById(R.id.setting_update).hasOnClickListeners());
        settings.findViewById(R.id.setting_update).performClick();
        ScreenTests.await(() -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
