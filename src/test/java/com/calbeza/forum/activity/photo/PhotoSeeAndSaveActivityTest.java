/*
 * Opens the photo viewers directly with the intents their callers build, and checks what they
 * show, save and start. Each test starts a StubServer that serves the pictures, records privacy
 * consent, and installs DeviceGallery. The save tests read back DeviceGallery's pictures list and
 * decode what was saved. press holds a touch down while the looper runs so a long-click fires. The
 * tests then tap the resulting sheet's entries and wait for a toast, a started screen or a chooser
 * intent. tearDown resets the state that outlives a test before the server closes.
 */
package com.calbeza.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * View media full-screen and save it: a person's photos open full-screen (as the person
 * page opens them), swipe from one to the next, and the one shown is downloaded from the server
 * and saved into the gallery; a single avatar has no save button. A chat's picture, held down,
 * is saved into the gallery, or the QR code in it is read and its link opened. A video, held
 * down, offers to save it and stays open. A thread's picture, held down, is shared to another app as a
 * content link that app can read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PhotoSeeAndSaveActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ScreenTests.agreePrivacy();
        DeviceGallery.install();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /**
     * url and big_url get the same address, so whichever one the viewer loads, the stub serves
     * static/<name>.png.
     */
    private static AttachesEntity photo(String name) {
        AttachesEntity photo = new AttachesEntity();
        photo.setUrl(StubServer.HOST + "static/" + name + ".png");
        photo.setBig_url(StubServer.HOST + "static/" + name + ".png");
        return photo;
    }

    @Test
    public void theShownPhotoIsSavedIntoTheGallery() {
        ArrayList<AttachesEntity> photos = new ArrayList<>();
        photos.add(photo("photo_1"));
        photos.add(photo("photo_2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveActivity.class)
                .putExtra("photo_list", photos).putExtra("position", 0);
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        TextView number = viewer.findViewById(R.id.tv_num);
        // tv_num shows the 1-based position over the count: position 0 of two photos reads 1/2.
        // Moving the pager to index 1 gives 2/2 with no wait.
        assertEquals("1/2", number.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", number.getText().toString());

        // Saves the current photo, here the second one. The save downloads it, so the test waits
        // for a toast rather than checking at once.
        viewer.findViewById(R.id.btn_save).performClick();
        ScreenTests.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DeviceGallery.pictures.size());
        // A file that decodes as a bitmap shows real image bytes were saved, not just an empty
        // entry.
        assertNotNull(BitmapFactory.decodeFile(DeviceGallery.pictures.get(0).getPath()));
    }

    /** A finger held on the view for a second. */
    private static void press(View view) {
        // ACTION_DOWN lands at (10, 10) in the view's own coordinates. A second of looper time
        // passes before ACTION_UP, which is stamped with the later uptime, so the hold counts as a
        // long press.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ScreenTests.run(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aChatPictureIsSavedOrItsCodeRead() {
        // the chat hands the viewer each picture's address as its src
        PhotoPreviewEntity picture = new PhotoPreviewEntity();
        // The qrcode endpoint gets an image request for a URL-encoded forum link to thread 1. The
        // second long-press reads that link and opens it.
        picture.src = StubServer.HOST + "qrcode?text=" + URLEncoder.encode("forum://thread/?tid=1", StandardCharsets.UTF_8);
        ArrayList<PhotoPreviewEntity> pictures = new ArrayList<>();
        pictures.add(picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveChatActivity.class)
                .putExtra(PhotoSeeAndSaveChatActivity.PHOTO_LIST, pictures).putExtra(PhotoSeeAndSaveChatActivity.HIDE_NUM, true);
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();
        PhotoImageView image = viewer.findViewById(R.id.image);
        // Waits for the loaded picture, which both the save and the QR scan work from.
        ScreenTests.await(() -> image.getDrawable() != null);

        press(image);
        ChatScreens.tap(ChatScreens.awaitDialog("保存图片").getWindow().getDecorView(), "保存图片");
        ChatScreens.awaitToast("图片保存成功");
        assertEquals(1, DeviceGallery.pictures.size());
        assertNotNull(BitmapFactory.decodeFile(DeviceGallery.pictures.get(0).getPath()));

        // Drops the screens started so far, so the lookup below sees only what the QR entry opens.
        ScreenTests.clearStarted(viewer);
        press(image);
        ChatScreens.tap(ChatScreens.awaitDialog("识别图中二维码").getWindow().getDecorView(), "识别图中二维码");
        // tid 1 in the started thread screen's data is the query parameter of the link encoded in
        // the picture.
        assertEquals("1", ChatScreens.started(viewer, SystemPostActivity.class).getData().getQueryParameter("tid"));
    }

    @Test
    public void aThreadPictureIsSharedAsALinkTheOtherAppCanRead() throws Exception {
        ArrayList<AttachesEntity> photos = new ArrayList<>();
        photos.add(photo("photo_1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveActivity.class)
                .putExtra("photo_list", photos).putExtra("position", 0);
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        // the sheet as a thread page shows it for a picture of its page held down
        PhotoLongClickDialog sheet = new PhotoLongClickDialog(viewer);
        sheet.setShareInfo("1", "欢迎来到本地论坛", 0);
        sheet.showRemoteImage(StubServer.HOST + "static/photo_1.png");
        // Emptied here so the intent awaited next is the one the share tap starts.
        ScreenTests.clearStarted(viewer);
        ChatScreens.tap(sheet.getWindow().getDecorView(), "分享");

        Intent[] chooser = new Intent[1];
        // getNextStartedActivity hands each intent out once, so the array cell keeps the chooser
        // as soon as it is seen.
        ScreenTests.await(() -> chooser[0] != null || (chooser[0] = shadowOf(viewer).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the share intent under EXTRA_INTENT. Its EXTRA_STREAM is the picture
        // handed to the other app.
        Uri picture = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // Opening the link through the content resolver and decoding it shows the other app could
        // read image bytes, not just a well-formed uri.
        assertNotNull(BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(picture)));
    }

    @Test
    public void aVideoHeldDownOffersItsSaveAndStaysOpen() throws Exception {
        // An empty local file is enough as video_url, because only the long-press offer is
        // checked, not playback.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        clip.createNewFile();
        AttachesEntity video = photo("cover");
        video.setVideo_url(clip.getPath());
        ArrayList<AttachesEntity> videos = new ArrayList<>();
        videos.add(video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveActivity.class)
                .putExtra("photo_list", videos).putExtra("position", 0);
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        View page = viewer.findViewById(R.id.rl_root);
        // The page takes long clicks only once the viewer has set it up, so the press waits for
        // that.
        ScreenTests.await(page::isLongClickable);

        press(page);
        ChatScreens.awaitDialog("保存视频");
        // The save dialog is open and the viewer must still be running behind it.
        assertTrue(!viewer.isFinishing());
    }

    @Test
    public void anAvatarIsShownWithoutSaving() {
        ArrayList<AttachesEntity> photos = new ArrayList<>();
        photos.add(photo("avatar"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveActivity.class)
                .putExtra("photo_list", photos).putExtra("view_avator", true);
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_num).getVisibility());
        assertTrue(!viewer.isFinishing());
    }
}
