/*
 * Drives the ImCore singleton against a MockWebServer that upgrades the first request to a
 * WebSocket and acts as the IM server. The server answers a login frame with login_result: code 0
 * only for token pw, otherwise 401, and always token t1. It acks every other frame that carries a
 * seq. Tests start the core through init, login or a send, then poll with waitFor while idling the
 * Robolectric main looper, so that work posted to it runs. Frames the server receives are
 * collected in received; serverSide is the server's end of the socket, used to push frames to the
 * client.
 */
package com.quadalio.qfim.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.ImDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * ImCore against an IM server double on the app's host setting (port 18765), speaking the
 * protocol written at the top of ImCore.
 */
@RunWith(RobolectricTestRunner.class)
public class ImCoreTest {
    /**
     * A new server is created for every test on a fixed port, so it must be shut down in tearDown
     * or the next start could not bind.
     */
    private MockWebServer server;
    /**
     * Filled on the server's socket thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    /**
     * volatile because onOpen sets it on an OkHttp thread while the test thread polls it.
     */
    private volatile WebSocket serverSide;

    @Before
    public void setUp() throws Exception {
        ImCore.INSTANCE.logout(); // ImCore is one per JVM: drop a session an earlier test left open
        server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                serverSide = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JSONObject frame = JSON.parseObject(text);
                received.add(frame);
                if ("login".equals(frame.getString("type"))) {
                    // Login succeeds only for token pw; the uid is never checked. A refusal
                    // carries code 401, which the refused-login test expects as the invalid-token
                    // code.
                    boolean ok = "pw".equals(frame.getString("token"));
                    webSocket.send("{\"type\":\"login_result\",\"code\":" + (ok ? 0 : 401)
                            + ",\"reason\":\"" + (ok ? "" : "wrong password") + "\",\"token\":\"t1\"}");
                } else if (frame.containsKey("seq")) {
                    webSocket.send("{\"type\":\"ack\",\"seq\":\"" + frame.getString("seq") + "\",\"code\":0}");
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Completes the close handshake from the server's side, so the socket ends cleanly
                // when logout closes it.
                webSocket.close(1000, null);
            }
        }));
        server.start(InetAddress.getByName("127.0.0.1"), 18765);
    }

    @After
    public void tearDown() throws Exception {
        // Idling after logout runs any main-looper work still queued, so it does not spill into
        // the next test.
        ImCore.INSTANCE.logout();
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /**
     * Builds the credentials ImCore reads; the first test checks that the password goes out as the
     * login frame's token.
     */
    private static ImCore.AccountProvider account(String uid, String password) {
        return new ImCore.AccountProvider() {
            @Override
            public String getUsername() {
                return uid;
            }

            @Override
            public String getPassword() {
                return password;
            }
        };
    }

    /**
     * Polls for up to 60 s, idling the main looper between 10 ms sleeps so posted callbacks run,
     * and fails with "timed out" after the deadline.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the first recorded frame of that type, or null; received keeps frames in arrival
     * order.
     */
    private JSONObject frameOfType(String type) {
        for (JSONObject frame : received) {
            if (type.equals(frame.getString("type"))) return frame;
        }
        return null;
    }

    @Test
    public void sendLogsInSendsAndStoresTheMessage() throws Exception {
        // There is no explicit login: the send is expected to log in on its own, so the server
        // sees a login frame before the message.
        ImCore.INSTANCE.init(1, account("1001", "pw"));
        QfMessage message = new QfMessage("m1", 1, "1001", "2002", 1, 1, 1, System.currentTimeMillis(), "hello", "{}", 1);
        List<QfMessage> sent = new CopyOnWriteArrayList<>();

        ImCore.INSTANCE.getSender().sendMsg(message, new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage m) {
                sent.add(m);
            }

            @Override
            public void sendFailure(QfMessage m, int code, String reason) {
            }
        });
        // Only sendSuccess is recorded, so a failure leaves the list empty and ends in the 60 s
        // timeout.
        waitFor(() -> !sent.isEmpty());

        JSONObject login = frameOfType("login");
        assertEquals("1001", login.getString("uid"));
        assertEquals("pw", login.getString("token"));
        JSONObject wire = frameOfType("message").getJSONObject("message");
        assertEquals("2002", wire.getString("to"));
        assertEquals("hello", wire.getString("content"));
        // The test expects send_status 2 on the stored row after a successful send; the failing
        // sends in later tests leave 3.
        assertEquals(2, ImDB.INSTANCE.getQfMessageById("m1").getSend_status());
        // The t1 token from login_result is expected to be cached for this uid and password.
        assertEquals("t1", ImAccountVerifier.INSTANCE.getToken("1001", "pw"));
    }

    @Test
    public void pushedMessageIsStoredAckedAndHandedOnThenRecalled() throws Exception {
        ImCore.INSTANCE.init(1, account("1001", "pw"));
        List<QfMessage> got = new CopyOnWriteArrayList<>();
        List<QfMessage> recalled = new CopyOnWriteArrayList<>();
        ImCore.ImMessageListener listener = new ImCore.ImMessageListener() {
            @Override
            public void onMessageReceived(QfMessage message) {
                got.add(message);
            }

            @Override
            public void onCmdMessageReceived(QfMessage message) {
            }

            @Override
            public void onMessageRead(QfMessage message) {
            }

            @Override
            public void onMessageReCall(QfMessage message) {
                recalled.add(message);
            }
        };
        ImCore.INSTANCE.addMessageListener(listener);
        try {
            ImCore.INSTANCE.login();
            // Waits for both the login frame and serverSide, because serverSide is needed to push
            // the message.
            waitFor(() -> frameOfType("login") != null && serverSide != null);
            serverSide.send("{\"type\":\"message\",\"message\":{\"id\":\"m2\",\"chat_type\":1,\"from\":\"2002\","
                    + "\"to\":\"1001\",\"type\":1,\"content\":\"hi\",\"ext\":{\"from_nickname\":\"B\"},\"send_time\":5}}");
            waitFor(() -> !got.isEmpty() && frameOfType("ack") != null);

            assertEquals("hi", got.get(0).getContent());
            assertEquals("B", ImDB.INSTANCE.getQfMessageById("m2").getStringExt("from_nickname"));
            // One unread message is expected in the conversation with sender 2002, looked up with
            // chat type 1 as in the pushed frame.
            assertEquals(1, ImConversationManager.INSTANCE.getConversation("2002", 1).getUnReadMessageCount());
            // The client's ack names the message by id, whereas the server's acks echo a seq.
            assertEquals("m2", frameOfType("ack").getString("id"));

            serverSide.send("{\"type\":\"recall\",\"id\":\"m2\",\"from\":\"2002\"}");
            waitFor(() -> !recalled.isEmpty());
            // A recall is expected to rewrite the stored message's type to -1 rather than delete
            // the row.
            assertEquals(-1, ImDB.INSTANCE.getQfMessageById("m2").getType());
        } finally {
            // Listeners live on the singleton, so this one must be removed or later tests would
            // keep feeding it.
            ImCore.INSTANCE.removeMessageListener(listener);
        }
    }

    @Test
    public void refusedLoginFailsWaitingSendsAndReportsTheInvalidToken() throws Exception {
        ImCore.INSTANCE.init(1, account("1001", "bad"));
        List<Integer> failures = new CopyOnWriteArrayList<>();
        List<Integer> invalid = new CopyOnWriteArrayList<>();
        ImCore.INSTANCE.addImEventListener(new EventsAdapter() {
            @Override
            public void onTokenInvalid(int code, String reason) {
                invalid.add(code);
            }
        });
        QfMessage message = new QfMessage("m3", 1, "1001", "2002", 1, 1, 1, 1L, "x", "{}", 1);

        ImCore.INSTANCE.getSender().sendMsg(message, new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage m) {
            }

            @Override
            public void sendFailure(QfMessage m, int code, String reason) {
                failures.add(code);
            }
        });
        // Both reports are needed; the order between them is not asserted.
        waitFor(() -> !failures.isEmpty() && !invalid.isEmpty());

        assertEquals(Integer.valueOf(401), invalid.get(0));
        assertEquals(3, ImDB.INSTANCE.getQfMessageById("m3").getSend_status());
        // The refused login must keep the message frame itself from ever reaching the server.
        assertFalse(received.stream().anyMatch(f -> "message".equals(f.getString("type"))));
    }

    @Test
    public void uploadAnsweredWithoutJsonFailsTheResend() throws Exception {
        // setDispatcher replaces the queue holding the upgrade, so every request gets a plain 200
        // with an HTML body. The image upload is therefore expected to get text that is not JSON.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("<html>ok</html>");
            }
        });
        File picture = File.createTempFile("picture", ".png");
        QfMessage message = new QfMessage("m4", 1, "1001", "2002", 2, 1, 1, 1L, "{\"local_path\":\"" + picture.getPath() + "\"}", "{}", 1);
        ImConversationManager.INSTANCE.saveMessage(message); // stored when it was first sent
        List<Integer> failures = new CopyOnWriteArrayList<>();

        ImCore.INSTANCE.getSender().reSendImage(1, message, new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage m) {
            }

            @Override
            public void sendFailure(QfMessage m, int code, String reason) {
                failures.add(code);
            }
        });
        waitFor(() -> !failures.isEmpty());

        // The failure status 3 is expected on the passed message object itself, as in the
        // refused-login test.
        assertEquals(3, message.getSend_status());
    }

    /** Event listener that ignores every event but the ones a test overrides. */
    static class EventsAdapter implements ImCore.ImEventListener {
        @Override public void onOpen(Response response) { }
        @Override public void onMessage(String text) { }
        @Override public void onClosing(int code, String reason) { }
        @Override public void onClosed(int code, String reason) { }
        @Override public void onFailure(Throwable t, Response response) { }
        @Override public void onSendToken(String token) { }
        @Override public void onLoginSuccess() { }
        @Override public void onLoginFailure(String reason) { }
        @Override public void onTokenInvalid(int code, String reason) { }
        @Override public void onOtherDeviceLogin(int code, String reason) { }
        @Override public void onReceiveMessageParseFailure(String reason, String text) { }
        @Override public void onGetTokenFailure(String reason, String detail, String extra) { }
        @Override public void onMessageSendFailure(int code, String reason) { }
    }
}
