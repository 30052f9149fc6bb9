package com.calbeza.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbeza.forum.activity.ScreenTests;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Open the app's main screen: MainTabActivity builds one bottom tab per module of the
 * layout config, in order and with the modules' names, shows the first tab's page and switches
 * page on a tap; a tab chosen while the screen starts (a link's tab index) is the only page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /**
     * Started fresh for every test in setUp and closed in tearDown.
     */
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
     * Walks depth-first in child order: a TextView adds its own text, a ViewGroup adds its
     * children's texts, and any other view adds nothing, so an empty list means no text under the
     * view.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void bottomTabsFollowTheLayoutConfig() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.run(1000);
        List<Module> modules = ConfigProvider.getInstance(activity).getConfig().getLayout_setting().getModules();
        QFBottomTabLayout tabs = activity.findViewById(R.id.bottomTabLayout);
        assertNotNull(tabs);
        assertEquals(modules.size(), tabs.getChildCount());
        for (int i = 0; i < modules.size(); i++) {
            // Publish tabs are left out of the label check; every other tab must contain its
            // module's tab name somewhere in its views.
            if (!"publish".equals(modules.get(i).getType())) {
                assertTrue(modules.get(i).getTab_name() + " at " + i,
                        texts(tabs.getChildAt(i)).contains(modules.get(i).getTab_name()));
            }
        }
        // Right after start-up the first module's tab is selected and has a fragment.
        assertEquals(0, tabs.getCurrentTab());
        assertNotNull(tabs.getCurrentFragment());

        // Finds the first tab after index 0 whose type is neither publish nor define, e.g. types
        // [a, publish, b] give 2; -1 stays when none exists and the switch check is skipped.
        int other = -1;
        for (int i = 1; i < modules.size(); i++) {
            String type = modules.get(i).getType();
            if (!"publish".equals(type) && !"define".equals(type)) {
                other = i;
                break;
            }
        }
        if (other > 0) {
            tabs.getChildAt(other).performClick();
            ScreenTests.run(500);
            assertEquals(other, tabs.getCurrentTab());
            // The page of the clicked tab must be attached, not just selected.
            assertTrue(tabs.getCurrentFragment().isAdded());
        }
    }

    @Test
    public void aTabChosenWhileTheScreenStartsIsTheOnlyOneShown() {
        // The config is read from the application because the index has to go into the starting
        // intent, before any activity exists.
        List<Module> modules = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules();
        // The loop does not break, so the last message module wins; with no such module -1 is sent
        // as the tab index.
        int message = -1;
        for (int i = 0; i < modules.size(); i++) {
            if ("message".equals(modules.get(i).getType())) {
                message = i;
            }
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("forum://main?tabindex=" + message));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, link).setup().get();
        ScreenTests.run(500);
        QFBottomTabLayout tabs = activity.findViewById(R.id.bottomTabLayout);
        assertEquals(message, tabs.getCurrentTab());
        // Each fragment the manager holds must be visible exactly when it is the current tab's
        // fragment, so no other tab's page shows alongside it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.toString(), fragment == tabs.getCurrentFragment(), fragment.isVisible());
        }
    }
}
