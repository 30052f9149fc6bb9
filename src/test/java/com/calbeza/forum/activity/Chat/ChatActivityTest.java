package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.StaticUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/**
 * Job "chat with someone": after logging in, the chat screen with another user sends a typed text
 * message to them through the chat server and shows the message they send back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StubServer server;
    private WebSocket peer;
    private final List<JSONObject> peerFrames = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        if (peer != null) {
            peer.close(1000, null);
        }
        ScreenTests.reset();
        server.close();
    }

    /** Seeded user 3 (小红) on another client of the same chat server. */
    private void connectPeer() {
        peer = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:18765/im").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, Response response) {
                        socket.send("{\"type\":\"login\",\"uid\":\"3\",\"token\":\"im-xiaohong\",\"site_id\":1}");
                    }

                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        peerFrames.add(JSON.parseObject(text));
                    }
                });
        ScreenTests.await(() -> frame("login_result") != null);
    }

    private JSONObject frame(String type) {
        for (JSONObject f : peerFrames) {
            if (type.equals(f.getString("type"))) {
                return f;
            }
        }
        return null;
    }

    private ChatActivity openChatWith3() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(StaticUtil.ChatActivity.UID, "3")
                .putExtra(StaticUtil.ChatActivity.USERNAME, "小红")
                .putExtra("chatType", ChatActivity.CHAT_TYPE_SINGLE);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void sendsATextAndShowsTheAnswer() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        connectPeer();
        ChatActivity chat = openChatWith3();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        int before = list.getAdapter().getItemCount();

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好，小红");
        chat.findViewById(R.id.btn_send).performClick();

        ScreenTests.await(() -> frame("message") != null);
        JSONObject sent = frame("message").getJSONObject("message");
        assertEquals("2", sent.getString("from"));
        assertEquals("3", sent.getString("to"));
        assertEquals("你好，小红", sent.getString("content"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        ScreenTests.await(() -> list.getAdapter().getItemCount() == before + 1);

        JSONObject answer = new JSONObject();
        answer.put("id", "reply-1");
        answer.put("chat_type", 1);
        answer.put("from", "3");
        answer.put("to", "2");
        answer.put("type", 1);
        answer.put("content", "你好");
        answer.put("send_time", System.currentTimeMillis());
        answer.put("ext", new JSONObject());
        JSONObject wire = new JSONObject();
        wire.put("type", "message");
        wire.put("seq", "s1");
        wire.put("message", answer);
        peer.send(wire.toJSONString());
        ScreenTests.await(() -> list.getAdapter().getItemCount() == before + 2);
    }

    @Test
    public void aLoggedOutUserIsSentToTheLoginScreen() {
        ChatActivity chat = openChatWith3();
        assertTrue(chat.isFinishing());
        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
