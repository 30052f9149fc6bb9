/*
 * Robolectric tests of PaiPublishActivity run against a StubServer started before and closed after
 * each test. Most tests enter through publisherFromTheTopicPage(). It logs in, long-presses the
 * camera on a topic page and builds the publisher from the Intent that press started. Other tests
 * build the publisher directly with the long_click_publish_text extra. A Posted listener,
 * registered on the app's bus around the publish tap, tells when a post has gone up. Results are
 * then read from the stub server's storage, from screens opened as another user, or from the list
 * adapter's insert notifications. One test changes the static MainTabActivity.EMOJI_TAB_CONTENT
 * and sets it back in a finally block.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.Forum.ForumPublishActivityTest;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.Chat.MessageAtActivity;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.activity.photo.refactor.NewViewVideoActivity;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.entity.pai.Pai_Upload_Parmer_Entity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.util.Utils;
import com.miterix.retrofitutils.RetrofitUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Publish a Pai post: a long press on a topic page's camera opens the text-only publisher
 * with the topic filled in; publishing sends the post (the new post's page then shows it); a video
 * picked from the gallery goes up to the object storage with its size and a cover made from its
 * first frame; a contact picked with @ is told of the post; an empty text is refused; the topic
 * picker's list and its search results take in their next pages; the emoji pages work after the
 * system recreates the publisher.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest {
    private StubServer server;

    /** Hears the post go up to the server. */
    public static class Posted {
        /**
         * Atomic, so a set made on whichever thread delivers the event is seen by the await's
         * checks.
         */
        final AtomicBoolean up = new AtomicBoolean();

        /**
         * The bus finds this method by its name and parameter type once the object is registered.
         */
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
        // The topic's name must be on screen before the long press, so the page has loaded what it
        // hands to the publisher.
        ScreenTests.await(() -> PaiDetailActivityTest.shows(topic.getWindow().getDecorView(), "家常菜"));
        // Clearing the recorded starts means nextStarted below can only find the Intent the long
        // press started.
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
        // Registered before the click so an event sent during it is not missed. It is unregistered
        // afterwards so later tests don't reach this listener.
        MyApplication.getBus().register(posted);
        activity.findViewById(R.id.btn_publish).performClick();
        assertNotNull(ScreenTests.nextStarted(activity, PaiDetailActivity.class));
        ScreenTests.await(posted.up::get);
        MyApplication.getBus().unregister(posted);

        // The detail page is opened from its link and must show the text just published.
        PaiDetailActivity page = Robolectric.buildActivity(PaiDetailActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://side?sid=4", null)).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(page.getWindow().getDecorView(), "今晚包饺子"));
    }

    @Test
    public void aVideoFromTheGalleryGoesUpWithItsCover() throws Exception {
        // The gallery steps are taken only after the privacy agreement, which
        // ScreenTests.agreePrivacy records first.
        ScreenTests.agreePrivacy();
        PaiPublishActivity activity = publisherFromTheTopicPage();
        // a video in the gallery, with what the device's decoder reads from it
        DeviceGallery.install();
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera/clip.mp4");
        // The file's contents are arbitrary bytes; the test later compares the stored copy byte
        // for byte against them.
        byte[] bytes = "a five second clip".getBytes();
        Files.write(clip.toPath(), bytes);
        DeviceGallery.pictures.add(clip);
        // Metadata and frames are keyed by this DataSource. The retriever in the app gets them
        // only when it opens the same absolute path.
        DataSource source = DataSource.toDataSource(clip.getAbsolutePath());
        // 5000 ms is what the album cell shows as "00:05".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // A 32 by 24 frame at time 1, so a cover taken from it has width 32.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        ScreenTests.clearStarted(activity);
        activity.findViewById(R.id.sdv_photo).performClick();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, ScreenTests.awaitStarted(activity, NewPhotoActivity.class)).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        // The grid has two cells, and the video is the one at index 1.
        ScreenTests.await(() -> grid.getChildCount() == 2);
        assertEquals("00:05", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_video_duration)).getText().toString());
        grid.getChildAt(1).findViewById(R.id.item_image).performClick();
        NewViewVideoActivity viewer = Robolectric.buildActivity(NewViewVideoActivity.class, ScreenTests.awaitStarted(album, NewViewVideoActivity.class)).setup().get();
        // The picked video's FileEntity is kept here so its cover and upload results can be read
        // after publishing.
        FileEntity video = PictureSelector.getInstance().allVideoFile.get(0);
        viewer.findViewById(R.id.btn_commit).performClick();
        // The cover is made after the commit, so the publish tap waits until it exists.
        ScreenTests.await(() -> video.getCoverImage() != null);
        ((EditText) activity.findViewById(R.id.pai_publish_et_input)).setText("#家常菜# 包饺子的视频");
        Posted posted = new Posted();
        MyApplication.getBus().register(posted);
        activity.findViewById(R.id.btn_publish).performClick();
        ScreenTests.await(posted.up::get);
        MyApplication.getBus().unregister(posted);
        // the video and the cover made from its first frame are in the storage; the video's size goes with it
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(StubServer.HOST + "files/" + video.getFileResponse().name).build()).execute()) {
            assertArrayEquals(bytes, stored.body().bytes());
        }
        // A cover width of 32 matches the frame bitmap, and a video width of 320 matches the
        // metadata registered above.
        assertEquals(32, video.getCoverImageResponse().w);
        assertEquals(320, video.getWidth());
    }

    @Test
    public void aContactPickedWithAtIsToldOfThePost() {
        PaiPublishActivity activity = publisherFromTheTopicPage();
        ScreenTests.clearStarted(activity);
        // The @ button starts the contact picker, and ChatScreens.started hands over that Intent.
        activity.findViewById(R.id.ll_at).performClick();
        SelectContactsActivity contacts = Robolectric.buildActivity(SelectContactsActivity.class,
                ChatScreens.started(activity, SelectContactsActivity.class)).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(contacts.getWindow().getDecorView()), "小红");
        ChatScreens.tap(contacts.getWindow().getDecorView(), "小红");
        // The picked name goes after the topic as "@小红" with a trailing space.
        assertEquals("#家常菜#@小红 ", ((EditText) activity.findViewById(R.id.pai_publish_et_input)).getText().toString());
        Posted posted = new Posted();
        MyApplication.getBus().register(posted);
        activity.findViewById(R.id.btn_publish).performClick();
        ScreenTests.await(posted.up::get);
        MyApplication.getBus().unregister(posted);

        ScreenTests.logout();
        // The mentioned user logs in so that user's mention list can be read.
        ScreenTests.login("小红", "123456");
        Activity mentions = Robolectric.buildActivity(MessageAtActivity.class).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(mentions.findViewById(R.id.recyclerView)), "小明 在动态中提到了你");
    }

    /** The publisher's topic picker (更多话题), its first page of topics shown. */
    private static Pai_Publish_ChooseTopicActivity topicPicker(PaiPublishActivity activity, String shown) {
        ScreenTests.clearStarted(activity);
        activity.findViewById(R.id.tv_topic).performClick();
        Pai_Publish_ChooseTopicActivity picker = Robolectric.buildActivity(Pai_Publish_ChooseTopicActivity.class,
                ScreenTests.awaitStarted(activity, Pai_Publish_ChooseTopicActivity.class)).setup().get();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(picker.getWindow().getDecorView(), shown));
        return picker;
    }

    /** A finger drags the list from its bottom to its top and lifts, then its next page has time to come. */
    private static void dragToTheEnd(RecyclerView list) {
        // Drags down the middle of the list. For a 500 px list, the finger goes down at y 490,
        // moves to 440, 390 and so on down to 40 in nine steps, then lifts at 10.
        int x = list.getWidth() / 2;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
        for (int y = list.getHeight() - 60; y > 10; y -= 50) {
            // Each move comes 100 ms of run time after the last, so the gesture is spread out in
            // time rather than arriving all at once.
            ScreenTests.run(100);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10, 0));
        // Two seconds of run time let the request for the next page come back and be shown.
        ScreenTests.run(2000);
    }

    /** The topics on screen, top to bottom. */
    private static String topicsShown(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.choose_topic_hot_tv_name);
            // Hot-topic rows name their topic in choose_topic_hot_tv_name and other rows in
            // tv_name. A row with neither, or with a hidden one, adds nothing.
            View found = name != null ? name : list.getChildAt(i).findViewById(R.id.tv_name);
            if (found != null && found.isShown()) {
                names.append(((TextView) found).getText()).append(' ');
            }
        }
        // Names are joined by single spaces; an empty list gives "".
        return names.toString().trim();
    }

    @Test
    public void theTopicListDraggedToItsEndKeepsItsTopics() {
        PaiPublishActivity activity = publisherFromTheTopicPage();
        Pai_Publish_ChooseTopicActivity picker = topicPicker(activity, "家常菜");
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // the end of the list asks for the next page, which has no more topics
        dragToTheEnd(list);
        // The empty next page adds nothing and drops nothing, so the two topics stay in their
        // order.
        assertEquals("家常菜 运动", topicsShown(list));
    }

    @Test
    public void aTopicSearchsSecondPageComesInWhole() throws Exception {
        ScreenTests.login("小明", "123456");
        // 24 topics named 话题…: a first page of 20 and a second of 4
        for (int post = 0; post < 8; post++) {
            Pai_Upload_Parmer_Entity entity = new Pai_Upload_Parmer_Entity();
            entity.content = "#话题" + post + "1##话题" + post + "2##话题" + post + "3# 新话题";
            // Posted straight through the API, without any screen, and each post must come back
            // with ret 0.
            assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(entity).execute().body().getRet());
        }
        PaiPublishActivity activity = Robolectric.buildActivity(PaiPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class).putExtra("long_click_publish_text", true)).setup().get();
        Pai_Publish_ChooseTopicActivity picker = topicPicker(activity, "家常菜");
        ((EditText) picker.findViewById(R.id.et_searchornewtopic)).setText("话题");
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The search results start with the newest topic, 话题73, the last one created.
        ScreenTests.await(() -> topicsShown(list).startsWith("话题73"));
        // what the list is told of rows coming in
        int[] inserted = new int[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        // Scrolling to the last row first puts the drag at the list's end, which asks for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        dragToTheEnd(list);
        // With the order the assertions expect, the first 20 results run from 话题73 down to 话题12.
        // The second page then brings exactly 话题11, 话题03, 话题02 and 话题01.
        assertEquals(4, inserted[0]);
        // Brings the newly added rows on screen so topicsShown can read them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ScreenTests.run(300);
        // The message argument shows the topics read, if the check fails.
        assertTrue(topicsShown(list), topicsShown(list).endsWith("话题03 话题02 话题01"));
    }

    @Test
    public void anEmojiIsTypedAfterTheSystemRecreatesThePublisher() {
        ScreenTests.login("小明", "123456");
        ActivityController<PaiPublishActivity> controller = Robolectric.buildActivity(PaiPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class).putExtra("long_click_publish_text", true)).setup();
        // Opens the emoji pages, and 300 ms of run time lets them show before the recreate.
        controller.get().findViewById(R.id.ll_face).performClick();
        ScreenTests.run(300);
        // the screen turns with its emoji pages open: the system recreates it and them
        controller.recreate();
        PaiPublishActivity activity = controller.get();
        activity.findViewById(R.id.ll_face).performClick();
        ScreenTests.run(300);
        // After the recreate the emoji pages are opened again; tapping the first emoji types
        // "[s:1]" into the empty input.
        ForumPublishActivityTest.tapFirstEmoji(activity.findViewById(R.id.emoji_viewpager));
        assertEquals("[s:1]", ((EditText) activity.findViewById(R.id.pai_publish_et_input)).getText().toString());
    }

    @Test
    public void theLastEmojiOfAOnePageTypeIsTyped() {
        ScreenTests.login("小明", "123456");
        // the site shows each emoji type whole on one page, without a delete key
        MainTabActivity.EMOJI_TAB_CONTENT = 2;
        try {
            PaiPublishActivity activity = Robolectric.buildActivity(PaiPublishActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class).putExtra("long_click_publish_text", true)).setup().get();
            EditText input = activity.findViewById(R.id.pai_publish_et_input);
            input.setText("[s:1]");
            // The cursor is put at the end so the emoji is added after the existing text.
            input.setSelection(input.length());
            activity.findViewById(R.id.ll_face).performClick();
            ScreenTests.run(300);
            // The first page of the emoji pager is a GridView holding the first emoji type.
            GridView page = (GridView) ((ViewGroup) activity.findViewById(R.id.emoji_viewpager)).getChildAt(0);
            int last = page.getCount() - 1;
            // With no delete key on a one-page type, the last cell is an emoji, and tapping it
            // must append "[s:24]".
            page.performItemClick(null, last, page.getItemIdAtPosition(last));
            assertEquals("[s:1][s:24]", input.getText().toString());
        } finally {
            // The field is static and outlives this test, so it is set back even when an assertion
            // fails.
            MainTabActivity.EMOJI_TAB_CONTENT = 0;
        }
    }

    @Test
    public void anEmptyPostIsRefused() {
        PaiPublishActivity activity = publisherFromTheTopicPage();
        ((EditText) activity.findViewById(R.id.pai_publish_et_input)).setText("  ");
        ScreenTests.clearStarted(activity);
        activity.findViewById(R.id.btn_publish).performClick();
        assertNull(ScreenTests.nextStarted(activity, PaiDetailActivity.class));
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        // After the refusal the publisher stays open with its text, and no detail screen was
        // started.
        assertEquals(false, activity.isFinishing());
    }
}
