/*
 * Runs red packet flows against StubServer. Helpers create a paid packet through the
 * PackageService Retrofit API as one user, log out, then log in as another user and drive the
 * screens. xiaohongGetsARedPacket also opens a WebSocket peer that pushes the chat message
 * carrying the packet; the peer is kept so tearDown can close it before the reset and server
 * shutdown. The open helper taps the bubble, waits for the dialog, taps its coin and returns the
 * dialog's view for the outcome to be read. Most waits poll with await or awaitText, because
 * responses and dialogs arrive only after looper time.
 */
package com.calbeza.forum.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.My.RedPacketListActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.entity.packet.ReceiveRedPacketEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.dialog.ChatRedPacketDialog;
import com.calbeza.forum.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.WebSocket;
import stubserver.StubServer;

/**
 * Open a red packet and see its details: 小明 sends 小红 a paid red packet in their chat;
 * she taps it in ChatActivity, opens it in the red packet dialog and gets the amount, and its bubble
 * reads 已领取; opening it again says she already has it; the packet's details page (route
 * packetdetail) lists her. Red packet records: her wallet's 红包记录 lists it among those she got.
 * A share red packet on a post: the paid packet shows on the post until readers have taken it.
 * An activity packet's prize that is not cash is redeemed at its pickup with the claim code.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenRedPacketTest {
    private StubServer server;
    /**
     * Set only by xiaohongGetsARedPacket, so it is null in the other tests, hence the check in
     * tearDown.
     */
    private WebSocket peer;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        if (peer != null) {
            // 1000 is the WebSocket normal-closure code.
            peer.close(1000, null);
        }
        ScreenTests.reset();
        server.close();
    }

    /** 小明 pays a 1 yuan packet of one share for a target (3 a chat with that user, 2 a Pai post), then logs out. */
    private void xiaomingPaysAPacket(int targetType, int targetId) throws Exception {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        Map<String, Object> params = new HashMap<>();
        // One share of amount "1", so the single taker gets it all, which shows later as 1.00.
        params.put("type", 0);
        params.put("num", 1);
        params.put("amount", "1");
        params.put("msg", "恭喜发财");
        params.put("target_type", targetType);
        params.put("target_id", targetId);
        // The request is executed synchronously on the test thread. Its returned data goes to
        // server.markPaid, which the later opens depend on.
        server.markPaid(RetrofitUtils.getInstance().creatBaseApi(PackageService.class).createRedPacket(params).execute().body().getData());
        // Logging out lets the receiver log in afresh as a different account.
        ScreenTests.logout();
    }

    /** 小明 pays a 1 yuan red packet for 小红 and sends it to her in the chat; she opens the chat. */
    private ChatActivity xiaohongGetsARedPacket() throws Exception {
        xiaomingPaysAPacket(3, 3);
        ScreenTests.login("13800000003", "123456");
        // The peer connects as uid 2 and sends uid 3 one message whose JSON carries red_packet_id
        // 1. That same id is looked up later through packetdetail?pid=1 and
        // requestRecRedPackage(1).
        peer = ChatScreens.peer("2", "im-xiaoming", ChatScreens.text("3", 1, "[红包]恭喜发财",
                "{\"from_uid\":\"2\",\"from_nickname\":\"小明\",\"to_nickname\":\"小红\","
                        + "\"red_packet\":{\"red_packet_id\":1,\"red_packet_msg\":\"恭喜发财\",\"red_packet_status\":1}}"));
        // The chat is opened as a single chat with uid 2, so the peer's message lands in it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(StaticUtil.ChatActivity.UID, "2").putExtra(StaticUtil.ChatActivity.USERNAME, "小明")
                .putExtra("chatType", ChatActivity.CHAT_TYPE_SINGLE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(chat.findViewById(R.id.recyclerView)), "查看红包");
        return chat;
    }

    /** Taps the red packet in the chat and opens it in the dialog; returns the dialog's view. */
    private static View open(ChatActivity chat) {
        ScreenTests.run(1000);
        // The red packet's bubble (the only message of the chat).
        ChatScreens.laidOut(chat.findViewById(R.id.recyclerView)).findViewById(R.id.row_rec_pic).performClick();
        DialogFragment[] dialog = {null};
        // The dialog opens on the screen in front.
        try {
            // The dialog is looked for as a fragment on whatever activity is on top, and the wait
            // passes only once its view exists. On a timeout, the AssertionError is replaced with
            // one naming the top activity and the latest toast.
            ScreenTests.await(() -> ApplicationUtils.getTopActivity() instanceof FragmentActivity
                    && (dialog[0] = ChatScreens.fragment(((FragmentActivity) ApplicationUtils.getTopActivity()).getSupportFragmentManager(),
                    ChatRedPacketDialog.class)) != null && dialog[0].getView() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no red packet dialog; in front: " + ApplicationUtils.getTopActivity()
                    + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        View view = dialog[0].getView();
        assertEquals("恭喜发财", ((TextView) view.findViewById(R.id.tv_wishes)).getText().toString());
        // Tapping the coin is what actually opens the packet; the caller reads the result from the
        // returned view.
        view.findViewById(R.id.goldRotationView).performClick();
        return view;
    }

    @Test
    public void theRedPacketIsOpenedOnceAndItsDetailsListTheTaker() throws Exception {
        ChatActivity chat = xiaohongGetsARedPacket();
        View opened = open(chat);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.ll_get_money).getVisibility());
        // One share of "1" is shown with two decimals, as 1.00.
        assertEquals("1.00", ((TextView) opened.findViewById(R.id.tv_money)).getText().toString());
        opened.findViewById(R.id.iv_close).performClick();
        // After the dialog closes, the bubble must re-render with 已领取.
        ChatScreens.awaitText(() -> ChatScreens.laidOut(chat.findViewById(R.id.recyclerView)), "已领取");

        View again = open(chat);
        // A second open shows the failure reason instead of the amount.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_failure_reason).getVisibility());
        assertEquals("你已领取过该红包", ((TextView) again.findViewById(R.id.tv_failure_reason)).getText().toString());

        // Cleared so nextStarted sees only what the packetdetail route starts.
        ScreenTests.clearStarted(chat);
        Utils.jumpIntent(chat, Utils.getScheme() + "://packetdetail?pid=1", false);
        Intent details = ScreenTests.nextStarted(chat, RedPacketDetailsActivity.class);
        assertNotNull(details);
        // The page's "send again" button shakes 100000 times; frames drawn as soon as they are due
        // would run every shake now, so the page is laid out by hand.
        ShadowChoreographer.setPaused(true);
        RedPacketDetailsActivity page = Robolectric.buildActivity(RedPacketDetailsActivity.class, details).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(page.getWindow().getDecorView()), "小红");
    }

    /** 小明's paid share packet on his Pai post shows on the post; a reader takes it (as the share page's script asks) until none is left. */
    @Test
    public void aPostsSharePacketShowsOnItAndIsTaken() throws Exception {
        // Target type 2 with id 2 matches the post opened below at sid=2.
        xiaomingPaysAPacket(2, 2);
        ScreenTests.login("13800000003", "123456");
        PaiDetailActivity post = Robolectric.buildActivity(PaiDetailActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://side?sid=2", null)).setup().get();
        ScreenTests.await(() -> post.findViewById(R.id.rl_red_packet) != null && post.findViewById(R.id.rl_red_packet).isShown());
        assertEquals("分享领红包", ((TextView) post.findViewById(R.id.share_tip).findViewById(R.id.tv_tip)).getText().toString());

        // The reader takes packet 1 straight through the API: status 1 and amount 1.00.
        ReceiveRedPacketEntity.DataBean got = RetrofitUtils.getInstance().creatBaseApi(PackageService.class).requestRecRedPackage(1).execute().body().getData();
        assertEquals(1, got.getStatus());
        assertEquals("1.00", got.getJs_data().getAmt());
        // A fresh PaiDetailActivity reloads the post, and the await passes only once the packet
        // icon was created from icon_pai_red_packet_empty.
        PaiDetailActivity again = Robolectric.buildActivity(PaiDetailActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://side?sid=2", null)).setup().get();
        ScreenTests.await(() -> again.findViewById(R.id.rl_red_packet) != null && again.findViewById(R.id.rl_red_packet).isShown() && Shadows.shadowOf(((ImageView) again.findViewById(R.id.imv_red_packet))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_pai_red_packet_empty);
    }

    /** Leaving the post while its 分享领红包 hint shows drops the hint's 5 s timer with the page, so the app runs on. */
    @Test
    public void leavingAPostWhileItsShareHintShowsKeepsTheAppRunning() throws Exception {
        xiaomingPaysAPacket(2, 2);
        // No one logs in after the helper's logout, so the post is viewed logged out.
        ActivityController<PaiDetailActivity> post = Robolectric.buildActivity(PaiDetailActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://side?sid=2", null)).setup();
        ScreenTests.await(() -> post.get().findViewById(R.id.share_tip) != null && post.get().findViewById(R.id.share_tip).isShown());
        // The page is destroyed while the hint shows, and the 6000 ms that follow outlast its 5 s
        // timer. The test passes as long as nothing throws.
        post.pause().stop().destroy();
        ScreenTests.run(6000);
    }

    @Test
    public void theOpenedPacketIsListedAmongThoseReceived() throws Exception {
        View opened = open(xiaohongGetsARedPacket());
        opened.findViewById(R.id.iv_close).performClick();
        // The wallet is built only after the dialog closes. Started activities are cleared so
        // WalletTest.open finds the RedPacketListActivity that the record entry starts.
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        ScreenTests.clearStarted(wallet);
        wallet.findViewById(R.id.cl_red_packet_record).performClick();
        RedPacketListActivity records = WalletTest.open(wallet, RedPacketListActivity.class);
        // Both the summary line and a row titled 小明的红包 must appear.
        ChatScreens.awaitText(() -> ChatScreens.laidOut(records.getWindow().getDecorView()), "共收到1个红包");
        assertNotNull(WalletTest.shown(records.getWindow().getDecorView(), "小明的红包"));
    }

    /** 小明 opens his prize packet from the records; the prize awaits pickup until its claim code is checked. */
    @Test
    public void anOpenedPrizeIsRedeemedWithItsClaimCode() {
        // No packet is paid in this test, so the rows listed come from what the server already
        // holds for this account.
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        RedPacketListActivity records = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        View list = records.findViewById(R.id.vp_content);
        // opening plays the coin's sound, which the media player here knows no length of
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ChatScreens.awaitText(() -> ChatScreens.laidOut(list), "商家福利红包");
        // the prize is the first row: its 立即领取 opens the packet's dialog, whose coin opens it
        ChatScreens.tap(list, "立即领取");
        // This packet dialog is a plain Dialog, found through ShadowDialog, unlike the chat's
        // DialogFragment.
        android.app.Dialog open = ShadowDialog.getLatestDialog();
        open.findViewById(R.id.goldRotationView).performClick();
        // Lets the opening run its 3000 ms before waiting for the row to offer 确认收货.
        ScreenTests.run(3000);
        ChatScreens.awaitText(() -> ChatScreens.laidOut(list), "确认收货");
        ChatScreens.tap(list, "确认收货");
        DialogFragment[] check = {null};
        ScreenTests.await(() -> (check[0] = ChatScreens.fragment(records.getSupportFragmentManager(), CheckCodeDialog.class)) != null && check[0].getView() != null);
        ((EditText) check[0].getView().findViewById(R.id.et_code)).setText("1234");
        check[0].getView().findViewById(R.id.tv_confirm).performClick();
        // 1234 is rejected with 核销码错误 and the dialog stays open, so the same view takes 8866,
        // which gives 验证成功.
        ChatScreens.awaitToast("核销码错误");
        ((EditText) check[0].getView().findViewById(R.id.et_code)).setText("8866");
        check[0].getView().findViewById(R.id.tv_confirm).performClick();
        ChatScreens.awaitToast("验证成功");
        // findViewById on the list returns the first tv_active_time, which belongs to the prize
        // row; its text must end with a line reading 奖品已兑.
        ScreenTests.await(() -> ((TextView) list.findViewById(R.id.tv_active_time)).getText().toString().endsWith("\n奖品已兑"));
    }
}
