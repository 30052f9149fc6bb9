package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/**
 * Job "publish a Pai post": a long press on a topic page's camera opens the text-only publisher
 * with the topic filled in; publishing sends the post (the new post's page then shows it); an
 * empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest {
    private StubServer server;

    /** Hears the post go up to the server. */
    public static class Posted {
        final AtomicBoolean up = new AtomicBoolean();

        public void onEvent(UploadPaiSuccessEvent event) {
            up.set(true);
        }
    }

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
        PaiPublishActivity activity = Robolectric.buildActivity(PaiPublishActivity.class, next).setup().get();
        // The publisher opens once the site settings are there, with the topic in its text.
        EditText input = activity.findViewById(R.id.pai_publish_et_input);
        ScreenTests.await(() -> "#家常菜#".equals(input.getText().toString().trim()));
        return activity;
    }

    @Test
    public void aTextPostFromTheTopicPageIsPublished() {
        PaiPublishActivity activity = publisherFromTheTopicPage();
        EditText input = activity.findViewById(R.id.pai_publish_et_input);
        input.setText("#家常菜# 今晚包饺子");
        ScreenTests.clearStarted(activity);
        Posted posted = new Posted();
        MyApplication.getBus().register(posted);
        activity.findViewById(R.id.btn_publish).performClick();
        assertNotNull(ScreenTests.nextStarted(activity, PaiDetailActivity.class));
        ScreenTests.await(posted.up::get);
        MyApplication.getBus().unregister(posted);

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
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
    }
}
