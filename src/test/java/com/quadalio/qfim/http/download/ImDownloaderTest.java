/*
 * Checks ImDownloader.downLoadVoice against a one-shot MockWebServer. The voice message is first
 * stored with a content JSON holding its url, length and download_status 0. On a 200 the listener
 * gets the saved path, and download_status becomes 2 with local_path set, both on the passed
 * message and on the stored row. On a 404 onFailure fires and the status becomes 3.
 */
package com.quadalio.qfim.http.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ImDownloaderTest {

    /** A received voice message, stored as ImCore stores it. */
    private static QfMessage voiceMessage(String url) {
        JSONObject content = new JSONObject();
        content.put("url", url);
        content.put("length", 3);
        content.put("download_status", 0);
        QfMessage message = new QfMessage("v1", 1, "2002", "1001", 3, 2, 1, 1L, content.toJSONString(), "{}", 0);
        // The current user is set to the receiver 1001 before saving. Both tests reuse the message
        // id v1.
        ImDB.INSTANCE.setImId("1001");
        ImConversationManager.INSTANCE.saveMessage(message);
        return message;
    }

    /**
     * Polls until a listener adds a result: up to 60 s, idling the main looper every 10 ms, then
     * fails with "timed out".
     */
    private static void waitFor(List<?> results) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (results.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Records only outcomes; start and progress calls are ignored.
     */
    private static DownloadListener recording(List<String> successes, List<String> failures) {
        return new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int currentProgress) {
            }

            @Override
            public void onSuccess(String downloadPath) {
                successes.add(downloadPath);
            }

            @Override
            public void onFailure(String error) {
                failures.add(error);
            }
        };
    }

    @Test
    public void voiceFileIsSavedAndTheMessageKnowsWhere() throws Exception {
        MockWebServer server = new MockWebServer();
        // Four bytes are served, so a saved file of length 4 shows the whole body was written.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{1, 2, 3, 4})));
        server.start();
        QfMessage message = voiceMessage(server.url("/im/files/v1.amr").toString());
        List<String> successes = new CopyOnWriteArrayList<>();
        List<String> failures = new CopyOnWriteArrayList<>();

        ImDownloader.INSTANCE.downLoadVoice(message, recording(successes, failures));
        waitFor(successes);
        server.shutdown();

        JSONObject content = JSON.parseObject(message.getContent());
        assertEquals(2, content.getIntValue("download_status"));
        // The path given to onSuccess must be the one recorded in the message content.
        assertEquals(successes.get(0), content.getString("local_path"));
        assertEquals(4, Files.readAllBytes(new File(successes.get(0)).toPath()).length);
        // Re-reads the row from ImDB, so the status change must have been saved, not only set on
        // the in-memory message.
        assertEquals(2, JSON.parseObject(ImDB.INSTANCE.getQfMessageById("v1").getContent()).getIntValue("download_status"));
    }

    @Test
    public void failedDownloadIsMarkedForRetry() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only a 404 with no body is served, so the downloader must treat the error status as a
        // failure rather than save the response.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        QfMessage message = voiceMessage(server.url("/im/files/gone.amr").toString());
        List<String> successes = new CopyOnWriteArrayList<>();
        List<String> failures = new CopyOnWriteArrayList<>();

        ImDownloader.INSTANCE.downLoadVoice(message, recording(successes, failures));
        waitFor(failures);
        server.shutdown();

        // 3, rather than 0 or 2, is the status expected after a failed download.
        assertEquals(3, JSON.parseObject(message.getContent()).getIntValue("download_status"));
        assertTrue(successes.isEmpty());
    }
}
