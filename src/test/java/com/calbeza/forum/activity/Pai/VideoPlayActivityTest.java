/*
 * Robolectric tests of VideoPlayActivity, built with a video address in its VIDEO_PATH extra.
 * ScreenTests.reset runs after each test, and no stub server is started. In the first test, a file
 * is written where VideoDownloader.cacheFile places that address's download, so the screen finds
 * the video already downloaded; a touch is then held on the root long enough to count as a long
 * press. In the second test, a MockWebServer sends the video slowly and the screen is closed at
 * once. The test then checks that no cache file was written and the player reported no state
 * changes.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.wedgit.dialog.VideoLongClickDialog;

import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import stubserver.StubServer;

/**
 * Watch a video full screen: a downloaded video plays on its own screen, and a long press on it
 * opens the save dialog over the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @After
    public void tearDown() {
        ScreenTests.reset();
    }

    @Test
    public void aLongPressOpensTheSaveDialogAndKeepsTheVideo() throws Exception {
        String url = StubServer.HOST + "files/clip.mp4";
        // Writing to the same path the screen derives from the address makes the video count as
        // downloaded.
        File downloaded = VideoDownloader.cacheFile("video", url);
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[]{0, 0, 0, 8});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.VIDEO_PATH, url);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.rl_root);
        long down = SystemClock.uptimeMillis();
        // Down, then 1000 ms of run time with the finger still held, then up at the same spot,
        // which the view takes as a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ScreenTests.run(1000);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        ScreenTests.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoLongClickDialog && dialog.isShowing());
        // Letting go after the long press must open the dialog without closing the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingWhileTheVideoDownloadsStopsTheDownload() throws Exception {
        try (MockWebServer web = new MockWebServer()) {
            // a video that takes about a second to come down
            web.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024]))
                    .throttleBody(8 * 1024, 100, TimeUnit.MILLISECONDS));
            web.start();
            String url = web.url("/clip.mp4").toString();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                    .putExtra(VideoPlayActivity.VIDEO_PATH, url);
            ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
            AliyunRenderView video = controller.get().findViewById(R.id.videoview_display);
            List<Integer> states = new ArrayList<>();
            // The listener is attached before the screen closes, so any state change after leaving
            // is recorded.
            video.setOnStateChangedListener(states::add);
            // the user leaves at once
            controller.pause().stop().destroy();
            // Two real seconds outlast the throttled body, so a download that kept running would
            // have finished. The run of 500 ms then lets work posted to the main thread go
            // through.
            Thread.sleep(2000);
            ScreenTests.run(500);
            assertFalse(VideoDownloader.cacheFile("video", url).exists());
            assertTrue("the closed screen's player was set up: " + states, states.isEmpty());
        }
    }
}
