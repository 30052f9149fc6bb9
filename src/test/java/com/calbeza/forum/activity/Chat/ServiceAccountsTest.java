/*
 * Robolectric tests for service accounts against a StubServer started per test. openDetail builds
 * ServiceDetailActivity for service_id 4 and waits until its pushes list shows a known title. menu
 * opens the rl_expand dialog and taps one option by its label. The tests go from the accounts list
 * into the chat and check its extras and bottom menu. They toggle notices off and confirm the
 * server kept the change by reopening the page, and they show that a visitor's menu tap leads to
 * login.
 */
package com.calbeza.forum.activity.Chat;

import static com.calbeza.forum.activity.Chat.ChatScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Use service accounts: the service accounts list (contacts entry "服务号列表") opens the chat
 * with an account, which shows the account's menu in place of the input and opens its page
 * (ServiceDetailActivity); the page shows the account's pushes and its menu turns the account's
 * notices off and on again; a visitor's menu tap goes to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAccountsTest {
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

    /**
     * The id is an int extra here, while the chat intent carries the same account as the String
     * "4" under uid.
     */
    private static ServiceDetailActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("service_id", 4);
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(detail.findViewById(R.id.recyclerView)), "本周本地活动汇总");
        return detail;
    }

    /**
     * Always takes the latest dialog, which is the one rl_expand just opened.
     */
    private static void menu(ServiceDetailActivity detail, String option) {
        detail.findViewById(R.id.rl_expand).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog view is laid out first, so its options can be found by text.
        ChatScreens.tap(ChatScreens.laidOut(menu.getWindow().getDecorView()), option);
    }

    @Test
    public void theListOpensTheChatAndTheMenuTogglesNotices() {
        ScreenTests.login("13800000002", "123456");
        ServiceAccountListActivity list = Robolectric.buildActivity(ServiceAccountListActivity.class).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(list.findViewById(R.id.recyclerView)), "本地服务号");
        ScreenTests.clearStarted(list);
        // The list was cleared just before, so the only recorded intent is the one from this tap.
        ChatScreens.tap(list.findViewById(R.id.recyclerView), "本地服务号");
        Intent chat = ScreenTests.nextStarted(list, ChatActivity.class);
        assertNotNull(chat);
        assertEquals("4", chat.getStringExtra("uid"));

        ServiceDetailActivity detail = openDetail();
        // The option is found through the string resource, so the test follows whatever the label
        // text is.
        menu(detail, detail.getString(R.string.close_service_notice));
        ScreenTests.run(1000);
        detail.findViewById(R.id.rl_expand).performClick();
        // After notices are turned off, the reopened menu offers the turn-on option instead.
        assertTrue(texts(ChatScreens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains(detail.getString(R.string.open_service_notice)));
        // The server keeps it: the page opened again offers to turn the notices on.
        ServiceDetailActivity again = openDetail();
        // The second page has its own menu, so this reflects what the server returned for the
        // account.
        again.findViewById(R.id.rl_expand).performClick();
        assertTrue(texts(ChatScreens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains(detail.getString(R.string.open_service_notice)));
    }

    @Test
    public void aVisitorsMenuTapGoesToTheLogin() {
        // No login in this test, so the menu tap runs as a visitor.
        ServiceDetailActivity detail = openDetail();
        ScreenTests.clearStarted(detail);
        detail.findViewById(R.id.rl_expand).performClick();
        assertNotNull(ScreenTests.nextStarted(detail, LoginActivity.class));
    }

    @Test
    public void theChatWithAnAccountShowsItsMenuAndOpensItsPage() {
        ScreenTests.login("13800000002", "123456");
        ServiceAccountListActivity list = Robolectric.buildActivity(ServiceAccountListActivity.class).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(list.findViewById(R.id.recyclerView)), "本地服务号");
        ScreenTests.clearStarted(list);
        ChatScreens.tap(list.findViewById(R.id.recyclerView), "本地服务号");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ScreenTests.nextStarted(list, ChatActivity.class)).setup().get();
        // The bottom menu appears only after the account's data loads, hence the wait.
        ScreenTests.await(() -> chat.findViewById(R.id.ll_bottom_menu).getVisibility() == View.VISIBLE);
        assertEquals("今日热帖", ((TextView) chat.findViewById(R.id.tv_menu_one)).getText().toString());
        // For an account the menu replaces the chat input, so the input bar must be hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_bottom_chat).getVisibility());

        ScreenTests.clearStarted(chat);
        chat.findViewById(R.id.btn_more_detail).performClick();
        Intent page = ScreenTests.nextStarted(chat, ServiceDetailActivity.class);
        assertNotNull(page);
        // The more button passes the account id on as the int service_id, defaulting to -1 when it
        // is absent.
        assertEquals(4, page.getIntExtra("service_id", -1));
    }
}
