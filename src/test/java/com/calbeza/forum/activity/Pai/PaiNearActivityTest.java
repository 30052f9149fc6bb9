/*
 * Checks the nearby screens using a device location read from the qianfanyun.location.latitude and
 * longitude system properties. Each test sets them before opening a screen and tearDown clears
 * them, so a test that sets none runs with no location. setUp logs in, grants both location
 * permissions and enables the GPS provider on the shadow LocationManager, so the properties are
 * the only thing that decides whether a location is known. Content checks reuse
 * PaiDetailActivityTest.shows and poll the view tree.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * See nearby people and posts (as far as the location stand-in goes: the device location
 * is a setting): with a location the page lists the people who posted near and their posts;
 * without one it lists nobody; a post's place lists the posts near it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiNearActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ScreenTests.login("管理员", "admin123");
        // Grants fine and coarse location and turns GPS on, so every test gets past the permission
        // and provider checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // System properties outlive the test, so they are cleared here or the next test would
        // start with a location.
        System.clearProperty("qianfanyun.location.latitude");
        System.clearProperty("qianfanyun.location.longitude");
        ScreenTests.reset();
        server.close();
    }

    private static PaiNearActivity open() {
        return Robolectric.buildActivity(PaiNearActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiNearActivity.class)).setup().get();
    }

    @Test
    public void nearPeopleAndTheirPostsAreListed() {
        // Set before open(), because the page reads the location while it loads.
        System.setProperty("qianfanyun.location.latitude", "30.005");
        System.setProperty("qianfanyun.location.longitude", "120.005");
        PaiNearActivity activity = open();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(activity.getWindow().getDecorView(), "小红"));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        ScreenTests.await(() -> PaiDetailActivityTest.shows(activity.getWindow().getDecorView(), "晨跑打卡"));
    }

    /** A post's place (its video page's location) lists the posts near that place, wherever the device is. */
    @Test
    public void aPlaceListsThePostsNearIt() {
        // The device is placed somewhere else on purpose. The list below has to follow the place's
        // id, not the device.
        System.setProperty("qianfanyun.location.latitude", "31.23");
        System.setProperty("qianfanyun.location.longitude", "121.47");
        // SIDE_ID 3 picks the place, and ADDRESS is only the label shown for it.
        Intent place = new Intent(RuntimeEnvironment.getApplication(), Pai_NearDynamicActivity.class)
                .putExtra(Pai_NearDynamicActivity.SIDE_ID, 3).putExtra(Pai_NearDynamicActivity.ADDRESS, "老街");
        Pai_NearDynamicActivity activity = Robolectric.buildActivity(Pai_NearDynamicActivity.class, place).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(activity.getWindow().getDecorView(), "老街夜市逛一圈"));
    }

    @Test
    public void withoutALocationNobodyIsListed() {
        PaiNearActivity activity = open();
        // Uses a fixed two-second run instead of polling, because the check is for something that
        // must not appear.
        ScreenTests.run(2000);
        assertFalse(PaiDetailActivityTest.shows(activity.getWindow().getDecorView(), "小红"));
    }
}
