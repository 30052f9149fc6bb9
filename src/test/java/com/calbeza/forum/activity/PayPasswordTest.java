/*
 * Robolectric tests of setting and resetting the pay password, against a StubServer started before
 * and closed after each test. Two tests buy gold through buyGold(), which fills in the purchase
 * screen and opens PayActivity. They then pay through enterPassword(), which taps pay and types
 * into the MyPayDialog that opens. SMS codes are read back from the stub server with lastSmsCode,
 * so a test can enter the right code or one sure to be wrong. Results are judged by the latest
 * toast and by whether each screen has finished.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletPurchaseActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.Setting.SetPayPasswordActivity;
import com.calbeza.forum.wedgit.dialog.MyPayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Set or reset the pay password: with none set, the paying screen's balance row leads to the
 * phone check (SMS code; a wrong one is refused) and then to the new password; the balance then pays with that password
 * only; "forgot" in the password dialog resets it, again with the SMS code (a wrong one is refused).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PayPasswordTest {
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

    private PayActivity buyGold(int gold) {
        MyWalletPurchaseActivity purchase = Robolectric.buildActivity(MyWalletPurchaseActivity.class).setup().get();
        // The purchase screen shows 0.10元 per gold once loaded; at that rate 100 gold costs 10.00
        // and 10 gold costs 1.00.
        ScreenTests.await(() -> "0.10元".equals(WalletTest.text(purchase, R.id.tv_gold)));
        ((EditText) purchase.findViewById(R.id.et_num)).setText(String.valueOf(gold));
        WalletTest.tap(purchase.findViewById(R.id.btn_next));
        // WalletTest.open builds the screen that the next tap started.
        return WalletTest.open(purchase, PayActivity.class);
    }

    private static MyPayDialog enterPassword(PayActivity pay, String password) {
        WalletTest.tap(pay.findViewById(R.id.btn_pay));
        // The latest dialog after the pay tap is the password dialog. Each test waits for the
        // outcome right after the text is set, with no further tap.
        MyPayDialog dialog = (MyPayDialog) ShadowDialog.getLatestDialog();
        dialog.getPayPwdEditText().setText(password);
        return dialog;
    }

    @Test
    public void aPasswordSetFromThePayScreenPaysFromTheBalance() {
        ScreenTests.login("13800000002", "123456");
        PayActivity pay = buyGold(100);
        WalletTest.awaitPrice(pay, "10.00");
        ScreenTests.clearStarted(pay);
        // With no password set, the screen shows the rl_balance_no row, and clicking it starts the
        // phone check.
        pay.findViewById(R.id.rl_balance_no).performClick();
        VerifySetPayPwdActivity verify = WalletTest.open(pay, VerifySetPayPwdActivity.class);
        ScreenTests.run(500);
        verify.findViewById(R.id.get_code).performClick();
        // The code is read only after the server has recorded one for this phone number.
        ScreenTests.await(() -> server.lastSmsCode("13800000002") != null);
        // a wrong code is refused with the server's word, and the screen stays
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_next).performClick();
        ScreenTests.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        ScreenTests.run(1000);
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13800000002"));
        verify.findViewById(R.id.btn_next).performClick();
        NewSetPayPwdActivity set = WalletTest.open(verify, NewSetPayPwdActivity.class);
        ((EditText) set.findViewById(R.id.et_password_pay)).setText("123456");
        ((EditText) set.findViewById(R.id.et_confirm_password_pay)).setText("654321");
        set.findViewById(R.id.btn_set_password).performClick();
        // A confirmation that does not match is refused on the screen itself, with a toast shown
        // at once.
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_confirm_password_pay)).setText("123456");
        set.findViewById(R.id.btn_set_password).performClick();
        ScreenTests.await(set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        // The paying screen reloads: the balance is the way to pay now.
        ScreenTests.await(() -> pay.findViewById(R.id.rl_balance).isShown());
        enterPassword(pay, "000000");
        ScreenTests.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the paying screen open for another try.
        assertFalse(pay.isFinishing());
        enterPassword(pay, "123456");
        ScreenTests.await(pay::isFinishing);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The wallet screen's gold and balance totals reflect the paid purchase.
        ScreenTests.await(() -> "300个".equals(WalletTest.text(wallet, R.id.tv_gold)));
        assertEquals("40.00元", WalletTest.text(wallet, R.id.tv_balance));
    }

    @Test
    public void aForgottenPasswordIsResetFromThePasswordDialog() {
        ScreenTests.login("13800000002", "123456");
        // Opened directly, this screen sets the first password without an SMS check.
        NewSetPayPwdActivity set = Robolectric.buildActivity(NewSetPayPwdActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.et_password_pay)).setText("123456");
        ((EditText) set.findViewById(R.id.et_confirm_password_pay)).setText("123456");
        set.findViewById(R.id.btn_set_password).performClick();
        ScreenTests.await(set::isFinishing);

        PayActivity pay = buyGold(10);
        WalletTest.awaitPrice(pay, "1.00");
        WalletTest.tap(pay.findViewById(R.id.btn_pay));
        MyPayDialog dialog = (MyPayDialog) ShadowDialog.getLatestDialog();
        // Cleared after the dialog shows, so the next start found is the one from "forgot".
        ScreenTests.clearStarted(pay);
        dialog.findViewById(R.id.tv_find_password).performClick();
        SetPayPasswordActivity reset = WalletTest.open(pay, SetPayPasswordActivity.class);
        ScreenTests.run(500);
        reset.findViewById(R.id.btn_code).performClick();
        ScreenTests.await(() -> server.lastSmsCode("13800000002") != null);
        ((EditText) reset.findViewById(R.id.et_password_new)).setText("654321");
        ((EditText) reset.findViewById(R.id.et_password_again)).setText("654321");
        reset.findViewById(R.id.btn_next).performClick();
        // With both passwords filled in and no code, the screen refuses before anything goes to
        // the server.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode("13800000002"));
        reset.findViewById(R.id.btn_next).performClick();
        ScreenTests.await(reset::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The dialog is still there from before the reset. The old password is now refused and the
        // new one pays.
        enterPassword(pay, "123456");
        ScreenTests.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        enterPassword(pay, "654321");
        ScreenTests.await(pay::isFinishing);
        // showedToast checks every toast shown during the test, not only the latest one.
        assertTrue(ShadowToast.showedToast(pay.getString(R.string.errcode_pay)));
    }

    @Test
    public void aWrongSmsCodeDoesNotResetThePassword() {
        ScreenTests.login("13800000002", "123456");
        SetPayPasswordActivity reset = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        ScreenTests.run(500);
        reset.findViewById(R.id.btn_code).performClick();
        ScreenTests.await(() -> server.lastSmsCode("13800000002") != null);
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000");
        ((EditText) reset.findViewById(R.id.et_password_new)).setText("654321");
        ((EditText) reset.findViewById(R.id.et_password_again)).setText("654321");
        reset.findViewById(R.id.btn_next).performClick();
        ScreenTests.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset leaves the screen open with what was typed.
        assertFalse(reset.isFinishing());
    }
}
