/*
 * Drives the main tab screen under Robolectric against a stub server that each test starts and
 * closes. openMenu builds MainTabActivity, taps the centre tab and waits until the menu fragment
 * lists three entries. The tests then find that fragment again through menu() by its tag instead
 * of keeping a reference, so the restored fragment of a recreated screen is found too. Entries are
 * tapped with press, a raw down/up touch pair, and started screens are read through ScreenTests
 * once clearStarted has emptied what was started earlier.
 */
package com.calbeza.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.activity.Forum.ForumPublishSelectActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.wedgit.dialog.PublishListDialog;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Open the publish menu: the centre tab opens the publish menu with the configured entries;
 * an entry opens its publish screen (login first for a logged-out user), a tap on the background
 * closes the menu, also once the system has recreated the screen with the menu open.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {
    /**
     * A new stub server for each test, closed in tearDown after the shared ScreenTests state is
     * reset.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // ScreenTests is used through static calls, so its state outlives a test instance and is
        // reset after every test.
        ScreenTests.reset();
        server.close();
    }

    /**
     * Fields rather than locals, so menu() searches the current screen's fragment manager and the
     * recreation test can call recreate on the same controller.
     */
    private ActivityController<MainTabActivity> screen;
    private MainTabActivity main;

    /** Opens the main screen and taps its centre (publish) tab; returns the menu's entries. */
    private RecyclerView openMenu() {
        screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        main = screen.get();
        ScreenTests.run(1000);
        QFBottomTabLayout tabs = main.findViewById(R.id.bottomTabLayout);
        // the app ignores a tap within 300 ms of its last one (kept across tests): tap again then
        for (int i = 0; i < 3 && menu() == null; i++) {
            tabs.getChildAt(2).performClick();
            ScreenTests.run(400);
        }
        // Waiting for three laid-out rows, not only for the fragment, makes sure labels can be
        // read; a menu with a different number of entries times out here.
        ScreenTests.await(() -> menu() != null && menu().getView() != null
                && ((RecyclerView) menu().getView().findViewById(R.id.rc_list)).getChildCount() == 3);
        return menu().getView().findViewById(R.id.rc_list);
    }

    /**
     * Looked up on every call, so it returns null once the dialog is removed, and the restored
     * instance after recreate.
     */
    private PublishListDialog menu() {
        return (PublishListDialog) main.getSupportFragmentManager().findFragmentByTag("PublishListDialog");
    }

    /**
     * Down and up at (5, 5) inside the item, 50 ms apart, so the item's own touch handling sees a
     * tap.
     */
    private static void press(View item) {
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void entryOpensItsPublishScreen() {
        ScreenTests.login("13800000002", "123456");
        RecyclerView entries = openMenu();
        assertEquals("发帖", label(entries.getChildAt(0)));
        assertEquals("发动态", label(entries.getChildAt(1)));
        // Clears screens started while the main screen opened, so nextStarted reports only what
        // the entry tap launched.
        ScreenTests.clearStarted(main);

        press(entries.getChildAt(0));
        ScreenTests.run(300);
        assertNotNull(ScreenTests.nextStarted(main, ForumPublishSelectActivity.class));
        // The menu counts as closed when its fragment is gone or no longer added.
        assertTrue(menu() == null || !menu().isAdded());

        // openMenu builds a new main screen, so main now points at that one for the second entry's
        // check.
        entries = openMenu();
        press(entries.getChildAt(1));
        assertNotNull(ScreenTests.nextStarted(main, PaiPublishActivity.class));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        RecyclerView entries = openMenu();
        ScreenTests.clearStarted(main);
        press(entries.getChildAt(0));
        assertNotNull(ScreenTests.nextStarted(main, LoginActivity.class));
    }

    @Test
    public void tapOnTheBackgroundClosesTheMenu() {
        openMenu();
        ScreenTests.run(500);
        menu().getView().findViewById(R.id.rel_bg).performClick();
        ScreenTests.await(() -> menu() == null || !menu().isAdded());
        // No clearStarted comes before this check, so it covers everything started since the
        // screen opened.
        assertNull(ScreenTests.nextStarted(main, LoginActivity.class));
    }

    @Test
    public void aMenuRestoredWithTheScreenClosesOnATap() {
        openMenu();
        // recreate replaces the activity from saved state; main has to point at the new instance
        // because menu() searches main's fragment manager.
        main = screen.recreate().get();
        ScreenTests.await(() -> menu() != null && menu().getView() != null);
        ScreenTests.run(500);
        menu().getView().findViewById(R.id.rel_bg).performClick();
        ScreenTests.run(500);
        assertTrue(menu() == null || !menu().isAdded());
    }
}
