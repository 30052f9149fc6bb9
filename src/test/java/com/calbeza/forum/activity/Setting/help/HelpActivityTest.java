/*
 * Opens HelpActivity from the settings hub and checks two entries, with the user logged out. The
 * network check gets an address extra that must point at the tests' local server, and it must end
 * with a success toast and a non-empty result list. The hidden debug entry opens only on the fifth
 * quick tap on the title.
 */
package com.calbeza.forum.activity.Setting.help;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.DebugInfoActivity;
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
 * Get help and run diagnostics: settings → help; the network check runs its checks against
 * the app's server and lists the results; five quick taps on the title open the debug info.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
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

    private static HelpActivity help() {
        SettingActivity hub = SettingActivityTest.openSettings();
        hub.findViewById(R.id.rl_setting_help).performClick();
        Intent intent = ScreenTests.nextStarted(hub, HelpActivity.class);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    @Test
    public void theNetworkCheckListsItsResultsForTheAppsServer() {
        HelpActivity help = help();
        // The check runs against the address passed in the intent's extra.
        help.findViewById(R.id.rl_network).performClick();
        Intent intent = ScreenTests.nextStarted(help, NetworkActivity.class);
        assertTrue(intent.getStringExtra("address").startsWith("http://127.0.0.1:18765"));
        NetworkActivity check = Robolectric.buildActivity(NetworkActivity.class, intent).setup().get();
        // String.valueOf turns a missing toast into "null", so the check is false rather than
        // failing before any toast shows.
        ScreenTests.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("评测成功 总耗时"));
        RecyclerView results = check.findViewById(R.id.result_activity_rv);
        assertTrue(results.getAdapter().getItemCount() > 0);
    }

    @Test
    public void fiveQuickTapsOnTheTitleOpenTheDebugInfo() {
        HelpActivity help = help();
        ScreenTests.run(2500); // a device has been up for a while
        // Four taps 100 ms apart are expected not to be enough.
        for (int i = 0; i < 4; i++) {
            help.findViewById(R.id.tv_setting).performClick();
            ScreenTests.run(100);
        }
        // Checked before the fifth tap, so four taps are shown to open nothing.
        assertNull(ScreenTests.nextStarted(help, DebugInfoActivity.class));
        help.findViewById(R.id.tv_setting).performClick();
        Intent debug = ScreenTests.nextStarted(help, DebugInfoActivity.class);
        assertNotNull(debug);
        // Setting the screen up checks that the debug screen builds from that intent.
        Robolectric.buildActivity(DebugInfoActivity.class, debug).setup();
    }
}
