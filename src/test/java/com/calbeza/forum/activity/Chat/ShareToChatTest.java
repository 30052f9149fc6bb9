/*
 * Robolectric tests for sharing a thread card into chats against a StubServer started per test.
 * thread() builds the shared entity, and received collects what a peer socket gets. receivedShare
 * and indexOf search that list by content, and the tests poll them until the share arrives. Seeded
 * messages through ChatScreens.peer create the recent conversations. IntentUtils.jumpShareChat
 * then opens ChatRecentlyActivity, whose recorded intent each test builds itself. Sends go through
 * a recent chat, multi-select with a typed message, the contacts header person, and the group
 * picker; one test checks the order of recent chats.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.util.IntentUtils;
import com.quadalio.qfim.core.ImConversationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import stubserver.StubServer;

/**
 * Share content into a chat: a share (IntentUtils.jumpShareChat) opens the recent chats
 * (ChatRecentlyActivity); picking one and confirming sends the shared thread to that person, as
 * does the person atop the contacts (从通讯录选择, the site's own contact);
 * the group picker (ShareGroupActivity) sends it into a group.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToChatTest {
    private StubServer server;
    private WebSocket peer;
    /**
     * Shared by all tests, but each test runs on a new instance, so it starts empty.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();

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

    /**
     * The title here must match the text receivedShare looks for after the [分享] prefix. Changing
     * one means changing the other.
     */
    private static ShareEntity thread() {
        return new ShareEntity("1", "欢迎来到本地论坛", "http://127.0.0.1:18765/wap/thread?tid=1", "本地生活社区", "", 0, 0, "");
    }

    /**
     * Returns the first received message whose content is exactly the share text, or null when
     * none has arrived yet, so callers poll it.
     */
    private JSONObject receivedShare() {
        for (JSONObject m : received) {
            if ("[分享]欢迎来到本地论坛".equals(m.getString("content"))) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void aThreadIsSharedToARecentChat() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // The peer sends a text to uid 2 when it connects, which gives the logged-in user a recent
        // conversation to pick.
        peer = ChatScreens.peer("3", "im-xiaohong", received,
                ChatScreens.text("2", 1, "在吗", "{\"from_uid\":\"3\",\"from_nickname\":\"小红\",\"to_nickname\":\"小明\"}"));
        // Sharing starts only once that conversation is in the conversation manager; otherwise the
        // recent list could open empty.
        ScreenTests.await(() -> !ImConversationManager.INSTANCE.getMConversationList().isEmpty());

        ChatHomeActivity from = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(from);
        IntentUtils.jumpShareChat(from, thread());
        Intent next = ScreenTests.nextStarted(from, ChatRecentlyActivity.class);
        assertNotNull(next);
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, next).setup().get();
        ScreenTests.await(() -> ChatScreens.textView(recent.findViewById(R.id.recyclerView), "小红") != null);
        ChatScreens.tap(recent.findViewById(R.id.recyclerView), "小红");
        ScreenTests.run(200);
        // Tapping a chat brings up a confirmation dialog, and its 发送 button sends the card.
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        ScreenTests.await(() -> receivedShare() != null);
        // The card comes from uid 2 in chat_type 1, the value for a one-to-one chat; the group
        // test expects 2.
        assertEquals("2", receivedShare().getString("from"));
        assertEquals(1, receivedShare().getIntValue("chat_type"));
        // The recent-chats page closes once the share is done.
        ScreenTests.await(recent::isFinishing);
    }

    @Test
    public void aChatFromLastMonthIsListedBelowTodaysChat() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which is larger than the int maximum. The 30L
        // makes the product a long so it does not overflow.
        long monthAgo = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        // The replace inserts a send_time field just before the ext key, dating this message a
        // month back. This relies on the generated JSON containing "ext":.
        WebSocket admin = ChatScreens.peer("1", "im-admin", ChatScreens.text("2", 1, "上个月的消息",
                "{\"from_uid\":\"1\",\"from_nickname\":\"管理员\",\"to_nickname\":\"小明\"}").replace("\"ext\":", "\"send_time\":" + monthAgo + ",\"ext\":"));
        peer = ChatScreens.peer("3", "im-xiaohong", received,
                ChatScreens.text("2", 1, "在吗", "{\"from_uid\":\"3\",\"from_nickname\":\"小红\",\"to_nickname\":\"小明\"}"));
        // The admin socket is closed once its message is sent; only its conversation is needed.
        admin.close(1000, null);
        // Both conversations must exist before the share list is opened.
        ScreenTests.await(() -> ImConversationManager.INSTANCE.getMConversationList().size() >= 2);

        ChatHomeActivity from = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(from);
        IntentUtils.jumpShareChat(from, thread());
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, ChatScreens.started(from, ChatRecentlyActivity.class)).setup().get();
        ChatScreens.awaitText(() -> recent.findViewById(R.id.recyclerView), "管理员");
        List<String> rows = ChatScreens.texts(recent.findViewById(R.id.recyclerView));
        // Today's chat must be listed and come before last month's. The row texts are the failure
        // message.
        assertTrue(rows.toString(), rows.indexOf("小红") >= 0 && rows.indexOf("小红") < rows.indexOf("管理员"));
    }

    /**
     * The position of the first received message with this exact content, or -1 when none has
     * arrived. It is used to compare the order of arrival.
     */
    private int indexOf(String content) {
        for (int i = 0; i < received.size(); i++) {
            if (content.equals(received.get(i).getString("content"))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aTypedMessageFollowsTheCardToThePickedChats() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        peer = ChatScreens.peer("3", "im-xiaohong", received,
                ChatScreens.text("2", 1, "在吗", "{\"from_uid\":\"3\",\"from_nickname\":\"小红\",\"to_nickname\":\"小明\"}"));
        ScreenTests.await(() -> !ImConversationManager.INSTANCE.getMConversationList().isEmpty());
        ChatHomeActivity from = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(from);
        IntentUtils.jumpShareChat(from, thread());
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, ChatScreens.started(from, ChatRecentlyActivity.class)).setup().get();
        ScreenTests.await(() -> ChatScreens.textView(recent.findViewById(R.id.recyclerView), "小红") != null);
        // Multi-select mode is switched on from the toolbar before the chat is picked.
        ChatScreens.tap(recent.findViewById(R.id.tool_bar), "多选");
        ScreenTests.run(1000);
        ChatScreens.tap(recent.findViewById(R.id.recyclerView), "小红");
        ScreenTests.run(1000);
        // The send button's label shows how many chats are picked: 1 here.
        ChatScreens.tap(recent.findViewById(R.id.tool_bar), "发送(1)");
        View dialog = ChatScreens.awaitDialog("发送").getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("晚上一起跑步吗");
        // The typed text is sent along with the card to the picked chat.
        ChatScreens.tap(dialog, "发送");

        // The typed message arrives after the card, so once it is present the card should be too.
        ScreenTests.await(() -> indexOf("晚上一起跑步吗") >= 0);
        assertTrue(indexOf("[分享]欢迎来到本地论坛") >= 0);
        assertTrue(indexOf("[分享]欢迎来到本地论坛") < indexOf("晚上一起跑步吗"));
    }

    @Test
    public void aThreadIsSharedToTheContactsHeaderPerson() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // A peer for uid 1 is opened without a seeded message, so it only listens for the share.
        peer = ChatScreens.peer("1", "im-admin", received);
        ChatHomeActivity from = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(from);
        IntentUtils.jumpShareChat(from, thread());
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, ChatScreens.started(from, ChatRecentlyActivity.class)).setup().get();
        ChatScreens.awaitText(() -> recent.findViewById(R.id.recyclerView), "从通讯录选择");
        ScreenTests.run(1000); // taps closer than that to the last one are dropped as double taps
        ChatScreens.tap(recent.findViewById(R.id.recyclerView), "从通讯录选择");
        // The contacts page is built from the intent recorded when the header row was tapped.
        ChatContactsActivity contacts = Robolectric.buildActivity(ChatContactsActivity.class, ChatScreens.started(recent, ChatContactsActivity.class)).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(contacts.findViewById(R.id.recyclerView)), "管理员");
        ChatScreens.tap(contacts.findViewById(R.id.recyclerView), "管理员");
        ScreenTests.run(200);
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送");
        ScreenTests.await(() -> receivedShare() != null);
        assertEquals("2", receivedShare().getString("from"));
    }

    @Test
    public void aThreadIsSharedIntoAGroup() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        peer = ChatScreens.peer("3", "im-xiaohong", received);
        // Opens the group picker directly in single-choice mode with no preselected entries and
        // the thread to share.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGroupActivity.class)
                .putExtra("isMultiChoose", false).putExtra("entity", new ArrayList<String>())
                .putExtra("chooseNum", 0).putExtra("shareEntity", thread());
        ShareGroupActivity groups = Robolectric.buildActivity(ShareGroupActivity.class, intent).setup().get();
        ScreenTests.await(() -> ChatScreens.textView(groups.findViewById(R.id.recyclerView), "本地交流群") != null);
        ChatScreens.tap(groups.findViewById(R.id.recyclerView), "本地交流群");
        ScreenTests.run(200);
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送");

        ScreenTests.await(() -> receivedShare() != null);
        // A group share has chat_type 2 and is addressed to group "1", not to a user.
        assertEquals(2, receivedShare().getIntValue("chat_type"));
        assertEquals("1", receivedShare().getString("to"));
    }
}
