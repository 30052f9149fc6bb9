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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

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
        File downloaded = VideoDownloader.cacheFile("video", url);
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[]{0, 0, 0, 8});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.VIDEO_PATH, url);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.rl_root);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ScreenTests.run(1000);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        ScreenTests.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoLongClickDialog && dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
