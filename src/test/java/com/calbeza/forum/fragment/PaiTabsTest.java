/*
 * Runs the Pai bottom-tab screens against a StubServer. openTab rewrites the type of the second
 * bottom tab in the shared layout config and taps that tab, and tearDown reloads the config
 * afterwards. The video tests open a post full screen from the tab, wait for its like count, and
 * then like or gift. Reopening the tab shows the server's count. The gift test restarts the server
 * on a second seed before logging in.
 */
package com.calbeza.forum.fragment;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.Pai.VideoDetailActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Browse the Pai feed and browse hot Pai: a bottom tab of type quanzi shows the local
 * circle's newest posts (logged out too), one of type paihot today's hot posts. Browse the
 * short-video feed and watch full-screen videos: a tab of type tiny_video lists the video posts;
 * one opens full screen, where a like counts on the server; on a site that thanks with gifts, a gift
 * that fails (not enough gold) counts no reward.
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
        // openTab changed a module in the shared config, so the config is reloaded before the next
        // test builds a screen.
        FeedScreens.restoreTabs();
        ScreenTests.reset();
        server.close();
    }

    /**
     * Visibility is judged only at each text view, through isShown, which also takes its ancestors
     * into account; groups are walked whatever their own state.
     */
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

    /** The like count the screen shows first, once its list has it. */
    private static String likes(Activity screen) {
        // findViewById returns the first tv_like_num in tree order and null before the list binds
        // a row. Callers compare with "1".equals(...), so null just means not loaded yet.
        TextView count = screen.findViewById(R.id.tv_like_num);
        return count == null ? null : count.getText().toString();
    }

    /** The main screen with its second bottom tab configured as the given module type, that tab tapped. */
    private static MainTabActivity openTab(String type) {
        Module module = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig()
                .getLayout_setting().getModules().get(1);
        module.setType(type);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Lets the main screen finish starting before the second tab child is clicked; the later
        // run lets the tab's content begin loading.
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
    public void theVideoTabOpensAVideoWhoseLikeCounts() {
        ScreenTests.login("13800000001", "admin123");
        MainTabActivity activity = openTab("tiny_video");
        ScreenTests.clearStarted(activity);
        FeedScreens.tap(activity, "老街夜市逛一圈");
        Intent open = ScreenTests.nextStarted(activity, VideoDetailActivity.class);
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        // Starting from a known count of 1 is what lets the 2 below prove that the tap counted
        // once.
        ScreenTests.await(() -> "1".equals(likes(video)));
        ScreenTests.run(1000); // taps closer than 800 ms to the last one are dropped as double taps
        video.findViewById(R.id.imv_like).performClick();
        ScreenTests.await(() -> "2".equals(likes(video)));

        MainTabActivity again = openTab("tiny_video");
        // A freshly built tab loads the count again, so 2 here shows the like was stored on the
        // server and not only on the video screen.
        ScreenTests.await(() -> "2".equals(likes(again)));
    }

    @Test
    public void aGiftThatFailsCountsNoReward() {
        server.close(); // the second seed's site thanks Pai authors with gifts
        // The seed is read when the server starts. Clearing the property in finally keeps later
        // tests on the default seed, even if start throws.
        System.setProperty("stubserver.seed", "stubs/server/seed-tabs.json");
        try {
            server = StubServer.start();
        } finally {
            System.clearProperty("stubserver.seed");
        }
        ScreenTests.login("13800000006", "123456"); // 本地商家 has no gold
        MainTabActivity activity = openTab("tiny_video");
        ScreenTests.clearStarted(activity);
        FeedScreens.tap(activity, "老街夜市逛一圈");
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                ScreenTests.nextStarted(activity, VideoDetailActivity.class)).setup().get();
        ScreenTests.await(() -> "1".equals(likes(video)));
        ScreenTests.run(1000);
        video.findViewById(R.id.imv_gift).performClick();
        // A one-element array lets the wait's lambda hand back the dialog it found, since a lambda
        // cannot assign a local variable.
        GiftDialog[] gifts = {null};
        ScreenTests.await(() -> (gifts[0] = ChatScreens.fragment(video.getSupportFragmentManager(), GiftDialog.class)) != null
                && gifts[0].getView() != null && shows(ChatScreens.laidOut(gifts[0].getView()), "鲜花"));
        ChatScreens.tap(gifts[0].getView(), "鲜花");
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // String.valueOf turns a missing toast into "null", so the check stays false instead of
        // throwing while nothing has shown yet.
        ScreenTests.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("不足"));
        // The extra second gives any late reward update time to reach the screen before its
        // absence is asserted.
        ScreenTests.run(1000);
        assertFalse(shows(video.getWindow().getDecorView(), "人已打赏"));
    }
}
