/*
 * Tests withdrawal from the wallet against a fresh StubServer, reusing WalletTest's helpers.
 * withdrawalPage goes from a loaded wallet to a loaded withdrawal page, and fromTheWallet then
 * picks Alipay and fills in the account and name. The pay password is set through its own screen,
 * because the withdrawal asks for it in a dialog before the server takes the money. The WeChat
 * test uses system properties, which it clears in finally so later tests do not inherit them.
 */
package com.calbeza.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.NewSetPayPwdActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.VerifySetPayPwdActivity;
import com.calbeza.forum.activity.login.BindExceptionActivity;
import com.calbeza.forum.entity.login.v5_0.BindInfoEntity;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.dialog.MyPayDialog;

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
 * Withdraw money: from the wallet, the withdrawal screen takes the Alipay account and name,
 * an amount within the balance and the pay password; the server then takes the money off the
 * balance. Without a pay password it first sends the user to set one. A WeChat to withdraw to is
 * bound from the page, as the account's WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WithdrawalTest {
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

    /** The withdrawal page from the wallet, loaded (on WeChat, the first way the site pays out by). */
    private static MyWalletWithdrawalActivity withdrawalPage(String balance) {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        ScreenTests.await(() -> (balance + "元").equals(WalletTest.text(wallet, R.id.tv_balance)));
        ScreenTests.clearStarted(wallet);
        WalletTest.tap(wallet.findViewById(R.id.btn_withdrawal));
        MyWalletWithdrawalActivity withdrawal = WalletTest.open(wallet, MyWalletWithdrawalActivity.class);
        ScreenTests.await(() -> ("可提现余额" + balance + "元").contentEquals(((EditText) withdrawal.findViewById(R.id.et_money)).getHint()));
        return withdrawal;
    }

    private MyWalletWithdrawalActivity fromTheWallet() {
        MyWalletWithdrawalActivity withdrawal = withdrawalPage("50.00");
        WalletTest.tap(withdrawal.findViewById(R.id.ll_alipay));
        ((EditText) withdrawal.findViewById(R.id.et_alipay_account)).setText("xiaoming@example.com");
        ((EditText) withdrawal.findViewById(R.id.et_name)).setText("小明");
        return withdrawal;
    }

    @Test
    public void aWithdrawalWithThePayPasswordTakesTheMoneyOffTheBalance() {
        ScreenTests.login("13800000002", "123456");
        // The password screen runs before the withdrawal, so the purchase button opens the
        // password dialog instead of the set-password prompt.
        NewSetPayPwdActivity set = Robolectric.buildActivity(NewSetPayPwdActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.et_password_pay)).setText("123456");
        ((EditText) set.findViewById(R.id.et_confirm_password_pay)).setText("123456");
        set.findViewById(R.id.btn_set_password).performClick();
        ScreenTests.await(set::isFinishing);

        MyWalletWithdrawalActivity withdrawal = fromTheWallet();
        EditText amount = withdrawal.findViewById(R.id.et_money);
        amount.setText("80");
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        // 80 is more than the 50.00 balance, so it is refused on the client and no dialog opens.
        assertEquals("余额不足哦~", ShadowToast.getTextOfLatestToast());

        amount.setText("20");
        // The button's label follows the typed amount, printed with two decimals.
        assertEquals("确认可到账20.00元", WalletTest.text(withdrawal, R.id.btn_purchase));
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        MyPayDialog dialog = (MyPayDialog) ShadowDialog.getLatestDialog();
        // Typing six digits submits the password. The server's refusal shows in the description
        // line, and the page stays open.
        dialog.getPayPwdEditText().setText("111111");
        ScreenTests.await(() -> "提示：支付密码错误".equals(WalletTest.text(withdrawal, R.id.tv_des)));
        assertFalse(withdrawal.isFinishing());

        // The amount is typed again to submit a second time, now with the right password. 50.00
        // minus 20 leaves 30.00, which a newly built wallet must show.
        amount.setText("20.0");
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        ((MyPayDialog) ShadowDialog.getLatestDialog()).getPayPwdEditText().setText("123456");
        ScreenTests.await(withdrawal::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        ScreenTests.await(() -> "30.00元".equals(WalletTest.text(wallet, R.id.tv_balance)));
    }

    @Test
    public void withoutAPayPasswordTheUserIsSentToSetOne() {
        ScreenTests.login("13800000002", "123456");
        MyWalletWithdrawalActivity withdrawal = fromTheWallet();
        ((EditText) withdrawal.findViewById(R.id.et_money)).setText("10");
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        // With no pay password set, the purchase button opens a confirm dialog, whose OK starts
        // the phone check screen.
        CustomTitleDialog ask = (CustomTitleDialog) ShadowDialog.getLatestDialog();
        ScreenTests.clearStarted(withdrawal);
        ask.getOkButton().performClick();
        assertNotNull(ScreenTests.nextStarted(withdrawal, VerifySetPayPwdActivity.class));

        // Once the password is set (after the phone check), the withdrawal asks for it.
        NewSetPayPwdActivity set = Robolectric.buildActivity(NewSetPayPwdActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.et_password_pay)).setText("123456");
        ((EditText) set.findViewById(R.id.et_confirm_password_pay)).setText("123456");
        set.findViewById(R.id.btn_set_password).performClick();
        ScreenTests.await(set::isFinishing);
        // The same page, tapped again after the password is set, shows the password dialog, so the
        // first tap's missing-password answer is not kept.
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyPayDialog);
    }

    /** The WeChat bound for withdrawal is the account's WeChat: another user binding it is sent to resolve the conflict. */
    @Test
    public void aWeChatBoundForWithdrawalIsTheAccountsWeChat() {
        // Installs a package under WeChat's package name, so the app sees WeChat as present. The
        // two properties set the openid and nickname that the bind uses.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        System.setProperty("umeng.auth.openid", "wx-ming");
        System.setProperty("umeng.auth.name", "小明的微信");
        try {
            ScreenTests.login("13800000002", "123456");
            MyWalletWithdrawalActivity withdrawal = withdrawalPage("50.00");
            assertEquals("还没有绑定微信", WalletTest.text(withdrawal, R.id.tv_account_wx));
            WalletTest.tap(withdrawal.findViewById(R.id.tv_account_bind));
            // The bind has finished once the bind button's label changes to the rebind text.
            ScreenTests.await(() -> "换绑账号".equals(WalletTest.text(withdrawal, R.id.tv_account_bind)));
            WalletTest.tap(withdrawal.findViewById(R.id.ll_alipay));
            WalletTest.tap(withdrawal.findViewById(R.id.ll_wx));
            assertEquals("小明的微信", WalletTest.text(withdrawal, R.id.tv_account_wx)); // switching ways keeps the bind
            // A newly built page still shows the bound name, so the bind was stored by the server
            // and not just shown.
            assertEquals("小明的微信", WalletTest.text(withdrawalPage("50.00"), R.id.tv_account_wx));

            ScreenTests.logout();
            ScreenTests.login("13800000003", "123456");
            MyWalletWithdrawalActivity hers = withdrawalPage("50.00");
            ScreenTests.clearStarted(hers);
            WalletTest.tap(hers.findViewById(R.id.tv_account_bind));
            // A second account binding the same openid is sent to the conflict screen, whose
            // beanData names the account already holding it.
            Intent conflict = ScreenTests.awaitStarted(hers, BindExceptionActivity.class);
            assertEquals("小明", ((BindInfoEntity) conflict.getSerializableExtra("beanData")).getUsername());
        } finally {
            System.clearProperty("umeng.auth.openid");
            System.clearProperty("umeng.auth.name");
        }
    }
}
