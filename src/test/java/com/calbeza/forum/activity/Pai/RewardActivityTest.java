/*
 * Tests tipping in the thread-page flow. It opens the thread page, finds its WebView and calls the
 * bridge object registered there under the name QFH5 directly, as the page's script would, to open
 * the reward screen for a given reward type. Each test then picks or types an amount and checks
 * the result through toasts, started intents and the thread's ranking list. The StubServer keeps
 * orders, so the cash test reads the last order id, marks it paid and reopens the ranking to see
 * it counted. Every test runs as the account logged in by setUp.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.RankListActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.js.WebAppInterface;
import com.calbeza.forum.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Tip an author and view reward rankings: the thread page's reward call opens the reward
 * screen; a gold tip is paid at once and puts the giver in the thread's ranking, a cash tip goes
 * to the pay screen and counts only once paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ScreenTests.login("小红", "123456");
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /**
     * Depth-first search that returns the first WebView found in the tree, or null if there is
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The reward screen as the thread page's JS (jumpReward) opens it for the author of thread 3. */
    private static RewardActivity rewardScreen(int rewardType) {
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://thread?tid=3", null)).setup().get();
        // Gives the thread page a second so that its WebView and bridge are in place.
        ScreenTests.run(1000);
        // Robolectric's WebView shadow returns the object the page registered under that interface
        // name.
        WebAppInterface page = (WebAppInterface) shadowOf(webView(thread.getWindow().getDecorView())).getJavascriptInterface("QFH5");
        ScreenTests.clearStarted(thread);
        // The JSON the page would send. uid is the author, target_id is thread 3, and reward_type
        // is 1 or 2, as the tests pass it. onReward names the callback.
        page.jumpReward("{\"uid\":2,\"target_id\":3,\"reward_type\":" + rewardType + "}", "onReward");
        // A one-element array lets the lambda store the intent. Once it is set, the check
        // short-circuits and stops fetching.
        Intent[] next = new Intent[1];
        ScreenTests.await(() -> next[0] != null || (next[0] = ScreenTests.nextStarted(thread, RewardActivity.class)) != null);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, next[0]).setup().get();
        ScreenTests.run(1000);
        return reward;
    }

    private static RankListActivity ranking() {
        // Opens the ranking for thread 3, the thread tipped in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankListActivity.class)
                .putExtra("tid", 3).putExtra("type", 1);
        return Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
    }

    @Test
    public void aGoldTipIsPaidAndRanked() {
        RewardActivity reward = rewardScreen(1);
        // Picks the first preset amount. With neither a preset nor a typed amount, the button
        // refuses, as the last test shows.
        reward.findViewById(R.id.ll_gold_num_0).performClick();
        reward.findViewById(R.id.btn_reward).performClick();
        ScreenTests.await(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));

        RankListActivity ranking = ranking();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(ranking.getWindow().getDecorView(), "小红"));
    }

    @Test
    public void aCashTipWaitsForThePayment() {
        RewardActivity reward = rewardScreen(2);
        reward.findViewById(R.id.ll_gold_num_0).performClick();
        ScreenTests.clearStarted(reward);
        reward.findViewById(R.id.btn_reward).performClick();
        Intent[] pay = new Intent[1];
        ScreenTests.await(() -> pay[0] != null || (pay[0] = ScreenTests.nextStarted(reward, PayActivity.class)) != null);
        // The pay screen gets the id of the order just created on the server in its pay_info
        // extra.
        assertEquals(server.lastOrderId(), pay[0].getIntExtra("pay_info", 0));

        RankListActivity unpaid = ranking();
        // A fixed wait instead of polling, because the giver has to stay absent while the order is
        // unpaid.
        ScreenTests.run(1500);
        assertEquals(false, PaiDetailActivityTest.shows(unpaid.getWindow().getDecorView(), "小红"));

        // The payment is recorded on the server side only, without driving the pay screen.
        server.markPaid(server.lastOrderId());
        RankListActivity paid = ranking();
        ScreenTests.await(() -> PaiDetailActivityTest.shows(paid.getWindow().getDecorView(), "小红"));
    }

    /** An amount written with more than two decimals is cut to two. */
    @Test
    public void anAmountWithMoreDecimalsIsCutToTwo() {
        RewardActivity reward = rewardScreen(2);
        EditText amount = reward.findViewById(R.id.et_gold_num);
        // The cut happens as the text is set, so reading it straight back gives 1.23 from 1.2345.
        amount.setText("1.2345");
        assertEquals("1.23", amount.getText().toString());
    }

    @Test
    public void noPresetAndNoAmountIsRefused() {
        RewardActivity reward = rewardScreen(1);
        reward.findViewById(R.id.btn_reward).performClick();
        assertEquals("亲，请选择金额", ShadowToast.getTextOfLatestToast());
        assertNull(ScreenTests.nextStarted(reward, PayActivity.class));
    }
}
