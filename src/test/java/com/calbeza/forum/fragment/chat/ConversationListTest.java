/*
 * Drives ChatHomeActivity's conversation list against a StubServer. ChatScreens.peer opens a
 * separate WebSocket as another user, which sends one text to the logged-in user. The test then
 * waits for ChatAllHistoryFragment to lay out the conversation row. Tapping the row is checked
 * through the started intent, and a long press through the confirm dialog and
 * ImConversationManager's list. The peer socket is closed before the server in tearDown.
 */
package com.calbeza.forum.fragment.chat;

import static com.calbeza.forum.activity.Chat.ChatScreens.fragment;
import static com.calbeza.forum.activity.Chat.ChatScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.ChatHomeActivity;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.ScreenTests;
import com.miterix.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.core.ImConversationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.WebSocket;
import stubserver.StubServer;

/**
 * See my conversations: the message page (ChatHomeActivity → ChatFragment → its messages
 * tab) lists a conversation once someone writes to the user, with the sender's name and the last
 * text, and a tap on the row opens the chat with that sender; a visitor sees the logged-out list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private StubServer server;
    /**
     * Set only by tests that open a peer; null otherwise, which tearDown checks for.
     */
    private WebSocket peer;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        if (peer != null) {
            // Closes with the normal closure code before the server goes away.
            peer.close(1000, null);
        }
        ScreenTests.reset();
        server.close();
    }

    private static View historyView(FragmentActivity home) {
        ChatAllHistoryFragment history = fragment(home.getSupportFragmentManager(), ChatAllHistoryFragment.class);
        return history == null ? null : history.getView();
    }

    @Test
    public void aMessageShowsAsAConversationThatOpensTheChat() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // The message's extra JSON carries the sender and receiver nicknames, and the row is
        // expected to show the sender's.
        peer = ChatScreens.peer("3", "im-xiaohong", ChatScreens.text("2", 1, "晚上一起吃饭吗", "{\"from_nickname\":\"小红\",\"to_nickname\":\"小明\"}"));
        FragmentActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        // Cleared right after building, so only the row tap's intent is found later.
        ScreenTests.clearStarted(home);
        ScreenTests.await(() -> historyView(home) != null);
        ChatScreens.awaitText(() -> ChatScreens.laidOut(historyView(home).findViewById(R.id.recyclerView)), "小红");
        assertTrue(texts(historyView(home).findViewById(R.id.recyclerView)).contains("晚上一起吃饭吗"));

        ChatScreens.tap(historyView(home).findViewById(R.id.recyclerView), "小红");
        Intent chat = ScreenTests.nextStarted(home, ChatActivity.class);
        assertNotNull(chat);
        assertEquals("3", chat.getStringExtra("uid"));
        // The row opens a single chat, keyed by the sender's uid as a string extra.
        assertEquals(ChatActivity.CHAT_TYPE_SINGLE, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void aVisitorSeesTheLoggedOutList() {
        FragmentActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        // Waits both for the fragment's view and for the logged-out panel to become visible, since
        // either may come later.
        ScreenTests.await(() -> historyView(home) != null && historyView(home).findViewById(R.id.rlv_nologin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, historyView(home).findViewById(R.id.swiperefreshlayout).getVisibility());
    }

    @Test
    public void aLongPressDeletesTheConversation() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        peer = ChatScreens.peer("3", "im-xiaohong", ChatScreens.text("2", 1, "在吗", "{\"from_nickname\":\"小红\",\"to_nickname\":\"小明\"}"));
        FragmentActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.await(() -> historyView(home) != null);
        ChatScreens.awaitText(() -> ChatScreens.laidOut(historyView(home).findViewById(R.id.recyclerView)), "小红");
        View row = ChatScreens.textView(historyView(home).findViewById(R.id.recyclerView), "小红");
        // Climbs from the name to the row that takes long presses.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ChatScreens.tap(ChatScreens.awaitDialog("是否删除？").getWindow().getDecorView(), "好");

        // The row must vanish from the laid-out list before the stored conversations are checked.
        ScreenTests.await(() -> ChatScreens.textView(ChatScreens.laidOut(historyView(home).findViewById(R.id.recyclerView)), "小红") == null);
        QfConversation left = null;
        // Keeps the conversation whose id is "single_3", if any. Null afterwards means the delete
        // also removed it from ImConversationManager's list and not only from the screen.
        for (QfConversation c : ImConversationManager.INSTANCE.getMConversationList()) {
            left = "single_3".equals(c.getId()) ? c : left;
        }
        assertNull(left);
    }
}
