/*
 * Runs UpLoadService as an intent service with one real JPEG written to a temporary folder, and
 * listens on the app bus through Editor for the MyInfoEvent results. With a login, the first event
 * carries a PhotoInfoEntity whose size keeps the image's 3:2 shape and whose url can be fetched
 * from the stub server. Without a login, exactly one event arrives, of a different type. setUp
 * gives privacy consent before anything else runs, so the app's folders exist for the service.
 */
package com.calbeza.forum.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.calbeza.forum.event.my.MyInfoEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Upload media in the background: the upload service, started as the dating-profile editor
 * starts it for the photos the user added, puts each photo into the object storage and tells the
 * editor its address and size; without a login no upload token is given and the editor hears
 * that the upload failed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpLoadServiceTest {
    /**
     * The photo file is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    /** Hears the upload results on the app's bus, as the profile editor does. */
    public static class Editor {
        /**
         * Events may arrive off the test thread, so the list is a CopyOnWriteArrayList that the
         * awaiting test can read while it is appended to.
         */
        final List<MyInfoEvent> events = new CopyOnWriteArrayList<>();

        public void onEvent(MyInfoEvent event) {
            events.add(event);
        }
    }

    private final Editor editor = new Editor();

    @Before
    public void setUp() {
        server = StubServer.start();
        // the app's folders are set up once the user has agreed to the privacy terms
        ScreenTests.agreePrivacy();
        // Registered in setUp and unregistered in tearDown, so a later test's events never reach
        // this test's Editor.
        MyApplication.getBus().register(editor);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(editor);
        ScreenTests.reset();
        server.close();
    }

    private void uploadPhoto() throws Exception {
        // A 120 by 80 image, so width to height is 3:2.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File photo = folder.newFile("photo.jpg");
        javax.imageio.ImageIO.write(image, "jpg", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadService.class)
                .putExtra("type", 5).putExtra("PUBLISHPICORVIDEOLIST", paths);
        // handleIntent runs the service's work on the test thread, but the result is still awaited
        // on the bus before the events are read.
        Robolectric.buildIntentService(UpLoadService.class, intent).create().handleIntent();
        ScreenTests.await(() -> !editor.events.isEmpty());
    }

    @Test
    public void aProfilePhotoGoesToTheStorage() throws Exception {
        ScreenTests.login("13800000002", "123456");
        uploadPhoto();
        MyInfoEvent done = editor.events.get(0);
        assertEquals(12, done.getType());
        PhotoInfoEntity photo = done.getEntity();
        assertTrue(photo.getWidth() > 0 && photo.getHeight() > 0);
        // Checks the aspect ratio, not the exact size: 120 * 2 = 240 = 80 * 3, and the check still
        // holds if the service scales the photo.
        assertEquals(photo.getWidth() * 2, photo.getHeight() * 3);
        // A relative url is joined to the server's "files/" path, and an absolute one is used as
        // given.
        String url = photo.getUrl().startsWith("http") ? photo.getUrl() : StubServer.HOST + "files/" + photo.getUrl();
        // try-with-resources closes the response body after it is read.
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, stored.code());
            assertTrue(stored.body().bytes().length > 0);
        }
    }

    @Test
    public void withoutALoginTheUploadFails() throws Exception {
        uploadPhoto();
        assertEquals(19, editor.events.get(0).getType());
        // Exactly one event, so a failure is not followed by a success event.
        assertEquals(1, editor.events.size());
    }
}
