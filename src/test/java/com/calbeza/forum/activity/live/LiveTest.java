/*
 * Logs in the admin user and opens StartLiveActivity, fills in a title, and taps 开始直播. It checks
 * that the toast asks for licensing, that the page stays open with the start entry still enabled,
 * and that LookLiveActivity for live 1 then closes itself because no live exists on the server.
 */
package com.calbeza.forum.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Go live and watch a live stream. The live push SDK is not part of the app: its licence
 * stand-in always refuses, so starting a live (a tap on 开始直播) stops at the licence check and no
 * live is made on the server; with no live on the server, a viewer's room shows that it cannot be
 * entered.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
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
    public void startingALiveIsRefusedByTheLicenceCheck() {
        ScreenTests.login("13800000001", "admin123");
        StartLiveActivity page = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        // A fixed 500 ms lets the page finish setting up before its views are changed.
        ScreenTests.run(500);
        ((TextView) page.findViewById(R.id.tv_title_startlive_before_port)).setText("江边晨跑直播");
        TextView start = ChatScreens.textView(page.getWindow().getDecorView(), "开始直播");
        // The button must be shown and laid out with a height above 0, so the tap that follows can
        // land on it.
        assertTrue(start != null && start.isShown() && start.getHeight() > 0);
        ChatScreens.tap(page.getWindow().getDecorView(), "开始直播");
        // The licence check and its toast get a fixed 1500 ms, because there is no state to wait
        // on.
        ScreenTests.run(1500);

        assertEquals("请申请鉴权sdk", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The start entry is still enabled, so the user can try again.
        assertTrue(page.findViewById(R.id.rl_start_startlive_before_port).isEnabled());
        // nothing reached the server: no live room exists to enter
        LookLiveActivity room = Robolectric.buildActivity(LookLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class).putExtra("liveId", "1")).setup().get();
        // 1500 ms gives the room time to ask the server and close itself.
        ScreenTests.run(1500);
        assertTrue(room.isFinishing());
    }
}
