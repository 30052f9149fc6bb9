/*
 * Drives the red packet flow in Robolectric against a StubServer that is started before each test
 * and closed after ScreenTests.reset(). openForThread logs in, opens SendRedPacketActivity for a
 * post target and waits for the LuckRedPacketFragment view. The tests then fill its amount and
 * count fields and tap send. From there they follow the captured PayActivity intent and, through
 * payOnTheWeb, the H5PayWebActivity intent. The server's lastOrderId and markPaid tie the page's
 * order to the stub, so markPaid must run before the back press that makes the screen check
 * payment.
 */
package com.calbeza.forum.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.H5PayWebActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.fragment.chat.LuckRedPacketFragment;
import com.calbeza.forum.wedgit.dialog.PaySuccessDialog;
import com.calbeza.forum.wedgit.dialog.SurePayResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Send a red packet: from a thread's share menu (target post) the user fills a lucky red
 * packet (amount, count) and is sent to PayActivity with the packet's order; the page pays through
 * the provider's web page. Back from it unpaid, the order is reported unpaid and the red packet
 * screen stays; once the provider has the payment (markPaid) the next return closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    private SendRedPacketActivity openForThread() {
        // The red packet page is opened only after a login through ScreenTests.
        ScreenTests.login("13800000002", "123456");
        // The entity makes the target a post, with the value 1, and reaches the page through the
        // red_packet_entity extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                .putExtra("red_packet_entity", new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 1));
        SendRedPacketActivity page = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        // Polls until the fragment and its view both exist, because the form fields are read from
        // that view.
        ScreenTests.await(() -> luck(page) != null && luck(page).getView() != null);
        // Runs 500 ms more of scheduled work so the form has settled before the tests type into
        // it.
        ScreenTests.run(500);
        return page;
    }

    private static LuckRedPacketFragment luck(SendRedPacketActivity page) {
        // Returns null until the fragment is attached, which the wait in openForThread relies on.
        return ChatScreens.fragment(page.getSupportFragmentManager(), LuckRedPacketFragment.class);
    }

    /** The user picks the provider and taps pay: its web page opens. */
    private static H5PayWebActivity payOnTheWeb(PayActivity pay) {
        // Gives the pay screen 1000 ms to show its payment options first.
        ScreenTests.run(1000);
        // Clears earlier starts so that ChatScreens.started below returns the web page's intent
        // and not one recorded before.
        ScreenTests.clearStarted(pay);
        View options = ChatScreens.laidOut(pay.findViewById(R.id.recyclerView));
        // The provider row is selected before pay is tapped; the web page is expected only after
        // both clicks.
        options.findViewById(R.id.rl_pay).performClick();
        options.findViewById(R.id.btn_pay).performClick();
        Intent web = ChatScreens.started(pay, H5PayWebActivity.class);
        // Robolectric records started activities but does not launch them, so the web page is
        // built from the captured intent.
        return Robolectric.buildActivity(H5PayWebActivity.class, web).setup().get();
    }

    @Test
    public void theRedPacketIsSentOnlyOnceTheOrderIsPaid() {
        SendRedPacketActivity page = openForThread();
        View form = luck(page).getView();
        ((EditText) form.findViewById(R.id.et_money)).setText("2");
        ((EditText) form.findViewById(R.id.et_num)).setText("1");
        // Clearing first means the PayActivity intent found after send is the one this tap
        // produced.
        ScreenTests.clearStarted(page);
        form.findViewById(R.id.btn_send).performClick();
        Intent payIntent = ChatScreens.started(page, PayActivity.class);
        // The order travels as the int extra pay_info; the default 0 would mean it is absent, and
        // the assertion ties it to the stub's last order.
        int order = payIntent.getIntExtra("pay_info", 0);
        assertEquals(server.lastOrderId(), order);

        // The pay screen is built from that same intent, so it works on the order just created.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        ScreenTests.await(() -> ChatScreens.laidOut(pay.findViewById(R.id.recyclerView)).findViewById(R.id.btn_pay) != null);
        // Back from the provider's page without paying.
        payOnTheWeb(pay).onBackPressed();
        // Unpaid: the screen asks whether the user paid, and checks again.
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() instanceof SurePayResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // Answering the dialog with leftBtn makes the screen check again; with nothing paid, the
        // toast 支付失败 follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        ScreenTests.await(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An unpaid check must leave the red packet page open.
        assertFalse(page.isFinishing());

        // The same PayActivity serves the second attempt, and payOnTheWeb clears its starts again
        // first.
        H5PayWebActivity web = payOnTheWeb(pay);
        // The provider has the payment this time; the user comes back.
        server.markPaid(order);
        // markPaid already ran, so the check this back press starts finds the order paid.
        web.onBackPressed();
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);
        // Payment success finishes both the red packet page and the pay screen.
        ScreenTests.await(page::isFinishing);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aLuckyPacketNeedsACount() {
        SendRedPacketActivity page = openForThread();
        View form = luck(page).getView();
        ((EditText) form.findViewById(R.id.et_money)).setText("2");
        ((EditText) form.findViewById(R.id.et_num)).setText("0");
        ScreenTests.clearStarted(page);
        // With a count of 0, send shows 请选择红包个数 instead of opening payment.
        form.findViewById(R.id.btn_send).performClick();
        assertEquals("请选择红包个数", ShadowToast.getTextOfLatestToast());
        // Runs 500 ms so that a late start would be recorded before checking that none was.
        ScreenTests.run(500);
        assertNull(ScreenTests.nextStarted(page, PayActivity.class));
    }

    @Test
    public void theAmountTakesADigitAfterALonePoint() {
        EditText money = luck(openForThread()).getView().findViewById(R.id.et_money);
        money.setText("0.");
        // the user deletes the leading zero and types on
        money.getText().delete(0, 1);
        money.getText().append("5");
        // "0." minus its zero plus "5" must give ".5", so the field keeps a leading point once a
        // digit follows it.
        assertEquals(".5", money.getText().toString());
    }
}
