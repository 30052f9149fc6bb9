package com.calbeza.forum.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.VideoDetailActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.entity.pai.Pai_Upload_Parmer_Entity;
import com.miterix.dbhelper.model.PublishVideoEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Jobs "browse the short-video feed" and "watch full-screen videos": a posted video shows
 * in the feed; tapping it opens the full-screen video pager on it, where a like counts on the
 * server. (The player is the stand-in: no picture is decoded. A tall screen: the plain layouts
 * stack every view in one column.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ShortVideoActivityTest {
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

    private static TextView find(View view, String text) {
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

    /** I post a video, as the publish screen sends it. */
    private static void postVideo() throws Exception {
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.content = "江边夕阳";
        post.video = new PublishVideoEntity();
        post.video.setUrl(StubServer.HOST + "files/sunset.mp4");
        post.video.setCover(StubServer.HOST + "static/sunset.png");
        assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(post).execute().body().getRet());
    }

    @Test
    public void aPostedVideoIsInTheFeedAndCanBeLikedFullScreen() throws Exception {
        ScreenTests.login("13800000002", "123456");
        postVideo();
        ShortVideoActivity feed = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        View list = feed.getWindow().getDecorView();
        ScreenTests.await(() -> find(list, "江边夕阳") != null);

        ScreenTests.clearStarted(feed);
        View card = find(list, "江边夕阳");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent open = ScreenTests.nextStarted(feed, VideoDetailActivity.class);
        assertNotNull(open);

        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        View page = video.getWindow().getDecorView();
        ScreenTests.await(() -> find(page, "江边夕阳") != null);
        TextView likes = video.findViewById(R.id.tv_like_num);
        ScreenTests.run(1000); // taps closer than 800 ms to the last one are dropped as double taps
        video.findViewById(R.id.imv_like).performClick();
        ScreenTests.await(() -> "1".contentEquals(likes.getText()));

        // the server counted it: the feed opened anew shows the like
        ShortVideoActivity again = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        ScreenTests.await(() -> find(again.getWindow().getDecorView(), "江边夕阳") != null);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_like_num)).getText().toString());
    }
}
