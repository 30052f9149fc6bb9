/*
 * Exercises the topic screens against a fresh StubServer for each test. openTopic builds topic 2
 * from its deep link and waits for its name. The follow test clicks follow on two separately built
 * pages and reads each result from the latest toast. The other tests check the group row on topic
 * 1 and the word search on the topic list. The server lives until tearDown, so a follow made by
 * one click is what a later page in the same test reads back.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Browse, search and follow topics: a topic's link opens its page, following it is kept
 * by the server (the next visit unfollows), its group can be joined, and the topic list finds a topic by a word.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiTagActivityTest {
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

    private static PaiTagActivity openTopic() {
        PaiTagActivity activity = Robolectric.buildActivity(PaiTagActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://topic?tid=2", null)).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(activity.getWindow().getDecorView(), "运动"));
        // Runs the scheduler one more second after the name shows, so the rest of the page
        // finishes loading before the caller clicks.
        ScreenTests.run(1000);
        return activity;
    }

    @Test
    public void followingATopicIsKept() {
        ScreenTests.login("小明", "123456");
        // The first click on a topic that is not yet followed follows it.
        openTopic().findViewById(R.id.fl_pai_like).performClick();
        ScreenTests.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        // Lets the follow request settle before a new page reads the follow state from the server.
        ScreenTests.run(1500);
        // A new page for the same topic. The unfollow toast shows that the follow was read back
        // from the server and not kept in the old page.
        openTopic().findViewById(R.id.fl_pai_like).performClick();
        ScreenTests.await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The topic's group is offered on its page; joining it asks its owner. */
    @Test
    public void aTopicsGroupIsJoinedFromItsPage() {
        ScreenTests.login("小明", "123456");
        PaiTagActivity topic = Robolectric.buildActivity(PaiTagActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://topic?tid=1", null)).setup().get();
        // Searches only inside ll_chat, so the group name has to be in the group row itself.
        ScreenTests.await(() -> PaiDetailActivityTest.shows(topic.findViewById(R.id.ll_chat), "家常菜交流群"));
        ScreenTests.clearStarted(topic);
        topic.findViewById(R.id.iv_join_group).performClick();
        Intent apply = ScreenTests.awaitStarted(topic, com.calbeza.forum.activity.Chat.ApplyAddGroupActivity.class);
        // The join request carries group id 5 as add_gid. The 0 is only the default returned if
        // the extra is missing.
        assertEquals(5, apply.getIntExtra("add_gid", 0));
    }

    @Test
    public void theTopicListFindsATopicByAWord() {
        PaiTopicActivity activity = Robolectric.buildActivity(PaiTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiTopicActivity.class)).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(activity.getWindow().getDecorView(), "家常菜"));
        // Opens the search field. Typing into it is enough to run the search, without any submit.
        activity.findViewById(R.id.rl_search_topic).performClick();
        ((EditText) activity.findViewById(R.id.et_search)).setText("运动");
        ScreenTests.await(() -> PaiDetailActivityTest.shows(activity.findViewById(R.id.search_recyclerView), "运动"));
        // The other topic must be absent, which shows that the results are filtered and not the
        // full list.
        assertEquals(false, PaiDetailActivityTest.shows(activity.findViewById(R.id.search_recyclerView), "家常菜"));
    }
}
