/*
 * Exercises ChatActivity end to end under Robolectric. A StubServer supplies both the HTTP API and
 * the chat socket, and a second OkHttp WebSocket client, logged in as seeded user 3, plays the
 * other side. That peer records every frame the server pushes in peerFrames. The list is a
 * CopyOnWriteArrayList because OkHttp calls the listener on its own thread while the test thread
 * polls the list through frame(). A test must log in before it opens a chat and must connect the
 * peer before it sends, or no message frame reaches peerFrames. Teardown closes the peer first,
 * then resets ScreenTests and stops the server.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.activity.redpacket.RedPacketDetailsActivity;
import com.calbeza.forum.activity.redpacket.SendRedPacketActivity;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/**
 * Chat with someone: after logging in, the chat screen with another user sends a typed text
 * message to them through the chat server and shows the message they send back; a picture from
 * the gallery goes with its uploaded file, a red packet paid for the chat comes into it, and "@" in a
 * group picks the member to mention.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StubServer server;
    /**
     * Stays null in tests that never call connectPeer, which is why tearDown checks it before
     * closing with the normal-closure code 1000.
     */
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
        // Connects to the stub chat endpoint on its fixed local port and sends the login frame for
        // uid 3 with its token as soon as the socket opens.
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
        // Returns only after the server has answered the login, so frames the app sends later are
        // delivered to a logged-in peer.
        ScreenTests.await(() -> frame("login_result") != null);
    }

    /**
     * Returns the first recorded frame of that type in arrival order, or null if there is none.
     * Later frames of the same type are never returned, so each test reads the first message the
     * peer got.
     */
    private JSONObject frame(String type) {
        for (JSONObject f : peerFrames) {
            if (type.equals(f.getString("type"))) {
                return f;
            }
        }
        return null;
    }

    private ChatActivity openChatWith3() {
        return openChat("3", "小红", ChatActivity.CHAT_TYPE_SINGLE);
    }

    /**
     * Builds the chat intent with the other party's uid, display name and chat type, then drives
     * the activity through Robolectric's setup(), which creates, starts, resumes and shows it.
     */
    private static ChatActivity openChat(String uid, String name, int chatType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(StaticUtil.ChatActivity.UID, uid)
                .putExtra(StaticUtil.ChatActivity.USERNAME, name)
                .putExtra("chatType", chatType);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Opens the "更多" panel and taps one of its options. */
    private static void option(ChatActivity chat, String name) {
        // Opens the more panel, lets ScreenTests.run(200) process the pending work, then lays the
        // panel's list out with laidOut so its option rows have a size and can be found and tapped
        // by their text.
        chat.findViewById(R.id.btn_more).performClick();
        ScreenTests.run(200);
        ChatScreens.tap(ChatScreens.laidOut(chat.findViewById(R.id.rv_container)), name);
    }

    @Test
    public void sendsATextAndShowsTheAnswer() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        connectPeer();
        ChatActivity chat = openChatWith3();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Counts the rows before sending: the test then expects exactly one more row for its own
        // message and a second one for the reply.
        int before = list.getAdapter().getItemCount();

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好，小红");
        chat.findViewById(R.id.btn_send).performClick();

        // Waits until the server has pushed the message to the peer, then checks that it goes from
        // user 2, the logged-in user, to user 3 with the typed text, and that sending emptied the
        // input box.
        ScreenTests.await(() -> frame("message") != null);
        JSONObject sent = frame("message").getJSONObject("message");
        assertEquals("2", sent.getString("from"));
        assertEquals("3", sent.getString("to"));
        assertEquals("你好，小红", sent.getString("content"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        ScreenTests.await(() -> list.getAdapter().getItemCount() == before + 1);

        // Builds the reply as the app's own frames look: type 1 is a text message, going from 3 to
        // 2 and wrapped in a "message" frame with a seq.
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
        // The reply has arrived once the list has two more rows than before.
        ScreenTests.await(() -> list.getAdapter().getItemCount() == before + 2);
    }

    @Test
    public void voiceAsksForTheMicrophoneFirst() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // With RECORD_AUDIO denied, tapping voice mode leaves the press-to-speak button GONE.
        // After the permission is granted, the same tap shows the button.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChatWith3();
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.btn_press_to_speak).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_press_to_speak).getVisibility());
    }

    @Test
    public void aLoggedOutUserIsSentToTheLoginScreen() {
        // Nobody is logged in, so opening a chat finishes it at once and starts LoginActivity
        // instead.
        ChatActivity chat = openChatWith3();
        assertTrue(chat.isFinishing());
        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPictureFromTheGalleryIsSentWithItsFileAndShowsAsARow() throws Exception {
        // Puts one picture, a.png, into the device gallery before anything opens; the album grid
        // then has two cells, and the test selects the second one.
        DeviceGallery.install("a.png");
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        connectPeer();
        ChatActivity chat = openChatWith3();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        int before = list.getAdapter().getItemCount();
        option(chat, "图片");
        // Tapping 图片 starts NewPhotoActivity. The test builds that screen itself from the recorded
        // intent, because Robolectric only records started activities and does not launch them.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), pick.getComponent().getClassName());
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, pick).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        ScreenTests.await(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.id_item_select).performClick();
        // Committing returns the selection to the chat, which first shows a new row and then sends
        // the picture frame.
        album.findViewById(R.id.btn_commit).performClick();

        ScreenTests.await(() -> list.getAdapter().getItemCount() == before + 1);
        ScreenTests.await(() -> frame("message") != null);
        JSONObject sent = frame("message").getJSONObject("message");
        // Type 2 marks a picture message. Its content is a JSON string whose url has to start with
        // http, which shows the file was uploaded before the message was sent.
        assertEquals(2, sent.getIntValue("type"));
        assertTrue(sent.getString("content"), JSON.parseObject(sent.getString("content")).getString("url").startsWith("http"));
    }

    @Test
    public void aRedPacketPaidForTheChatShowsAsARow() throws Exception {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        ChatActivity chat = openChatWith3();
        option(chat, "红包");
        // The red packet option starts SendRedPacketActivity with a SendPacketEntity aimed at this
        // chat: target type chat and target id 3, the other user's uid.
        Intent send = ScreenTests.nextStarted(chat, SendRedPacketActivity.class);
        assertNotNull(send);
        SendPacketEntity packet = (SendPacketEntity) send.getSerializableExtra("red_packet_entity");
        assertEquals(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, packet.getTargetType());
        assertEquals(3, packet.getTargetId());

        // what the red packet screen asks for and pays (see the red packet tests for its screens)
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("num", 1);
        params.put("amount", "1");
        params.put("msg", "恭喜发财");
        params.put("target_type", packet.getTargetType().getIndex());
        params.put("target_id", packet.getTargetId());
        // Creates the packet through the API with type 0, one packet and an amount of "1", then
        // marks the returned id as paid on the stub server. After that the packet's row with its
        // greeting has to appear in the chat list.
        server.markPaid(RetrofitUtils.getInstance().creatBaseApi(PackageService.class).createRedPacket(params).execute().body().getData());
        ChatScreens.awaitText(() -> ChatScreens.laidOut(chat.findViewById(R.id.recyclerView)), "恭喜发财");
        // one's own packet to a person is not taken back: a tap opens its details
        ScreenTests.clearStarted(chat);
        // The earlier started intents were cleared just before this tap, so started() only sees
        // the intent the tap produces; that details intent must carry a positive pid.
        ChatScreens.tap(chat.findViewById(R.id.recyclerView), "恭喜发财");
        assertTrue(ChatScreens.started(chat, RedPacketDetailsActivity.class).getIntExtra("pid", 0) > 0);
    }

    @Test
    public void anAtInAGroupPicksTheMemberToMention() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        connectPeer();
        // Opens the group chat for group "1". Typing a lone "@" then has to start
        // PickAtUserActivity for group 1.
        ChatActivity chat = openChat("1", "本地交流群", ChatActivity.CHAT_TYPE_GROUP);
        EditText input = chat.findViewById(R.id.et_sendmessage);
        input.setText("@");
        Intent pick = ScreenTests.nextStarted(chat, PickAtUserActivity.class);
        assertNotNull(pick);
        assertEquals(1, pick.getIntExtra("groupId", 0));
        PickAtUserActivity picker = Robolectric.buildActivity(PickAtUserActivity.class, pick).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(picker.findViewById(R.id.listView)), "小红");
        ChatScreens.tap(picker.findViewById(R.id.listView), "小红");
        // Feeds the picker's result back to the chat by hand with receiveResult, since the two
        // activities were built separately. The chat then inserts the name after "@" with a
        // trailing space.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("@小红 ", input.getText().toString());

        chat.findViewById(R.id.btn_send).performClick();
        ScreenTests.await(() -> frame("message") != null);
        JSONObject sent = frame("message").getJSONObject("message");
        assertEquals("@小红 ", sent.getString("content"));
        // The sent content keeps the mention text as typed, and ext carries group_at as a JSON
        // array holding the picked member's uid, "3".
        assertEquals("[\"3\"]", JSON.parseObject(sent.getString("ext")).getJSONArray("group_at").toJSONString());
    }
}
