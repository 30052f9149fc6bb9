package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.InputStream;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.wedgit.dialog.DownloadDialog;

import stubserver.StubServer;

/**
 * Check for an app update: the settings' update entry asks the server for the newest
 * version; it tells the user that this one is the newest (the first seed holds the app's own
 * version), or offers a newer one (the second seed) whose download goes to the installer.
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
    public void aNewerVersionIsOfferedAndItsDownloadGoesToTheInstaller() throws Exception {
        server.close(); // the second seed's site has a newer version with a download
        System.setProperty("stubserver.seed", "stubs/server/seed-tabs.json");
        try {
            server = StubServer.start();
            ScreenTests.agreePrivacy(); // the download's folder is set up once the user has agreed
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            ScreenTests.await(() -> settings.findViewById(R.id.setting_update).hasOnClickListeners());
            settings.findViewById(R.id.setting_update).performClick();
            // the offer (not the progress dialog of the check)
            ScreenTests.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                    && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] install = new Intent[1];
            ScreenTests.await(() -> install[0] != null || (install[0] = shadowOf(settings).getNextStartedActivity()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // the installer gets the downloaded package as a content link it may read: the file the site serves
            assertEquals("content", install[0].getData().getScheme());
            try (InputStream apk = settings.getContentResolver().openInputStream(install[0].getData())) {
                assertEquals(new File("stubs/server/files/forum-1.1.0.apk").length(), apk.readAllBytes().length);
            }
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    @Test
    public void theMainScreensUpdateDialogHasItsGroundAndClosesByItsWord() {
        server.close(); // the second seed's site has a newer version
        System.setProperty("stubserver.seed", "stubs/server/seed-tabs.json");
        try {
            server = StubServer.start();
            ScreenTests.agreePrivacy();
            Robolectric.buildActivity(MainTabActivity.class).setup();
            ScreenTests.await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog && ShadowDialog.getLatestDialog().isShowing());
            DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
            View ground = (View) dialog.findViewById(R.id.btn_open).getParent(); // the dialog's own layout
            assertEquals(0xFFFFFFFF, ((ColorDrawable) ground.getBackground()).getColor());
            // a finger on the word 关闭 closes the dialog
            View word = ChatScreens.textView(dialog.getWindow().getDecorView(), "关闭");
            int[] at = new int[2];
            word.getLocationInWindow(at);
            float x = at[0] + word.getWidth() / 2f;
            float y = at[1] + word.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            dialog.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            dialog.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
            ScreenTests.run(500);
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("stubserver.seed");
        }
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
