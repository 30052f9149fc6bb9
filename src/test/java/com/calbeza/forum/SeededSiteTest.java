package com.calbeza.forum;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.Chat.MessageAtActivity;
import com.calbeza.forum.activity.Forum.ForumSearchActivity;
import com.calbeza.forum.activity.HomeSpecialTopicActivity;
import com.calbeza.forum.activity.My.BindPhoneActivity;
import com.calbeza.forum.activity.My.VerifyBindPhoneActivity;
import com.calbeza.forum.activity.My.gift.CashDetailActivity;
import com.calbeza.forum.activity.My.gift.GiftIncomeActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.Pai.New_Pai_WeekorMonthHotWithChooseActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.weather.WeatherDetailActivity;
import com.calbeza.forum.followinfoflow.FollowRecommendActivity;
import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * What the seeded site makes reachable: the home's search box and service entrances (special
 * topic, weather, hot posts), a gift received, a badge held, a mention, a follow suggestion, the
 * phone change by the bound number, the wallet's records; each through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SeededSiteTest {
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

    /** Taps the text on the home tab's first column and opens the screen it starts. */
    private static Activity fromHome(String text, Class<? extends Activity> screen) {
        // A fresh main screen for each call, with the started record cleared, so nextStarted finds
        // only the screen the tap starts.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.clearStarted(main);
        FeedScreens.tap(main, text);
        Intent next = ScreenTests.nextStarted(main, screen);
        assertNotNull(next);
        // The next screen is built from the captured intent, as the tap would have opened it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theHomeSearchBoxOpensTheSearch() {
        fromHome("搜索帖子、动态", ForumSearchActivity.class);
    }

    @Test
    public void aSpecialTopicFromTheEntrancesCanBeShared() {
        Activity topic = fromHome("专题", HomeSpecialTopicActivity.class);
        FeedScreens.await(topic, "本地美食专题", "老街那家面馆又开张了");
        // The share button must become shown, not merely exist in the layout.
        ScreenTests.await(() -> topic.findViewById(R.id.rl_share).isShown());
    }

    @Test
    public void theWeatherEntranceGivesTheDaysAdvice() {
        Activity weather = fromHome("天气", WeatherDetailActivity.class);
        // contentEquals compares the CharSequence from getText without a toString.
        ScreenTests.await(() -> "穿长袖".contentEquals(((TextView) weather.findViewById(R.id.tv_advise_clothes)).getText()));
    }

    @Test
    public void hotPostsShowTheirAuthors() {
        Activity hot = fromHome("热门动态", New_Pai_WeekorMonthHotWithChooseActivity.class);
        FeedScreens.await(hot, "今天做了红烧肉", "小红");
    }

    @Test
    public void giftIncomeTurnsIntoCashAndIsListed() {
        // The gift screen must report two gifts for this account.
        ScreenTests.login("13800000001", "admin123");
        Activity gifts = FeedScreens.open("forum://gift");
        FeedScreens.await(gifts, "共收到2个礼物");
        ScreenTests.clearStarted(gifts);
        gifts.findViewById(R.id.rl_layout).performClick();
        Intent income = ScreenTests.nextStarted(gifts, GiftIncomeActivity.class);
        assertNotNull(income);
        Activity page = Robolectric.buildActivity(GiftIncomeActivity.class, income).setup().get();
        FeedScreens.await(page, "1.00");
        // Cashing out is confirmed by a dialog whose window holds the exchanged amount.
        page.findViewById(R.id.tv_cash_money).performClick();
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() != null
                && FeedScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已兑换1.00元到余额") != null);

        // Cleared again so the detail screen is the next start found, not an earlier one.
        ScreenTests.clearStarted(page);
        page.findViewById(R.id.tv_money_cash_detail).performClick();
        Intent detail = ScreenTests.nextStarted(page, CashDetailActivity.class);
        assertNotNull(detail);
        FeedScreens.await(Robolectric.buildActivity(CashDetailActivity.class, detail).setup().get(), "1.00");
    }

    @Test
    public void aHeldBadgeIsHiddenFromTheName() {
        ScreenTests.login("13800000002", "123456");
        Activity badges = FeedScreens.open("forum://authcenter");
        FeedScreens.tap(badges, "已认证列表");
        FeedScreens.await(badges, "摄影达人", "去隐藏");
        // Hiding flips the action to 去展示; a second authcenter screen is then opened to show that
        // the change holds on a new screen.
        FeedScreens.tap(badges, "去隐藏");
        FeedScreens.await(badges, "去展示");
        Activity again = FeedScreens.open("forum://authcenter");
        FeedScreens.tap(again, "已认证列表");
        FeedScreens.await(again, "摄影达人", "去展示");
    }

    @Test
    public void aMentionInAThreadIsListed() {
        ScreenTests.login("13800000002", "123456");
        Activity mentions = Robolectric.buildActivity(MessageAtActivity.class).setup().get();
        // Waits for the mention row from 管理员 in the list.
        ChatScreens.awaitText(() -> ChatScreens.laidOut(mentions.findViewById(R.id.recyclerView)), "管理员 在帖子中提到了你");
    }

    @Test
    public void oneSuggestedPersonIsFollowed() {
        ScreenTests.login("13800000002", "123456");
        Activity suggestions = Robolectric.buildActivity(FollowRecommendActivity.class).setup().get();
        FeedScreens.await(suggestions, "管理员");
        View row = FeedScreens.find(suggestions.getWindow().getDecorView(), "管理员");
        // Climbs parents from the name's view to the first ancestor holding tv_follow, the row of
        // that suggestion.
        while (row.findViewById(R.id.tv_follow) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_follow).performClick();
        ScreenTests.await(() -> "关注成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The followed account must appear on the home's 关注 column.
        FeedScreens.tap(main, "关注");
        // the admin's welcome thread joins 小红's posts
        FeedScreens.await(main, "管理员");
    }

    @Test
    public void theBoundNumberTypedAgainLetsMeChangeIt() {
        ScreenTests.login("13800000002", "123456");
        Activity verify = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();
        ScreenTests.run(1000);
        ((TextView) verify.findViewById(R.id.et_phone)).setText("13800000009");
        ScreenTests.clearStarted(verify);
        // 13800000009 is not this account's number, so the verify screen stays open after the
        // wait.
        verify.findViewById(R.id.btn_next).performClick();
        ScreenTests.run(1500);
        assertFalse(verify.isFinishing());

        ((TextView) verify.findViewById(R.id.et_phone)).setText("13800000002");
        // With the bound number typed, the screen finishes and starts BindPhoneActivity.
        verify.findViewById(R.id.btn_next).performClick();
        ScreenTests.await(verify::isFinishing);
        assertNotNull(ScreenTests.nextStarted(verify, BindPhoneActivity.class));
    }

    @Test
    public void theWalletOpensItsSpendingRecords() {
        ScreenTests.login("13800000002", "123456");
        Activity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        FeedScreens.await(wallet, "50.00");
        ScreenTests.clearStarted(wallet);
        wallet.findViewById(R.id.tv_consumption_detail).performClick();
        Intent records = ScreenTests.nextStarted(wallet, SystemWebviewActivity.class);
        assertNotNull(records);
        // The message shows all extras if the url does not end with the wallet record path;
        // String.valueOf turns a missing url into "null".
        assertTrue(String.valueOf(records.getExtras()), String.valueOf(records.getStringExtra("url")).endsWith("wap/wallet-record"));
    }
}
