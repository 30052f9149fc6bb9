/*
 * Drives the camera flows end to end under Robolectric. Each test sets up PictureSelector with a
 * builder chain, takes the activity it starts from the application's queue of started activities,
 * builds that activity by hand and feeds it touches or clicks. Results come back through the
 * forResult callback, which fills the shared taken list and answered flag that the assertions
 * read. setUp must run first: it starts the server, installs an empty gallery, grants camera and
 * audio permissions and logs in. The shoot helper serves both photo tests and returns the edit
 * screen already set up.
 */
package com.calbeza.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.calbeza.forum.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.wedgit.camera.switchwheel.TextSwitchWheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Take a photo or record a video, then edit: the camera (opened as the chat's "拍摄" button
 * opens it) takes a picture with the short-video recorder's stand-in (a blank frame: no camera
 * here); the edit screen shows it, and going on saves it to the gallery and hands it to the caller.
 * Back on the edit screen throws the shot away. A video recorded from the album's camera cell goes
 * through the video editor (its stand-in) into the gallery, with a cover; a drag up on the shutter
 * while recording zooms and does not stop it. A tap on 视频 in the camera's mode wheel switches it
 * to video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewCameraActivityTest {
    /**
     * Filled only by the forResult callbacks. JUnit builds a new test object for each test method,
     * so the list starts empty every time.
     */
    private final List<FileEntity> taken = new ArrayList<>();
    /**
     * Set only inside a callback. Tests poll it with ScreenTests.await, and the back test asserts
     * it stays false to show that nothing was handed back.
     */
    private boolean answered;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ScreenTests.agreePrivacy();
        DeviceGallery.install();
        // theCameraIsAskedForBeforeItOpens denies CAMERA on top of this grant to show that no
        // camera starts without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ScreenTests.login("13800000002", "123456");
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /**
     * A tap as the shutter itself sees it: a DOWN and an UP at (10, 10), 50 ms apart, sharing one
     * downTime so they form one gesture. They go straight to the view, so no hit testing takes
     * place.
     */
    private static void press(View shutter) {
        long now = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * setChoosePicModel(0) with setGotoRecordPage(true) sends the selector straight to
     * NewCameraActivity instead of the album, which the component assertion checks. After 500 ms
     * for the camera to settle, one press takes the picture. The edit intent is then polled for,
     * because it appears only after more looper time has passed.
     */
    private NewPublishEditPhotoActivity shoot() {
        PictureSelector.create().setChoosePicModel(0).setPhotoNum(1).setShowRecord(false).setGotoRecordPage(true)
                .setNeedPictureSelectHelpCompress(false).forResult(result -> {
                    taken.addAll(result);
                    answered = true;
                });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewCameraActivity.class.getName(), intent.getComponent().getClassName());
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class, intent).setup().get();
        ScreenTests.run(500);
        press(camera.findViewById(R.id.recordButton));
        Intent[] edit = new Intent[1];
        // The one-element array lets the lambda keep the intent once found. The short-circuit on
        // edit[0] != null stops nextStarted from being called again after a hit.
        ScreenTests.await(() -> edit[0] != null || (edit[0] = ScreenTests.nextStarted(camera, NewPublishEditPhotoActivity.class)) != null);
        // The shot must already be on disk, at the edit_photo_path extra, when the edit screen
        // starts.
        assertTrue(new File(edit[0].getStringExtra("edit_photo_path")).exists());
        return Robolectric.buildActivity(NewPublishEditPhotoActivity.class, edit[0]).setup().get();
    }

    @Test
    public void theCameraIsAskedForBeforeItOpens() {
        // The denial is applied to the application before the host asks, so even after 100 ms of
        // looper time no camera has started. Granting and asking again then starts it at once,
        // without running the looper.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared so that nextStarted only sees what goToCameraActivity starts.
        ScreenTests.clearStarted(host);
        PictureSelector.getInstance().goToCameraActivity(host);
        ScreenTests.run(100);
        assertNull(ScreenTests.nextStarted(host, NewCameraActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PictureSelector.getInstance().goToCameraActivity(host);
        assertNotNull(ScreenTests.nextStarted(host, NewCameraActivity.class));
    }

    @Test
    public void theShotIsSavedToTheGalleryAndHandedToTheCaller() {
        NewPublishEditPhotoActivity edit = shoot();
        String shot = edit.getIntent().getStringExtra("edit_photo_path");
        // Going on from the edit screen must save the shot to the gallery, answer the caller once
        // and finish the screen.
        edit.findViewById(R.id.imv_next_step).performClick();
        ScreenTests.await(() -> answered);
        assertEquals(1, taken.size());
        File picture = new File(taken.get(0).getPath());
        // The handed-back file is the newest gallery entry (the last in DeviceGallery.pictures)
        // and must decode as a bitmap. The file the edit screen was given is gone afterwards.
        assertEquals(DeviceGallery.pictures.get(DeviceGallery.pictures.size() - 1), picture);
        assertTrue(BitmapFactory.decodeFile(picture.getPath()) != null);
        assertTrue(!new File(shot).exists());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void backOnTheEditScreenThrowsTheShotAway() {
        NewPublishEditPhotoActivity edit = shoot();
        File shot = new File(edit.getIntent().getStringExtra("edit_photo_path"));
        // Back must delete the file, finish the screen and never fire the callback, as the three
        // assertions below check.
        edit.onBackPressed();
        ScreenTests.run(500);
        assertTrue(!shot.exists());
        assertTrue(edit.isFinishing());
        assertTrue(!answered);
    }

    @Test
    public void aRecordedVideoIsSavedToTheGalleryAndHandedToTheCaller() {
        // as the post editor's video button asks for videos; the album's camera cell records
        PictureSelector.create().setChoosePicModel(1).setShowPhoto(false).setNeedPictureSelectHelpCompress(false)
                .forResult(result -> {
                    taken.addAll(result);
                    answered = true;
                });
        // setChoosePicModel(1) without setGotoRecordPage opens the album first. setUp installs the
        // gallery with no files, so the grid holds only the camera cell, hence the child count of
        // 1.
        Intent albumIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, albumIntent).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        ScreenTests.await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.item_take_photo_image).performClick();
        ScreenTests.run(200);
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class,
                ScreenTests.nextStarted(album, NewCameraActivity.class)).setup().get();
        ScreenTests.run(500);
        // Two presses 4000 ms apart start and stop a recording, so the clip has 4 s of looper time
        // behind it.
        press(camera.findViewById(R.id.recordButton));
        ScreenTests.run(4000);
        press(camera.findViewById(R.id.recordButton));
        ScreenTests.run(500);
        // imv_next_step on the camera shows only once recording has stopped, as the drag test
        // shows. It leads to NewPublishEditVideoActivity with the recorded file under
        // video_origin_path.
        camera.findViewById(R.id.imv_next_step).performClick();
        Intent[] edit = new Intent[1];
        ScreenTests.await(() -> edit[0] != null || (edit[0] = ScreenTests.nextStarted(camera, NewPublishEditVideoActivity.class)) != null);
        assertTrue(new File(edit[0].getStringExtra("video_origin_path")).exists());

        NewPublishEditVideoActivity editor = Robolectric.buildActivity(NewPublishEditVideoActivity.class, edit[0]).setup().get();
        editor.findViewById(R.id.btn_next_step).performClick();
        ScreenTests.await(() -> answered);
        assertEquals(1, taken.size());
        // The entry must carry type 2, point at the last gallery entry, which is non-empty, and
        // have a cover image file that exists.
        assertEquals(2, taken.get(0).getType());
        File video = DeviceGallery.pictures.get(DeviceGallery.pictures.size() - 1);
        assertEquals(video.getAbsolutePath(), taken.get(0).getPath());
        assertTrue(video.length() > 0);
        assertTrue(new File(taken.get(0).getCoverImage()).exists());
    }

    @Test
    public void aDragUpToZoomKeepsTheVideoRecording() {
        // The callback is empty: only the camera's on-screen state is checked.
        PictureSelector.create().setChoosePicModel(1).setShowPhoto(false).setGotoRecordPage(true)
                .setNeedPictureSelectHelpCompress(false).forResult(result -> { });
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ScreenTests.run(500);
        View shutter = camera.findViewById(R.id.recordButton);
        press(shutter);
        ScreenTests.run(1000);
        long now = SystemClock.uptimeMillis();
        // One gesture that starts at y = 600 and moves to y = 300, a drag of 300 px upward. The
        // coordinates are relative to the shutter, since the events go straight to it.
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 600, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 300, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 300, 0));
        ScreenTests.run(500);
        // imv_next_step still being GONE shows the drag did not stop the recording. Only the next
        // plain press stops it and brings the button up.
        assertEquals(View.GONE, camera.findViewById(R.id.imv_next_step).getVisibility());
        press(shutter);
        ScreenTests.run(500);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.imv_next_step).getVisibility());
    }

    @Test
    public void aTapOnVideoInTheModeWheelSwitchesToVideo() {
        // as the Pai publisher's add tile asks for pictures or a video, straight to the camera
        PictureSelector.create().setChoosePicModel(-1).setShowRecord(true).setGotoRecordPage(true)
                .setNeedPictureSelectHelpCompress(false).forResult(result -> { });
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextSwitchWheelView wheel = camera.findViewById(R.id.switchWheelView);
        // Waits until the 视频 label exists, then gives 500 ms more so layout settles before its
        // position is read.
        ScreenTests.await(() -> ChatScreens.textView(wheel, "视频") != null);
        ScreenTests.run(500);
        assertEquals(0, wheel.getWheelViewPager().getCurrentItem());
        View video = ChatScreens.textView(wheel, "视频");
        // The tap aims at the label's centre in window coordinates. For example, a label at (300,
        // 1600) sized 120 by 60 gives x = 360 and y = 1630.
        int[] at = new int[2];
        video.getLocationInWindow(at);
        float x = at[0] + video.getWidth() / 2f;
        float y = at[1] + video.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Unlike press, the events go to the decor view, so the window's own hit testing decides
        // which view gets the tap.
        View window = camera.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ScreenTests.await(() -> wheel.getWheelViewPager().getCurrentItem() == 1);
    }
}
