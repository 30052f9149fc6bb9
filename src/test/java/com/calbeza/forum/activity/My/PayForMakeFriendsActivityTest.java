/*
 * Drives the making-friends membership purchase under Robolectric against a StubServer that is
 * started fresh for each test. Each test logs in, builds its activities itself and waits on view
 * conditions with ScreenTests.await. It calls clearStarted before a click so that awaitStarted or
 * nextStarted see only the intent that click launched. The paying screen is never built: its
 * return is imitated by calling the static PayActivity.callBack, and the server's markPaid alone
 * decides whether an order counts.
 */
package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.event.my.PayResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Buy the making-friends membership: the page shows the server's cards; buying one makes an
 * order and opens the paying screen on it; the page shows the membership only once the server
 * says the order was paid — coming back unpaid changes nothing. A site that offers it leads there
 * from the privacy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PayForMakeFriendsActivityTest {
    /**
     * The first test replaces this with a server started from another seed, and tearDown closes
     * whichever one is current.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Reset runs before the server closes, so shared screen state is cleared while the server
        // is still up.
        ScreenTests.reset();
        server.close();
    }

    /** The paying screen closes and reports back, as PayActivity does when it ends. */
    private static void payScreenReturns() {
        // Both constructor arguments are null and the result text is empty, so the page learns
        // nothing about payment from the event and must ask the server.
        PayResultEvent event = new PayResultEvent(null, null);
        event.setResultText("");
        // This throws NullPointerException if no page has set callBack yet, so it is called only
        // after a buy click has opened the paying screen.
        PayActivity.callBack.getData(event);
    }

    /** A site that offers the membership (the second seed): the privacy settings lead to it until the user is a member. */
    @Test
    public void theSitesOfferLeadsFromThePrivacySettingsUntilPaid() {
        // The default server is closed first so the seeded one can take over. The property matters
        // only while start runs, and the finally clears it even if start throws, so later tests
        // get the default seed.
        server.close();
        System.setProperty("stubserver.seed", "stubs/server/seed-tabs.json");
        try {
            server = StubServer.start();
        } finally {
            System.clearProperty("stubserver.seed");
        }
        ScreenTests.login("13800000002", "123456");
        SetPrivateInfoActivity settings = Robolectric.buildActivity(SetPrivateInfoActivity.class).setup().get();
        // The link to the membership shows only after the settings have loaded, so clicking before
        // this wait would hit a hidden view.
        ScreenTests.await(() -> settings.findViewById(R.id.tv_open_vip_for_private_msg).getVisibility() == View.VISIBLE);
        ScreenTests.clearStarted(settings);
        settings.findViewById(R.id.tv_open_vip_for_private_msg).performClick();
        PayForMakeFriendsActivity page = Robolectric.buildActivity(PayForMakeFriendsActivity.class,
                ScreenTests.awaitStarted(settings, PayForMakeFriendsActivity.class)).setup().get();
        ScreenTests.await(() -> "月卡".contentEquals(((TextView) page.findViewById(R.id.tv_month_card_name)).getText()));
        ScreenTests.clearStarted(page);
        page.findViewById(R.id.btn_open_immediately).performClick();
        // The pay_info extra carries the order id, and 0 is used when it is absent.
        server.markPaid(ScreenTests.awaitStarted(page, PayActivity.class).getIntExtra("pay_info", 0));

        // A fresh settings screen loads the member state anew, whereas the first screen is never
        // asked again.
        SetPrivateInfoActivity again = Robolectric.buildActivity(SetPrivateInfoActivity.class).setup().get();
        // loaded: the chosen privacy option carries its check
        ScreenTests.await(() -> ((TextView) again.findViewById(R.id.tv_all_user)).getCompoundDrawables()[2] != null);
        // This is checked only after the load wait above, since GONE before loading would prove
        // nothing.
        assertEquals(View.GONE, again.findViewById(R.id.tv_open_vip_for_private_msg).getVisibility());
    }

    @Test
    public void theMembershipShowsOnlyOnceTheServerHasThePayment() {
        ScreenTests.login("13800000002", "123456");
        PayForMakeFriendsActivity page = Robolectric.buildActivity(PayForMakeFriendsActivity.class).setup().get();
        // The month card name 月卡 appearing marks the cards as loaded from the server.
        ScreenTests.await(() -> page.findViewById(R.id.tv_month_card_name) != null
                && "月卡".contentEquals(((TextView) page.findViewById(R.id.tv_month_card_name)).getText()));
        // The page fills its card slots from the server's list: here the quarter slot carries 年卡
        // and the year row stays hidden.
        assertEquals("年卡", ((TextView) page.findViewById(R.id.tv_quarter_card_name)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_year_card).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_pay_privileges).getVisibility());

        ScreenTests.clearStarted(page);
        page.findViewById(R.id.btn_open_immediately).performClick();
        Intent[] opened = new Intent[1];
        // the condition keeps what it found: await asks it once more after the wait
        ScreenTests.await(() -> opened[0] != null || (opened[0] = ScreenTests.nextStarted(page, PayActivity.class)) != null);
        Intent pay = opened[0];
        int order = pay.getIntExtra("pay_info", 0);
        // The page must send the order it just made, which is the newest one the server holds.
        assertEquals(server.lastOrderId(), order);
        // payScreenReturns relies on callBack being set.
        assertNotNull(PayActivity.callBack);

        // Back from the paying screen without paying: still no membership.
        payScreenReturns();
        // This lets pending work run, so any reload the return started has finished before the
        // page is judged unpaid.
        ScreenTests.run(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_pay_privileges).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_current_validity_time).getVisibility());

        // The pay provider confirms the order: the reloaded page shows the membership.
        server.markPaid(order);
        // Buying again gives a fresh trip through the paying screen; its return makes the page ask
        // the server, which now has the order paid.
        page.findViewById(R.id.btn_open_immediately).performClick();
        // The slot is cleared so the await collects the new intent instead of ending at once on
        // the old one.
        opened[0] = null;
        ScreenTests.await(() -> opened[0] != null || (opened[0] = ScreenTests.nextStarted(page, PayActivity.class)) != null);
        payScreenReturns();
        ScreenTests.await(() -> page.findViewById(R.id.tv_current_validity_time).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.tv_no_pay_privileges).getVisibility());
    }
}
