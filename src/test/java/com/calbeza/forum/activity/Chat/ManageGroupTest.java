/*
 * Walks the group screens under Robolectric. Each step builds the next activity from the Intent
 * the previous one started, as reported by ScreenTests.nextStarted, because Robolectric records a
 * started activity without launching it. openGroupPage reaches GroupDetailActivity from a group
 * ChatActivity and waits for the group name; each test logs in first, as the owner or as a member.
 * Confirmation dialogs are answered by tapping a button's text in ShadowDialog's latest dialog,
 * and results are checked on the page, through toasts, or by asking the stub server through the
 * app's own ChatService.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.ChatService;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.InputStream;

/**
 * Manage a group: from the group chat the owner opens the group's page
 * (GroupDetailActivity), reads the announcement and publishes a new one through
 * GroupAnnouncementActivity → GroupAnnouncementEditActivity; a member shares the group's QR code
 * (GroupQrCodeActivity) and leaves the group from the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageGroupTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Shared ScreenTests state is reset before the server closes, so a login does not carry
        // into the next test.
        ScreenTests.reset();
        server.close();
    }

    /** The group chat of the seeded group, then its page through the chat's "more" button. */
    private static GroupDetailActivity openGroupPage() {
        // Uid 1 with the group chat type opens the seeded group's chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(StaticUtil.ChatActivity.UID, "1").putExtra("nickname", "本地交流群")
                .putExtra("chatType", ChatActivity.CHAT_TYPE_GROUP);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Clears what the chat started while opening, so nextStarted returns the detail intent
        // from the "more" tap.
        ScreenTests.clearStarted(chat);
        chat.findViewById(R.id.btn_more_detail).performClick();
        Intent detail = ScreenTests.nextStarted(chat, GroupDetailActivity.class);
        assertNotNull(detail);
        GroupDetailActivity page = Robolectric.buildActivity(GroupDetailActivity.class, detail).setup().get();
        // The name as the server returns it shows that the details have loaded before a test reads
        // other fields such as the notice.
        ScreenTests.await(() -> "本地交流群".contentEquals(((TextView) page.findViewById(R.id.tv_group_name)).getText()));
        // Cleared again so each test's own tap is the next thing nextStarted finds on this page.
        ScreenTests.clearStarted(page);
        return page;
    }

    @Test
    public void theOwnerPublishesANewAnnouncement() {
        // The owner's account, since only this test edits the announcement.
        ScreenTests.login("13800000001", "admin123");
        GroupDetailActivity page = openGroupPage();
        // The seeded announcement is read before editing, so the final check proves that it was
        // replaced.
        assertEquals("欢迎入群", ((TextView) page.findViewById(R.id.tv_notice)).getText().toString());

        page.findViewById(R.id.rl_group_notice).performClick();
        Intent read = ScreenTests.nextStarted(page, GroupAnnouncementActivity.class);
        assertNotNull(read);
        GroupAnnouncementActivity announcement = Robolectric.buildActivity(GroupAnnouncementActivity.class, read).setup().get();
        ScreenTests.clearStarted(announcement);
        announcement.findViewById(R.id.btn_edit).performClick();
        Intent edit = ScreenTests.nextStarted(announcement, GroupAnnouncementEditActivity.class);
        assertNotNull(edit);
        GroupAnnouncementEditActivity editor = Robolectric.buildActivity(GroupAnnouncementEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_notice)).setText("周六江边聚会");
        editor.findViewById(R.id.btn_commit).performClick();
        // The test taps 发布 in the dialog that the commit opened; the editor is expected to finish
        // only after that.
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布");
        ScreenTests.await(editor::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A new page is built rather than reusing the old one, so the new notice has to come back
        // from the server.
        GroupDetailActivity again = openGroupPage();
        assertEquals("周六江边聚会", ((TextView) again.findViewById(R.id.tv_notice)).getText().toString());
    }

    @Test
    public void aMemberSharesTheGroupsCode() throws Exception {
        ScreenTests.agreePrivacy(); // the app's picture folders are set up once the user has agreed
        ScreenTests.login("13800000002", "123456");
        GroupDetailActivity page = openGroupPage();
        page.findViewById(R.id.ll_group_qr).performClick();
        Intent code = ScreenTests.nextStarted(page, GroupQrCodeActivity.class);
        assertNotNull(code);
        GroupQrCodeActivity qr = Robolectric.buildActivity(GroupQrCodeActivity.class, code).setup().get();
        ImageView picture = qr.findViewById(R.id.sdv_qrcode);
        // A plain ColorDrawable does not count as loaded, so a colour placeholder cannot satisfy
        // the wait.
        ScreenTests.await(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable));
        ScreenTests.clearStarted(qr);

        qr.findViewById(R.id.tv_share).performClick();
        // The share arrives wrapped in a chooser; the actual share Intent is its EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // the other app gets a content link that it may read, never a file path
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading at least one byte through the resolver proves the uri points at stored content,
        // not just at a well-formed link.
        try (InputStream in = qr.getContentResolver().openInputStream(stream)) {
            assertTrue(in.read() != -1);
        }
    }

    @Test
    public void aMemberLeavesTheGroup() throws Exception {
        ScreenTests.login("13800000002", "123456");
        GroupDetailActivity page = openGroupPage();
        TextView exit = page.findViewById(R.id.btn_exit_group);
        // The exit button's label is checked before tapping it, so the test is sure to be on the
        // member's leave action.
        assertEquals("删除并退出", exit.getText().toString());
        exit.performClick();
        // Leaving is confirmed with 确定 in the dialog the tap opened; the page is expected to
        // finish afterwards.
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ScreenTests.await(page::isFinishing);
        // The server no longer counts 小明 in: joining again is a new application.
        assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestCanAddGroup(1).execute().body().getData().getIn());
    }
}
