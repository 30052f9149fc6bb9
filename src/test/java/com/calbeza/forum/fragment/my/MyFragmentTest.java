/*
 * The "my" tab tests run against a stub server on a tall screen. They find the tab by matching the
 * config's module types to the bar's child indices. Entries are found by visible text, and the tap
 * goes to the nearest clickable ancestor, because the labels themselves may have no listener.
 * After each tap a short run lets the click's work finish before the started intent is checked.
 */
package com.calbeza.forum.fragment.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.SettingActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * Open my centre: the "my" tab of the main screen shows the logged-in user's header and
 * assets from the server's user centre, and its entries open their screens by link; logged out,
 * the header asks to log in. (A tall screen: the plain layouts stack every view in one column.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MyFragmentTest {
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

    static TextView find(View view, String text) {
        // Only views that are shown match, so hidden copies of a text are skipped. contentEquals
        // compares against the CharSequence directly, with no toString.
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

    private static void tap(View view) {
        View v = view;
        // Climbs until it reaches a view with a click listener. If no ancestor has one, it stops
        // at the root of the view tree and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private MainTabActivity openMyTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waits for the config and the tab bar to load before indices are matched.
        ScreenTests.run(1000);
        List<Module> modules = ConfigProvider.getInstance(main).getConfig().getLayout_setting().getModules();
        QFBottomTabLayout tabs = main.findViewById(R.id.bottomTabLayout);
        // Bar child i is taken to be module i. Every "my" module gets a click, and if there is
        // none, nothing is clicked and the later awaits time out.
        for (int i = 0; i < modules.size(); i++) {
            if ("my".equals(modules.get(i).getType())) {
                tabs.getChildAt(i).performClick();
            }
        }
        return main;
    }

    @Test
    public void myTabShowsMyAccountAndOpensItsEntries() {
        ScreenTests.login("13800000002", "123456");
        MainTabActivity main = openMyTab();
        View root = main.getWindow().getDecorView();
        // Waits for both the name and the balance, so the header and the assets have both come
        // back from the server.
        ScreenTests.await(() -> find(root, "小明") != null && find(root, "50.00") != null);
        assertNotNull(find(root, "喜欢摄影和旅行"));

        ScreenTests.clearStarted(main);
        // The settings entry is awaited on its own, since it may render after the header.
        ScreenTests.await(() -> find(root, "设置") != null);
        tap(find(root, "设置"));
        ScreenTests.run(300);
        assertNotNull(ScreenTests.nextStarted(main, SettingActivity.class));
    }

    @Test
    public void loggedOutTheHeaderAsksToLogIn() {
        MainTabActivity main = openMyTab();
        View root = main.getWindow().getDecorView();
        // With no login, the header shows the login/register text instead of a name.
        ScreenTests.await(() -> find(root, "登录/注册") != null);
        ScreenTests.clearStarted(main);
        tap(find(root, "登录/注册"));
        ScreenTests.run(300);
        assertNotNull(ScreenTests.nextStarted(main, LoginActivity.class));
    }
}
