/*
 * Drives the photo picker under Robolectric. Each test asks PictureSelector for a result, takes
 * the activity intent it started, builds that activity, and clicks cells and buttons. It then
 * checks what the forResult callback delivered. The callback fills the shared picked list and sets
 * answered, and tests poll that flag with ScreenTests.await. Before each test a StubServer is
 * started, privacy is agreed and two gallery pictures are installed, so the grid holds three
 * cells: the camera cell plus the two pictures. After each test, screen state is reset and the
 * server closed.
 */
package com.calbeza.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.ListImageDirPopWindow;
import com.calbeza.forum.activity.photo.NewCropImageActivity;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.calbeza.forum.entity.photo.FileEntity;
import com.qianfanyun.base.uploadtoken.Position;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick photos from the gallery: the picker (opened as the chat's "图片" button opens it)
 * lists the device's pictures from the media store (here a stand-in store over two picture files),
 * keeps the choice within the limit, and hands the chosen files to the caller; a picture can also
 * be picked from its full-screen view, and an avatar is cropped and uploaded (to the server
 * stand-in's object storage) before it goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PictureSelectorTest {

    /**
     * Filled only by the forResult callbacks. JUnit makes a new instance per test method, so it
     * starts empty in every test.
     */
    private final List<FileEntity> picked = new ArrayList<>();
    /**
     * Turns true only when a callback runs; tests wait on it because the result arrives after the
     * click, not during it.
     */
    private boolean answered;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts before anything else and is closed last in tearDown, so every screen
        // request made in a test reaches it.
        server = StubServer.start();
        ScreenTests.agreePrivacy();
        // Two pictures plus the camera cell give the three grid children that album and the avatar
        // test wait for.
        DeviceGallery.install("a.png", "b.png");
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /** Opens the album the way the chat's "图片" button does, for at most max pictures. */
    private NewPhotoActivity album(int max) {
        // Model 0, a limit of max, no record option and no compression; the callback records the
        // result list and raises answered.
        PictureSelector.create().setChoosePicModel(0).setPhotoNum(max).setShowRecord(false)
                .setNeedPictureSelectHelpCompress(false).forResult(result -> {
                    picked.addAll(result);
                    answered = true;
                });
        // The selector starts the album from the application, so the intent is taken from the
        // application's shadow. Building the activity with that same intent carries the limit and
        // the other options into it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), intent.getComponent().getClassName());
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, intent).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        // Clicking before the adapter is set and all three children exist would hit a null cell.
        ScreenTests.await(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        return album;
    }

    /**
     * getChildAt indexes visible children, which equal adapter positions here only because all
     * three cells fit on the configured screen; a position past the last child gives null.
     */
    private static View cell(Activity album, int position) {
        return ((GridView) album.findViewById(R.id.id_gridView)).getChildAt(position);
    }

    @Test
    public void theChosenPicturesGoBackToTheCaller() {
        NewPhotoActivity album = album(9);
        // cell 0 is the camera; the newest picture comes first
        cell(album, 1).findViewById(R.id.id_item_select).performClick();
        // Selects the second picture as well, so two of nine are chosen.
        cell(album, 2).findViewById(R.id.id_item_select).performClick();
        // Gives the selection time to update the commit button's text before it is read.
        ScreenTests.run(200);
        TextView commit = album.findViewById(R.id.btn_commit);
        // The button text shows the chosen count over the limit: 2 of 9.
        assertEquals("完成(2/9)", commit.getText().toString());
        WalletTest.tap(commit);
        ScreenTests.await(() -> answered);
        assertEquals(2, picked.size());
        // Results follow click order, so the first item is cell 1's picture, which the
        // newest-first order makes pictures.get(1).
        assertEquals(DeviceGallery.pictures.get(1).getAbsolutePath(), picked.get(0).getPath());
        assertTrue(album.isFinishing());
    }

    @Test
    public void withoutStorageTheFolderButtonOpensTheFolderList() {
        // Set before the album is built, so the activity finds storage unavailable while it is
        // being created and shows the toast checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        PictureSelector.create().setChoosePicModel(0).setPhotoNum(9).setShowRecord(false)
                .setNeedPictureSelectHelpCompress(false).forResult(result -> answered = true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, intent).setup().get();
        assertEquals("当前存储卡不可用!", ShadowToast.getTextOfLatestToast());
        // Even with no storage, tapping the folder name must still show the folder-list popup.
        album.findViewById(R.id.id_dir_name).performClick();
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(folders instanceof ListImageDirPopWindow && folders.isShowing());
    }

    @Test
    public void noMoreThanTheLimitCanBeChosen() {
        // With a limit of 1, the second click is refused. The tip toast is formatted with "1" and
        // the count stays at 1/1.
        NewPhotoActivity album = album(1);
        cell(album, 1).findViewById(R.id.id_item_select).performClick();
        cell(album, 2).findViewById(R.id.id_item_select).performClick();
        ScreenTests.run(200);
        assertEquals(album.getString(R.string.add_image_tips, "1"), ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", ((TextView) album.findViewById(R.id.btn_commit)).getText().toString());
    }

    @Test
    public void aPictureIsPickedFromItsFullScreenView() {
        NewPhotoActivity album = album(9);
        // Tapping the image itself rather than its select box opens the full-screen viewer,
        // started for a result.
        cell(album, 2).findViewById(R.id.item_image).performClick();
        Intent view = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(NewFilePhotoSeeSelectedActivity.class.getName(), view.getComponent().getClassName());
        NewFilePhotoSeeSelectedActivity seen = Robolectric.buildActivity(NewFilePhotoSeeSelectedActivity.class, view).setup().get();
        // Cell 2 is the second of the two pictures, so the viewer shows position 2 of 2.
        assertEquals("2/2", ((TextView) seen.findViewById(R.id.tv_current_select)).getText().toString());
        // Marks the shown picture as chosen; commit then finishes the viewer with a result.
        seen.findViewById(R.id.rel_select).performClick();
        seen.findViewById(R.id.btn_commit).performClick();
        assertTrue(seen.isFinishing());
        // The two activities were built separately, so the viewer's result code and intent are
        // handed to the album by hand; the album then answers the caller.
        shadowOf(album).receiveResult(view, shadowOf(seen).getResultCode(), shadowOf(seen).getResultIntent());
        ScreenTests.await(() -> answered);
        assertEquals(1, picked.size());
        // The later cell holds the older picture, pictures.get(0).
        assertEquals(DeviceGallery.pictures.get(0).getAbsolutePath(), picked.get(0).getPath());
    }

    @Test
    public void anAvatarIsCroppedAndUploadedBeforeItGoesBack() {
        ScreenTests.login("13800000002", "123456");
        // as the profile's avatar entry asks for it
        PictureSelector.create().setChoosePicModel(0).setShowTakePhoto(true).setPhotoNum(1).setNeedCrop(true)
                .setNeedUpToQiNiu(Position.USER).forResult(result -> {
                    picked.addAll(result);
                    answered = true;
                });
        // With cropping and upload requested, committing leads to the crop screen instead of
        // straight to the callback.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, intent).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        // Waits for the camera cell and both pictures before selecting.
        ScreenTests.await(() -> grid.getChildCount() == 3);
        cell(album, 1).findViewById(R.id.id_item_select).performClick();
        WalletTest.tap(album.findViewById(R.id.btn_commit));
        // The crop screen is started by the album activity, so its intent is taken from the
        // album's shadow.
        Intent crop = shadowOf(album).getNextStartedActivity();
        assertEquals(NewCropImageActivity.class.getName(), crop.getComponent().getClassName());
        NewCropImageActivity cropper = Robolectric.buildActivity(NewCropImageActivity.class, crop).setup().get();
        // Gives the cropper time to load the picture before OK is pressed.
        ScreenTests.run(1000);
        cropper.findViewById(R.id.btn_ok).performClick();
        // The callback comes only after cropping and uploading. The result must carry a crop path
        // and a server file response with a non-empty name.
        ScreenTests.await(() -> answered);
        assertEquals(1, picked.size());
        assertNotNull(picked.get(0).getCropPath());
        assertNotNull(picked.get(0).getFileResponse());
        assertTrue(picked.get(0).getFileResponse().name.length() > 0);
    }
}
