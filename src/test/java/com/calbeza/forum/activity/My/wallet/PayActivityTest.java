/*
 * Buys 100 gold by the WeChat route and checks that the paying screen believes only the server. A
 * package with the WeChat name is installed in the shadow package manager so the app finds it
 * present. The purchase screen prices the gold from the server's rate, and the paying screen opens
 * SystemWebviewActivity on the provider's URL. The return is signalled by posting "finish" on the
 * app bus; the screen then asks the server whether the order is paid. A second test opens the pay
 * deep link with no order.
 */
package com.calbeza.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.dialog.SurePayResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Pay an order: buying gold makes an order; the paying screen lists the server's ways to
 * pay; WeChat goes through the provider's web page, and back from it the screen asks the server:
 * unpaid, the user is asked and told it failed; once the provider confirmed, it says so and reports
 * success, and the gold is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PayActivityTest {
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

    @Test
    public void aWeChatPaymentCountsOnlyOnceTheProviderConfirmsIt() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ScreenTests.login("13800000002", "123456");
        MyWalletPurchaseActivity purchase = Robolectric.buildActivity(MyWalletPurchaseActivity.class).setup().get();
        // 0.10元 is the price per gold loaded from the server; until it shows, the money field has
        // no rate to work from.
        ScreenTests.await(() -> "0.10元".equals(WalletTest.text(purchase, R.id.tv_gold)));
        ((EditText) purchase.findViewById(R.id.et_num)).setText("100");
        // 100 gold at 0.10元 each gives 10.00元, shown as soon as the number is typed.
        assertEquals("10.00元", WalletTest.text(purchase, R.id.tv_money));
        WalletTest.tap(purchase.findViewById(R.id.btn_next));
        PayActivity pay = WalletTest.open(purchase, PayActivity.class);
        // The order made by the click arrives as the pay_info extra.
        int order = pay.getIntent().getIntExtra("pay_info", 0);
        // The paying screen shows the same 10.00 for the order.
        WalletTest.awaitPrice(pay, "10.00");

        pay.findViewById(R.id.rl_wx).performClick();
        // rl_wx is selected before the clear, so only the launch from the pay click is captured.
        ScreenTests.clearStarted(pay);
        WalletTest.tap(pay.findViewById(R.id.btn_pay));
        Intent[] page = new Intent[1];
        ScreenTests.await(() -> page[0] != null || (page[0] = ScreenTests.nextStarted(pay, SystemWebviewActivity.class)) != null);
        assertEquals("wxPay", page[0].getStringExtra("comeType"));
        // The URL must end with the provider's path and this order's id.
        assertTrue(page[0].getStringExtra("url").endsWith("wap/pay?order_id=" + order));

        // Back from the provider's page (its onStop says "finish"): not paid yet.
        MyApplication.getBus().post("finish");
        // isShowing excludes an earlier dialog that has since been dismissed.
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() instanceof SurePayResultDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((SurePayResultDialog) ShadowDialog.getLatestDialog()).getLeftTv().performClick();
        // Tapping the left button while the server still has the order unpaid ends in 支付失败, and
        // the screen stays open.
        ScreenTests.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());

        server.markPaid(order);
        // With the order now paid on the server, the same "finish" makes the paying screen finish
        // and the purchase screen with it.
        MyApplication.getBus().post("finish");
        ScreenTests.await(() -> pay.isFinishing() && purchase.isFinishing());
        assertTrue(ShadowToast.showedToast("支付成功"));
        // A new wallet screen reads the amounts from the server, so they reflect the paid order.
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        ScreenTests.await(() -> "300个".equals(WalletTest.text(wallet, R.id.tv_gold)));
        assertEquals("50.00元", WalletTest.text(wallet, R.id.tv_balance));
    }

    @Test
    public void aDeepLinkWithoutAnOrderClosesTheScreen() {
        ScreenTests.login("13800000002", "123456");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("forum://pay"))).setup().get();
        assertTrue(pay.isFinishing());
        assertTrue(ShadowToast.showedToast("订单号获取错误，请稍后再试"));
    }
}
