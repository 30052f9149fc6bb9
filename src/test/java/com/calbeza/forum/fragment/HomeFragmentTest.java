/*
 * Browses the home tab against a fresh StubServer per test. Most tests build MainTabActivity as a
 * visitor, wait for a text with FeedScreens.await, and tap it. They then read the intent recorded
 * by ScreenTests to check which screen and id the router opened. One test publishes a Pai post
 * through the Retrofit service before the screen is built. Another logs in so the follow column
 * has someone to filter by.
 */
package com.calbeza.forum.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.entity.pai.Pai_Upload_Parmer_Entity;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Browse the home feed: the home tab shows the server's columns as top tabs, the recommend
 * column shows threads (with their time) and Pai posts as module cards, and a card opens its content through the
 * router; the column list jumps to a column; the follow column shows only what the people one follows posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeFragmentTest {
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
    public void recommendCardsOpenTheirThread() {
        // No login here, so the feed is the visitor's view of the seed.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(activity, "欢迎来到本地论坛");
        for (String column : new String[]{"推荐", "社区", "动态", "关注"}) {
            // The column name is the failure message, so a failing run says which tab is missing.
            assertTrue(column, FeedScreens.shows(activity, column));
        }
        // a thread's card shows when it was posted (the seed's sunset thread, 23 hours ago)
        View card = FeedScreens.find(activity.getWindow().getDecorView(), "周末拍的日落");
        // Climbs from the title to the first ancestor that holds a tv_time, which is the title's
        // own card. That way the time checked belongs to this thread and not to the first card on
        // screen.
        while (card.findViewById(R.id.tv_time) == null) {
            card = (View) card.getParent();
        }
        assertEquals("23小时前", ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
        // Clears the intents started so far, so nextStarted returns only the one the tap below
        // starts.
        ScreenTests.clearStarted(activity);

        FeedScreens.tap(activity, "欢迎来到本地论坛");
        Intent thread = ScreenTests.nextStarted(activity, SystemPostActivity.class);
        assertNotNull(thread);
        // The router passes the thread id as the tid query parameter of the intent's data URI.
        assertEquals("1", thread.getData().getQueryParameter("tid"));
    }

    /** A Pai post's card in the recommend column shows a mention as the user's name, not the editor's markup. */
    @Test
    public void recommendPaiCardShowsMentionsAsNames() throws Exception {
        ScreenTests.login("13800000002", "123456");
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.content = "今晚在家做火锅[at=3]@小红[/at] [at=1]@管理员[/at]";
        // Called synchronously with execute, so the post exists on the server before the main
        // screen makes its first feed request.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(post).execute();
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(activity, "今晚在家做火锅");
        // The whole text is compared, so any leftover [at=…] markup or a lost space between the
        // two mentions fails the test.
        assertEquals("今晚在家做火锅@小红 @管理员", FeedScreens.find(activity.getWindow().getDecorView(), "今晚在家做火锅").getText().toString());
    }

    @Test
    public void columnTabsShowTheirOwnPages() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(activity, "动态");
        // the Pai column shows the posts as cover cards, which open the post
        FeedScreens.tap(activity, "动态");
        FeedScreens.await(activity, "晨跑打卡");
        ScreenTests.clearStarted(activity);
        FeedScreens.tap(activity, "晨跑打卡");
        // A Pai cover card routes to PaiDetailActivity, with the post id in the sid query
        // parameter.
        Intent post = ScreenTests.nextStarted(activity, PaiDetailActivity.class);
        assertNotNull(post);
        assertEquals("2", post.getData().getQueryParameter("sid"));
    }

    @Test
    public void columnListJumpsToTheChosenColumn() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(activity, "关注");
        activity.findViewById(R.id.rl_channel).performClick();
        // The column list is a PopupWindow outside the activity's window, so it is found through
        // the application's shadow.
        PopupWindow columns = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(columns.isShowing());
        // The tap goes to the popup's content, where the text lives, because searching the
        // activity would hit the top tab of the same name.
        FeedScreens.tap(columns.getContentView(), "关注");
        assertFalse(columns.isShowing());
        // Index 3 is the fourth column, matching the order 推荐, 社区, 动态, 关注 that the first test
        // checks.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void followColumnShowsOnlyFollowedPeoplesPosts() {
        ScreenTests.login("13800000002", "123456");
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FeedScreens.await(activity, "关注");
        FeedScreens.tap(activity, "关注");
        // 小明 follows 小红 only: her post shows, his own and the admin's do not
        FeedScreens.await(activity, "今天做了红烧肉");
        assertFalse(FeedScreens.shows(activity, "晨跑打卡"));
        assertFalse(FeedScreens.shows(activity, "欢迎来到本地论坛"));
    }
}
