/*
 * Robolectric tests of MainTabActivity's dynamic launcher shortcuts, each with its own StubServer.
 * tapShortcut first starts a main screen so the four shortcuts are installed in ShortcutManager,
 * then takes the intent of the shortcut with the given id. It starts a second main screen with
 * that intent, and ScreenTests.awaitStarted waits for the screen it goes on to and returns that
 * screen's intent.
 */
package com.calbeza.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * Use the home-screen shortcuts: the main screen installs its four shortcuts; each opens the
 * main screen, which goes on to the shortcut's screen (publishing a thread asks a logged-out user
 * to log in first; the Pai publisher opens on its picture picker).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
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

    /** Starts the main screen with the launcher's shortcut of that id; it goes on to the expected screen (its intent). */
    private Intent tapShortcut(String id, Class<?> expected) {
        MainTabActivity first = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.run(1000);
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication()
                .getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Exactly four dynamic shortcuts; an id not among them fails the next assertion with the
        // id as message.
        assertEquals(4, shortcuts.size());
        Intent shortcut = null;
        for (ShortcutInfo info : shortcuts) {
            if (info.getId().equals(id)) {
                shortcut = info.getIntent();
            }
        }
        assertNotNull(id, shortcut);
        // Cleared so the first screen's starts are not taken for the shortcut's.
        ScreenTests.clearStarted(first);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, shortcut).setup().get();
        return ScreenTests.awaitStarted(main, expected);
    }

    @Test
    public void scanShortcutOpensTheScanner() {
        tapShortcut("QrCode", CaptureActivity.class);
    }

    @Test
    public void publishPaiShortcutOpensThePaiPublisherOnItsPicker() {
        // The Pai case logs in first; the thread case below leaves the user logged out.
        ScreenTests.login("小明", "123456");
        Intent editor = tapShortcut("publishPai", PaiPublishActivity.class);
        PaiPublishActivity publisher = Robolectric.buildActivity(PaiPublishActivity.class, editor).setup().get();
        // The publisher built from the shortcut's intent must itself start the picture picker.
        assertNotNull(ScreenTests.awaitStarted(publisher, NewPhotoActivity.class));
    }

    @Test
    public void publishThreadShortcutAsksALoggedOutUserToLogIn() {
        tapShortcut("forumPublish", LoginActivity.class);
    }
}
