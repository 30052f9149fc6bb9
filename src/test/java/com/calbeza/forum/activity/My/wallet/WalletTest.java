/*
 * Tests the wallet screen and a top-up, each against a fresh StubServer. It also holds static
 * helpers that the other wallet tests reuse: text reads a TextView by id, shown finds visible text
 * in a view tree, tap waits out the app's fast-click guard, and open waits for a started intent
 * and builds that screen. In a top-up, the wallet starts the recharge screen, which makes an order
 * and starts the pay screen with the order id. The balance only rises after the server marks that
 * order paid.
 */
package com.calbeza.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.H5PayWebActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.miterix.utilslibrary.FastClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * View the wallet and top up: the wallet (opened as the web page's jumpMyPackage opens
 * it) shows the server's balance and gold; a top-up makes an order and opens the paying screen,
 * whose outside providers leave it unpaid until the provider (the test) confirms it; the bill then
 * shows in the asset details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WalletTest {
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

    /** The text the view with this id shows, or null when there is none. */
    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // The view is cast without a check, so an id that is not a TextView throws
        // ClassCastException.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The view in the tree under root that shows exactly this text, or null. */
    public static View shown(View root, String text) {
        // Searches depth-first, children in index order, and returns the first match.
        // contentEquals compares the whole text, so a label that merely contains it does not
        // match. isShown leaves out views hidden by themselves or by any ancestor.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a button that ignores a tap too soon after the one before, as a user's tap would come:
     * after the app takes taps again (the last one may be from an earlier test, whose clock ran
     * apart from this one's).
     */
    public static void tap(View button) {
        // Steps the looper clock by 100 ms while the guard reports a fast click, then by one more
        // second before clicking. The final 100 ms lets the work posted by the click start.
        while (FastClickUtils.isFastDoubleClick()) {
            ScreenTests.run(100);
        }
        ScreenTests.run(1000);
        button.performClick();
        ScreenTests.run(100);
    }

    /** Waits until the paying screen shows the order's price, and so its ways to pay. */
    public static void awaitPrice(PayActivity pay, String price) {
        ScreenTests.await(() -> price.equals(text(pay, R.id.goodPrice)));
    }

    /** Waits for the screen that from starts, and opens it with the intent it was given. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        // A one-element array lets the lambda keep the intent once it is found, because captured
        // locals must be effectively final. The short-circuit stops a second started intent from
        // being taken.
        Intent[] next = new Intent[1];
        ScreenTests.await(() -> next[0] != null || (next[0] = ScreenTests.nextStarted(from, screen)) != null);
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    private MyWalletDetailActivity wallet() {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The balance counts as loaded once it ends with the unit and no longer starts with 0.00,
        // so this helper never returns for an account whose balance is zero.
        ScreenTests.await(() -> text(wallet, R.id.tv_balance).endsWith("元") && !text(wallet, R.id.tv_balance).startsWith("0.00"));
        return wallet;
    }

    @Test
    public void theWalletShowsTheBalanceAndGoldAndLeadsToTheDetails() {
        ScreenTests.login("13800000002", "123456");
        MyWalletDetailActivity wallet = wallet();
        assertEquals("50.00元", text(wallet, R.id.tv_balance));
        assertEquals("200个", text(wallet, R.id.tv_gold));
        assertEquals("金币", text(wallet, R.id.tv_gold_title));

        // Clears the started activities recorded so far, so nextStarted returns the one this click
        // starts.
        ScreenTests.clearStarted(wallet);
        wallet.findViewById(R.id.tv_gold).performClick();
        Intent details = ScreenTests.nextStarted(wallet, MyAssetDetailActivity.class);
        // The gold row opens the asset details on the tab at index 2 and passes the gold's display
        // name along.
        assertEquals(2, details.getIntExtra("index", -1));
        assertEquals("金币", details.getStringExtra("goldName"));
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // With nobody logged in, the wallet starts the login screen and finishes itself during
        // setup.
        assertNotNull(ScreenTests.nextStarted(wallet, LoginActivity.class));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void aTopUpCountsOnlyOnceTheProviderHasBeenPaid() {
        ScreenTests.login("13800000002", "123456");
        MyWalletDetailActivity wallet = wallet();
        ScreenTests.clearStarted(wallet);
        tap(wallet.findViewById(R.id.btn_recharge));
        MyWalletRechargeActivity recharge = open(wallet, MyWalletRechargeActivity.class);
        ScreenTests.await(() -> "提示：单次充值不得低于1.00元".equals(text(recharge, R.id.tv_pay_charge_min)));

        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("0.5");
        recharge.findViewById(R.id.btn_next).performClick();
        // 0.5 is under the minimum and is refused on the client, before any order is made. The
        // toast prints the minimum with one decimal, unlike the label.
        assertEquals("提示：单次充值不得低于1.0元", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("10");
        recharge.findViewById(R.id.btn_next).performClick();
        PayActivity pay = open(recharge, PayActivity.class);
        int order = pay.getIntent().getIntExtra("pay_info", 0);
        // The pay screen gets the id of the order the server made for this 10.00 top-up.
        assertEquals(server.lastOrderId(), order);
        awaitPrice(pay, "10.00");

        // Alipay: the provider's page opens; back without paying, the balance stays.
        pay.findViewById(R.id.rl_pay).performClick();
        ScreenTests.clearStarted(pay);
        tap(pay.findViewById(R.id.btn_pay));
        Intent[] page = new Intent[1];
        ScreenTests.await(() -> page[0] != null || (page[0] = ScreenTests.nextStarted(pay, H5PayWebActivity.class)) != null);
        assertTrue(page[0].getStringExtra("url").endsWith("wap/pay?order_id=" + order));
        // Leaving the provider's page unpaid and running the looper must leave the loaded wallet
        // at its old balance.
        pay.onBackPressed();
        ScreenTests.run(1500);
        assertEquals("50.00元", text(wallet, R.id.tv_balance));

        // The provider confirms: the wallet shows the money and the bill.
        server.markPaid(order);
        MyWalletDetailActivity again = wallet();
        assertEquals("60.00元", text(again, R.id.tv_balance));
        ScreenTests.clearStarted(again);
        again.findViewById(R.id.tv_asset_detail).performClick();
        MyAssetDetailActivity assets = open(again, MyAssetDetailActivity.class);
        // The bill row shows the credited amount, and a second label shows its kind.
        ScreenTests.await(() -> shown(assets.getWindow().getDecorView(), "+10.00元") != null);
        assertNotNull(shown(assets.getWindow().getDecorView(), "余额充值"));
    }
}
