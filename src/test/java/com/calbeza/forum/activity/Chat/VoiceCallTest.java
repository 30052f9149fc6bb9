package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.WebSocket;
import stubserver.StubServer;

/**
 * Answer a voice/video call invite: a call invite that arrives while the message page is
 * open rings (VoiceCallMsgActivity) with the caller's name; declining opens the chat with the
 * caller and notes the refusal on the invite; answering opens the call's page; back closes it,
 * also once the invite is no longer stored.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    private StubServer server;
    private WebSocket peer;
    private org.robolectric.android.controller.ActivityController<VoiceCallMsgActivity> ringing;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The ringtone plays through the media player, which knows no real file here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        if (ringing != null) {
            ringing.destroy();
        }
        if (peer != null) {
            peer.close(1000, null);
        }
        ScreenTests.reset();
        server.close();
    }

    /** 小红 calls 小明 while his message page is open; returns the ringing screen. */
    private VoiceCallMsgActivity xiaohongCalls(String yesUrl) {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(home);
        peer = ChatScreens.peer("3", "im-xiaohong", ChatScreens.text("2", 1, "[语音通话]",
                "{\"is_voice_call\":1,\"from_uid\":\"3\",\"from_nickname\":\"小红\",\"from_avatar\":\"\","
                        + "\"showData\":{\"title\":\"邀请你语音通话\",\"yes_url\":\"" + yesUrl + "\",\"no_url\":\"\"}}"));
        Intent ring = ChatScreens.started(home, VoiceCallMsgActivity.class);
        ringing = Robolectric.buildActivity(VoiceCallMsgActivity.class, ring).setup();
        VoiceCallMsgActivity call = ringing.get();
        assertEquals("小红", ((TextView) call.findViewById(R.id.username_voice_call_chat)).getText().toString());
        assertEquals("邀请你语音通话", ((TextView) call.findViewById(R.id.title_voice_call_chat)).getText().toString());
        ScreenTests.clearStarted(call);
        return call;
    }

    @Test
    public void decliningOpensTheChatWithTheCaller() {
        VoiceCallMsgActivity call = xiaohongCalls("");
        String msgId = call.getIntent().getStringExtra("msgId");
        call.findViewById(R.id.refused_voice_call_chat).performClick();
        Intent chat = ChatScreens.started(call, ChatActivity.class);
        assertEquals("3", chat.getStringExtra("uid"));
        assertTrue(call.isFinishing());
        assertEquals("已拒绝对方呼叫", ImDB.INSTANCE.getQfMessageById(msgId).getContent());
    }

    @Test
    public void answeringOpensTheCallPage() {
        VoiceCallMsgActivity call = xiaohongCalls("http://127.0.0.1:18765/wap/call?id=1");
        call.findViewById(R.id.answer_voice_call_chat).performClick();
        Intent page = ChatScreens.started(call, SystemWebviewActivity.class);
        assertEquals("http://127.0.0.1:18765/wap/call?id=1", page.getStringExtra("url"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void backClosesTheCallWhoseInviteIsNoLongerStored() {
        VoiceCallMsgActivity call = xiaohongCalls("");
        // The chat with 小红, and the invite in it, is deleted meanwhile.
        ImConversationManager.INSTANCE.deleteConversation(ImConversationManager.INSTANCE.getConversation("3", 1));
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }
}
