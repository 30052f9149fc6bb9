package com.calbeza.forum.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.New_Pai_WeekorMonthHotWithChooseActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Jobs "browse the Pai feed" and "browse hot Pai": a bottom tab of type quanzi shows the local
 * circle's newest posts (logged out too), one of type paihot today's hot posts; the hot link
 * opens the chosen period.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiTabsTest {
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

    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The main screen with its second bottom tab configured as the given module type, that tab tapped. */
    private static MainTabActivity openTab(String type) {
        Module module = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig()
                .getLayout_setting().getModules().get(1);
        module.setType(type);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.run(500);
        QFBottomTabLayout tabs = activity.findViewById(R.id.bottomTabLayout);
        tabs.getChildAt(1).performClick();
        ScreenTests.run(500);
        return activity;
    }

    @Test
    public void theLocalCircleTabShowsThePosts() {
        MainTabActivity activity = openTab("quanzi");
        ScreenTests.await(() -> shows(activity.getWindow().getDecorView(), "晨跑打卡"));
    }

    @Test
    public void theHotTabShowsTodaysHotPosts() {
        MainTabActivity activity = openTab("paihot");
        ScreenTests.await(() -> shows(activity.getWindow().getDecorView(), "今天做了红烧肉"));
    }

    @Test
    public void theHotLinkOpensTheChosenPeriod() {
        New_Pai_WeekorMonthHotWithChooseActivity activity = Robolectric.buildActivity(New_Pai_WeekorMonthHotWithChooseActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://paihot?type=3", null)).setup().get();
        ScreenTests.await(() -> shows(activity.getWindow().getDecorView(), "今天做了红烧肉"));
        assertTrue(shows(activity.getWindow().getDecorView(), "本月热门"));
    }
}
