package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

import stubserver.StubServer;

/**
 * Job "publish a Pai post": a long press on a topic page's camera opens the text-only publisher
 * with the topic filled in; publishing sends the post (the new post's page then shows it); an
 * empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest {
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

    private static PaiPublishActivity publisherFromTheTopicPage() {
        ScreenTests.login("小明", "123456");
        PaiTagActivity topic = Robolectric.buildActivity(PaiTagActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://topic?tid=1", null)).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(topic.getWindow().getDecorView(), "家常菜"));
        ScreenTests.clearStarted(topic);
        topic.findViewById(R.id.icon_pai_photo).performLongClick();
        Intent next = ScreenTests.nextStarted(topic, PaiPublishActivity.class);
        assertNotNull(next);
        return Robolectric.buildActivity(PaiPublishActivity.class, next).setup().get();
    }

    @Test
    public void aTextPostFromTheTopicPageIsPublished() {
        PaiPublishActivity activity = publisherFromTheTopicPage();
        EditText input = activity.findViewById(R.id.pai_publish_et_input);
        ScreenTests.run(300);
        assertEquals("#家常菜#", input.getText().toString().trim());
        input.setText("#家常菜# 今晚包饺子");
        ScreenTests.clearStarted(activity);
        activity.findViewById(R.id.btn_publish).performClick();
        assertNotNull(ScreenTests.nextStarted(activity, PaiDetailActivity.class));
        ScreenTests.run(2000);

        PaiDetailActivity page = Robolectric.buildActivity(PaiDetailActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://side?sid=3", null)).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(page.getWindow().getDecorView(), "今晚包饺子"));
    }

    @Test
    public void anEmptyPostIsRefused() {
        PaiPublishActivity activity = publisherFromTheTopicPage();
        ((EditText) activity.findViewById(R.id.pai_publish_et_input)).setText("  ");
        ScreenTests.clearStarted(activity);
        activity.findViewById(R.id.btn_publish).performClick();
        assertNull(ScreenTests.nextStarted(activity, PaiDetailActivity.class));
        assertEquals(false, activity.isFinishing());
    }
}
