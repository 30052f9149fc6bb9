/*
 * Opens special topic sid=1 through FeedScreens against a fresh StubServer, on a 2000dp-tall
 * screen. It checks what the default tab and another tab list. It also checks that tapping a
 * listed thread starts SystemPostActivity.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.fragment.FeedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** View a special topic: a special-topic link shows the topic and its threads, which open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeSpecialTopicActivityTest {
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
    public void topicShowsItsThreads() {
        Activity topic = FeedScreens.open("forum://special?sid=1");
        FeedScreens.await(topic, "老街那家面馆又开张了");
        // The default tab must show the first thread but not this other one.
        assertFalse(FeedScreens.shows(topic, "周末拍的日落"));
        // Clearing started intents first means nextStarted can only see the start the tap caused.
        ScreenTests.clearStarted(topic);
        FeedScreens.tap(topic, "老街那家面馆又开张了");
        assertNotNull(ScreenTests.nextStarted(topic, SystemPostActivity.class));
    }

    @Test
    public void anotherTabShowsItsOwnThreads() {
        Activity topic = FeedScreens.open("forum://special?sid=1");
        // Waiting for a thread this tab alone is expected to list shows the switch loaded the
        // tab's own threads.
        FeedScreens.tap(topic, "社区公告");
        FeedScreens.await(topic, "欢迎来到本地论坛");
    }
}
