/*
 * Tests the one-to-one chat details page, logged in as seeded user 3 and chatting with user 2.
 * Every test starts with openDetail. It logs in, opens the chat, taps the details button and
 * builds ChatDetailActivity from the started intent. It also leaves chat and detailIntent in
 * fields for the test to use. Blocking is checked from the other side: ChatScreens.peer logs in as
 * user 2, and the server's refusal is collected in received.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import stubserver.StubServer;

/**
 * Chat one-to-one, its details page: from the chat the user opens ChatDetailActivity and
 * clears the history, or blocks the other person, whose messages the chat server then refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBlockTest {
    private StubServer server;
    private WebSocket peer;
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private ChatActivity chat;
    private Intent detailIntent;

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

    /** As 小红, the chat with 小明 and its details page opened from it. */
    private ChatDetailActivity openDetail() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000003", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(StaticUtil.ChatActivity.UID, "2").putExtra(StaticUtil.ChatActivity.USERNAME, "小明")
                .putExtra("chatType", ChatActivity.CHAT_TYPE_SINGLE);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Drops intents recorded while the chat opened, so nextStarted finds the details screen
        // rather than an earlier one.
        ScreenTests.clearStarted(chat);
        chat.findViewById(R.id.btn_more_detail).performClick();
        detailIntent = ScreenTests.nextStarted(chat, ChatDetailActivity.class);
        assertNotNull(detailIntent);
        return Robolectric.buildActivity(ChatDetailActivity.class, detailIntent).setup().get();
    }

    @Test
    public void clearingTheHistoryEmptiesTheChat() {
        ChatDetailActivity detail = openDetail();
        chat.sendText("在吗");
        QfConversation conversation = ImConversationManager.INSTANCE.getConversation("2", ChatActivity.CHAT_TYPE_SINGLE);
        // Waits for the first message's send status to reach 2 before clearing, so the clear does
        // not race the send still in flight.
        ScreenTests.await(() -> conversation.getMessageList().get(0).getSend_status() == 2);

        detail.findViewById(R.id.rel_clear).performClick();
        // Confirms the clear in the latest dialog. The details screen's answer then reaches the
        // chat by hand as RESULT_CANCELED with no data, and ScreenTests.run(500) lets the chat
        // process it.
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(chat).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
        ScreenTests.run(500);
        assertTrue(conversation.getMessageList().isEmpty());
        // Asks the database for up to 20 messages older than Long.MAX_VALUE, which takes in every
        // stored one, to show the clear removed the stored history as well as the in-memory list.
        assertTrue(ImDB.INSTANCE.getMoreMessageFromDB(conversation.getId(), Long.MAX_VALUE, 20).isEmpty());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aBlockedUsersMessagesAreRefused() {
        ChatDetailActivity detail = openDetail();
        detail.findViewById(R.id.rel_black).performClick();
        String blocked = detail.getString(R.string.Move_into_blacklist_success);
        ChatScreens.awaitToast(blocked);
        // After blocking, the details screen's intent holds blackaction 2.
        assertEquals(2, detail.getIntent().getIntExtra("blackaction", 0));

        // As user 2, the peer sends a text with chat type 1 to user 3. The only answer kept is an
        // ack with a nonzero code, and its reason carries the refusal text.
        peer = ChatScreens.peer("2", "im-xiaoming", received, ChatScreens.text("3", 1, "在吗", "{\"from_uid\":\"2\"}"));
        ScreenTests.await(() -> !received.isEmpty());
        assertEquals("对方拒收了你的消息", received.get(0).getString("reason"));
    }
}
