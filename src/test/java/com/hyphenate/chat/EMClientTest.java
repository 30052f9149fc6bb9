package com.hyphenate.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/**
 * The IM SDK stand-in chats through the IM server stand-in: seeded account 2 signs in with the SDK, seeded account
 * 3 is another client on the same server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMClientTest {
    private StubServer server;
    private WebSocket peer;
    private final List<JSONObject> peerFrames = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
        if (peer != null) {
            peer.close(1000, null);
        }
        server.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static EMCallBack recording(boolean[] done) {
        return new EMCallBack() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
    }

    private JSONObject peerFrame(String type) {
        for (JSONObject frame : peerFrames) {
            if (type.equals(frame.optString("type"))) {
                return frame;
            }
        }
        return null;
    }

    @Test
    public void twoAccountsExchangeMessages() throws Exception {
        EMClient client = EMClient.getInstance();
        client.init(RuntimeEnvironment.getApplication(), new EMOptions());
        boolean[] loggedIn = {false};
        client.login("2", "im-xiaoming", recording(loggedIn));
        peer = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:18765/im").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, Response response) {
                        socket.send("{\"type\":\"login\",\"uid\":\"3\",\"token\":\"im-xiaohong\",\"site_id\":1}");
                    }

                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        try {
                            peerFrames.add(new JSONObject(text));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
        await(() -> loggedIn[0] && peerFrame("login_result") != null);
        List<EMMessage> received = new CopyOnWriteArrayList<>();
        client.chatManager().addMessageListener(new EMMessageListener() {
            public void onMessageReceived(List<EMMessage> messages) {
                received.addAll(messages);
            }

            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            public void onMessageRead(List<EMMessage> messages) {
            }

            public void onMessageDelivered(List<EMMessage> messages) {
            }

            public void onMessageRecalled(List<EMMessage> messages) {
            }

            public void onMessageChanged(EMMessage message, Object change) {
            }
        });

        // account 2 -> account 3
        EMMessage hello = EMMessage.createSendMessage(EMMessage.Type.TXT);
        hello.addBody(new EMTextMessageBody("你好，小红"));
        hello.setTo("3");
        hello.setAttribute("from_nickname", "小明");
        boolean[] sent = {false};
        hello.setMessageStatusCallback(recording(sent));
        client.chatManager().sendMessage(hello);
        await(() -> sent[0] && peerFrame("message") != null);
        JSONObject delivered = peerFrame("message").getJSONObject("message");
        assertEquals("2", delivered.getString("from"));
        assertEquals("你好，小红", delivered.getString("content"));
        assertEquals("小明", delivered.getJSONObject("ext").getString("from_nickname"));

        // account 3 -> account 2
        peer.send("{\"type\":\"message\",\"seq\":\"r1\",\"message\":{\"id\":\"r1\",\"chat_type\":1,\"from\":\"3\",\"to\":\"2\","
                + "\"type\":1,\"content\":\"收到\",\"ext\":{},\"send_time\":" + System.currentTimeMillis() + "}}");
        await(() -> received.size() == 1);
        assertEquals("收到", ((EMTextMessageBody) received.get(0).getBody()).getMessage());

        EMConversation conversation = client.chatManager().getConversation("3");
        assertEquals(2, conversation.getAllMsgCount());
        assertEquals(1, conversation.getUnreadMsgCount());
        assertEquals(EMMessage.Status.SUCCESS, conversation.getMessage(hello.getMsgId(), false).status());
    }
}
