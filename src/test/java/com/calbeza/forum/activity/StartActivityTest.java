/*
 * Launches StartActivity the way the home screen does, against a StubServer started fresh for each
 * test, then drives the privacy dialog and checks which screen is started next. setUp clears the
 * two stored flags and the static consent flag, so every test begins as a first launch. tearDown
 * destroys the last launched start screen before ScreenTests.reset and closing the server. Tests
 * that need the second seed close the default server, set the stubserver.seed property, start a
 * new server, and clear the property in finally, so later tests get the first seed again.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.App_guide_img;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Launch the app: the start screen asks for the privacy consent first; agreeing starts the
 * app and leads (after the start config and the splash) to the main screen, or once to the guide
 * when the config names guide pictures; declining closes the app without consent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Tests that switch seed replace this field, and tearDown closes whichever server is current
     * at the end.
     */
    private StubServer server;
    /** The start screen last launched: the test ends it, as the app destroys a finished start screen. */
    private ActivityController<StartActivity> launched;

    @Before
    public void setUp() {
        server = StubServer.start();
        // a first start: no consent or guide kept from an earlier test's run of the app
        SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
        SpUtils.getInstance().putBoolean("has_show_guide", false);
        // The flag is static, so it is cleared here along with the stored one;
        // agreeingLeadsToTheMainScreen asserts it is still false while the dialog is showing.
        MyApplication.isAgreePrivacy = false;
    }

    @After
    public void tearDown() {
        // The null check covers a test that never calls launch.
        if (launched != null) {
            // its own ad's light band (LightningConstraintLayout) runs on its own threads until the screen goes
            launched.destroy();
        }
        ScreenTests.reset();
        server.close();
    }

    /**
     * Uses ACTION_MAIN with the LAUNCHER category, as a launcher icon would, and setup() takes the
     * screen through create, start and resume. The controller is kept in launched, so a second
     * call replaces it and only the latest start screen is destroyed in tearDown.
     */
    private StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        launched = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        return launched.get();
    }

    @Test
    public void agreeingLeadsToTheMainScreen() {
        StartActivity start = launch();
        // The latest dialog is taken to be the privacy consent, so no other dialog may open before
        // it during setup.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertFalse(MyApplication.isAgreePrivacy);

        privacy.findViewById(R.id.btn_ok).performClick();
        // Agreeing moves on asynchronously, so the test waits for the start screen to finish
        // before it reads the started intent.
        ScreenTests.await(() -> start.isFinishing());
        assertNotNull(ScreenTests.nextStarted(start, MainTabActivity.class));
        assertTrue(SpUtils.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
    }

    @Test
    public void theSitesOwnAdShowsWithItsSkipAndATapOpensItsLink() {
        // The running server is closed before the seed property is set, so the server started next
        // reads the second seed.
        server.close(); // the second seed's site names its own image ad for the splash
        System.setProperty("stubserver.seed", "stubs/server/seed-tabs.json");
        try {
            server = StubServer.start();
            StartActivity start = launch();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            // Both the ad tag and the skip button must be visible, which shows the ad was
            // displayed rather than passed over on the way to the main screen.
            ScreenTests.await(() -> start.findViewById(R.id.tv_ad_tag).getVisibility() == View.VISIBLE
                    && start.findViewById(R.id.btn_pass).getVisibility() == View.VISIBLE);
            // The tap on the ad's container finishes the start screen at once (checked with no
            // wait) and starts HomeSpecialTopicActivity, the target of this seed's ad.
            start.findViewById(R.id.fl_layout).performClick();
            assertTrue(start.isFinishing());
            assertNotNull(ScreenTests.nextStarted(start, HomeSpecialTopicActivity.class));
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    @Test
    public void decliningClosesTheAppWithoutConsent() {
        StartActivity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Declining gives no state to wait for, so a fixed 1000 ms is run before checking that
        // both consent flags stayed false and no main screen was started.
        ScreenTests.run(1000);
        assertTrue(start.isFinishing());
        assertFalse(MyApplication.isAgreePrivacy);
        assertFalse(SpUtils.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertEquals(null, ScreenTests.nextStarted(start, MainTabActivity.class));
    }

    @Test
    public void guidePicturesShowTheGuideOnceBeforeTheMainScreen() {
        // The guide pictures are changed on the config object that ConfigProvider holds. The old
        // array is saved and put back in finally, so later tests see the config unchanged.
        App_guide_img guide = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getOldConfig()
                .getBase_setting().getApp_guide_img();
        String[] before = guide.getStart_guide_normal();
        guide.setStart_guide_normal(new String[]{"guide_1"});
        try {
            StartActivity start = launch();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            ScreenTests.await(() -> start.isFinishing());
            Intent next = ScreenTests.nextStarted(start, GuideActivity.class);
            assertNotNull(next);
            // Starting the guide stores has_show_guide, which is the flag the later second launch
            // relies on.
            assertTrue(SpUtils.getInstance().getBoolean("has_show_guide", false));

            GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ViewPager pages = guideScreen.findViewById(R.id.viewpager);
            // Moves to the last page, where btn_enter is then tapped; run(300) lets the page
            // change complete first.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            ScreenTests.run(300);
            guideScreen.findViewById(R.id.btn_enter).performClick();
            assertNotNull(ScreenTests.nextStarted(guideScreen, MainTabActivity.class));

            // On the second launch the consent is already stored, so no dialog is clicked, and
            // because has_show_guide is true the start screen must not start the guide again.
            StartActivity again = launch();
            ScreenTests.await(() -> again.isFinishing());
            assertEquals(null, ScreenTests.nextStarted(again, GuideActivity.class));
        } finally {
            guide.setStart_guide_normal(before);
        }
    }
}
