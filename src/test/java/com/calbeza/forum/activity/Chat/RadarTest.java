/*
 * Robolectric tests for the nearby-people radar. setUp starts a StubServer, grants location
 * permissions, enables the GPS provider and sets latitude 30.0 and longitude 120.0 through
 * qianfanyun.location properties, which tearDown clears. openRadar logs in, builds RadarActivity
 * and dismisses the first-time notice if it shows. It waits for uid 3's nickname on the radar view
 * and clears the started-intent record. One test taps that nickname and checks the profile intent;
 * the other clears the location and expects the radar to close.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Find nearby people on the radar (home-screen shortcut 2, RadarActivity), as far as the
 * location stand-in goes (the place is set by the qianfanyun.location.* properties): after the
 * one-time notice the radar shows who posted nearby, a tap opens that user's page; clearing the
 * location leaves the radar.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 小明 stands in the old street, where 小红 posted (seeded post 1).
        System.setProperty("qianfanyun.location.latitude", "30.0");
        System.setProperty("qianfanyun.location.longitude", "120.0");
    }

    @After
    public void tearDown() {
        // Only these two properties are set by this class, so only these are cleared.
        System.clearProperty("qianfanyun.location.latitude");
        System.clearProperty("qianfanyun.location.longitude");
        ScreenTests.reset();
        server.close();
    }

    /**
     * Logs in itself, so tests call it without logging in first.
     */
    private static RadarActivity openRadar() {
        ScreenTests.login("13800000002", "123456");
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        // The first time, a notice about being seen by others comes first.
        ScreenTests.run(1000);
        // The notice shows only the first time, so tapping it is guarded. With no dialog, a hidden
        // one, or one lacking 知道了, the step is skipped.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing() && ChatScreens.textView(notice.getWindow().getDecorView(), "知道了") != null) {
            ChatScreens.tap(notice.getWindow().getDecorView(), "知道了");
        }
        // The radar view must list the nickname before the test goes on, since both tests act on
        // the populated radar.
        ChatScreens.awaitText(() -> radar.findViewById(R.id.radarView), "小红");
        // Cleared after loading, so nextStarted in a test sees only intents from its own taps.
        ScreenTests.clearStarted(radar);
        return radar;
    }

    @Test
    public void theRadarShowsWhoIsNearAndOpensTheirPage() {
        RadarActivity radar = openRadar();
        ChatScreens.tap(radar.findViewById(R.id.radarView), "小红");
        Intent person = ScreenTests.nextStarted(radar, PersonHomeActivity.class);
        assertNotNull(person);
        // The profile intent carries uid 3 as a String extra named uid.
        assertEquals("3", person.getStringExtra("uid"));
    }

    @Test
    public void clearingMyLocationLeavesTheRadar() {
        RadarActivity radar = openRadar();
        radar.findViewById(R.id.rl_delete_location).performClick();
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The page finishing marks that the location was cleared. The toast is checked only
        // afterwards.
        ScreenTests.await(radar::isFinishing);
        assertEquals("已清除地理位置", ShadowToast.getTextOfLatestToast());
        assertTrue(radar.isFinishing());
    }
}
