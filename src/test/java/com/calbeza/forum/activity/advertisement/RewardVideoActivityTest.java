/*
 * Opens RewardVideoActivity as a task (sign_type 1, wap_tag "task") for a logged-in user when the
 * server has no rewarded ad. It checks that a dialog saying no video was found appears, that the
 * back key leaves the page open, and that the dialog's 知道了 button finishes it.
 */
package com.calbeza.forum.activity.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.activity.ScreenTests;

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
 * Claim a rewarded-video task, as far as the ad SDK stand-in goes: with no rewarded ad from
 * the server the task page says no video can be found, back does not leave it, and only its
 * button closes it (no reward).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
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
     * Searches depth-first from view and returns the first TextView that is shown and whose text
     * equals text, or null if there is none. contentEquals compares any CharSequence, styled text
     * included. Hidden views are skipped even when their text matches, so only something a user
     * could see is found.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withNoAdTheTaskEndsWithoutReward() {
        ScreenTests.login("13800000002", "123456");
        Intent task = new Intent(RuntimeEnvironment.getApplication(), RewardVideoActivity.class)
                .putExtra("sign_type", 1).putExtra("wap_tag", "task");
        RewardVideoActivity page = Robolectric.buildActivity(RewardVideoActivity.class, task).setup().get();
        // The dialog appears only after the page has asked for an ad, so the test waits until the
        // latest dialog exists and is showing.
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertNotNull(find(sorry.getWindow().getDecorView(), "未找到合适视频资源，请稍后再试"));

        // onKeyDown is called directly with a back key-down event, and the page must not start
        // finishing.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        // The page finishes only through this button, checked right after the click.
        find(sorry.getWindow().getDecorView(), "知道了").performClick();
        assertTrue(page.isFinishing());
    }
}
