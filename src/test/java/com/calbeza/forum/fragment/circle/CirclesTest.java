/*
 * Runs the main screen against StubServer with a circle tab added to the layout. setUp clones the
 * last configured module, turns it into a "tribe" tab and appends it; tearDown removes that same
 * object so the shared config keeps no trace. withText finds a view by its exact text and
 * circleTab taps the last bottom tab. joined asks the server directly for the list that joining
 * changes, so tests check server state as well as the screen. Tests log in before or during a run
 * to cover both the member and the logged-out views.
 */
package com.calbeza.forum.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.circle.CircleMemberActivity;
import com.calbeza.forum.activity.circle.PartyActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.TribeService;
import com.calbeza.forum.util.Utils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * Use community circles, on a site whose layout has a circle ("tribe") tab: a member opens
 * the tab and sees their circle with its events, and joins one (and leaves it again), and goes on
 * to the other circles and to an event's members; a user who is logged out sees the circles'
 * ranking and searches it by name, and sees their own circle there once logged in; an events
 * link lists the events, where joining asks a logged-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CirclesTest {
    private StubServer server;
    /**
     * Kept so tearDown removes exactly the module that setUp added.
     */
    private Module tab;

    @Before
    public void setUp() {
        server = StubServer.start();
        List<Module> modules = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules();
        // Cloning lets the new tab take the last module's other settings while setType and
        // setTab_name leave the module already in the list unchanged.
        tab = modules.get(modules.size() - 1).clone();
        tab.setType("tribe");
        tab.setTab_name("部落");
        // Appended last, so it becomes the last bottom tab, which circleTab taps.
        modules.add(tab);
    }

    @After
    public void tearDown() {
        // The config comes from a per-application singleton, so the added module would otherwise
        // remain in the layout.
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules().remove(tab);
        ScreenTests.reset();
        server.close();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals text,
     * or null. Visibility is not checked, so hidden views also match.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main screen with the circle tab tapped; its page's root view. */
    private View circleTab(MainTabActivity main) {
        QFBottomTabLayout tabs = main.findViewById(R.id.bottomTabLayout);
        // Lets the main screen build its tabs before one is tapped; the pause after the tap lets
        // the tab's fragment attach.
        ScreenTests.run(500);
        // The last child is the tribe tab added in setUp.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        ScreenTests.run(300);
        // The current fragment's root view; tests search it for circle and event texts.
        return tabs.getCurrentFragment().getView();
    }

    private List<?> joined() throws Exception {
        // A synchronous call with the arguments "1" and 1 that returns the feed of the response.
        // Its size is 1 before joining and 2 after, as the tests expect. A failed call or an empty
        // body throws.
        return RetrofitUtils.getInstance().creatBaseApi(TribeService.class).userList("1", 1).execute().body().getData().getFeed();
    }

    @Test
    public void aMemberSeesTheirCircleAndJoinsItsEvent() throws Exception {
        ScreenTests.login("13800000003", "123456");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View page = circleTab(main);
        ScreenTests.await(() -> withText(page, "江边跑团") != null && withText(page, "运动 周六晨跑") != null);
        // One entry before this member joins the event.
        assertEquals(1, joined().size());

        // Joining swaps the button to its cancel text, shows a count of two, and grows the server
        // list to 2.
        withText(page, "我要参与").performClick();
        ScreenTests.await(() -> withText(page, "取消参与") != null);
        assertNotNull(withText(page, "已有2人参与"));
        assertEquals(2, joined().size());

        // Leaving reverses all three: the button text and a list back at 1.
        withText(page, "取消参与").performClick();
        ScreenTests.await(() -> withText(page, "我要参与") != null);
        assertEquals(1, joined().size());
    }

    @Test
    public void loggingInOnTheCircleTabShowsTheMembersCircle() {
        // the circle tab comes after the publish button, which has no page of its own
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The controller is kept so the lifecycle can be driven by hand around the login.
        MainTabActivity main = screen.get();
        View ranking = circleTab(main);
        ScreenTests.await(() -> withText(ranking, "江边跑团") != null);

        // the login page covers the main screen, which stops meanwhile
        screen.pause().stop();
        // The login happens while the screen is stopped; restart and resume then let the tab react
        // to the new user.
        ScreenTests.login("13800000003", "123456");
        screen.restart().resume();
        ScreenTests.run(500);
        // The current fragment's view is read again rather than reusing ranking, and must now show
        // the member's event.
        View page = ((QFBottomTabLayout) main.findViewById(R.id.bottomTabLayout)).getCurrentFragment().getView();
        ScreenTests.await(() -> withText(page, "运动 周六晨跑") != null);
    }

    @Test
    public void otherCirclesAndAnEventsMembersOpenFromTheCircle() {
        ScreenTests.login("13800000002", "123456");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View page = circleTab(main);
        ScreenTests.await(() -> withText(page, "运动 周六晨跑") != null);
        // Called before the clicks whose started activities are then checked with nextStarted.
        ScreenTests.clearStarted(main);

        // Opens the other-circles list, built from its intent; it must list the circle and show
        // its back button.
        page.findViewById(R.id.other_zhibu).performClick();
        Intent others = ScreenTests.nextStarted(main, OtherZhibuActivity.class);
        assertNotNull(others);
        OtherZhibuActivity list = Robolectric.buildActivity(OtherZhibuActivity.class, others).setup().get();
        ScreenTests.await(() -> withText(list.getWindow().getDecorView(), "江边跑团") != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_back).getVisibility());

        // The member icon opens the event's member list. The intent must carry activityId 1; the
        // default of -1 marks a missing extra.
        page.findViewById(R.id.user_icon).performClick();
        Intent members = ScreenTests.nextStarted(main, CircleMemberActivity.class);
        assertNotNull(members);
        assertEquals(1, members.getIntExtra("activityId", -1));
        CircleMemberActivity joined = Robolectric.buildActivity(CircleMemberActivity.class, members).setup().get();
        ScreenTests.await(() -> withText(joined.getWindow().getDecorView(), "小明") != null);
    }

    @Test
    public void anEventsLinkListsTheEventsAndJoiningAsksForALogin() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.clearStarted(main);
        // An in-app link carrying tribe_id=1 and a title opens the events page; the title passed
        // in the link is shown on that page.
        Utils.jumpIntent(main, Utils.getScheme() + "://party?tribe_id=1&title=跑团活动", false);
        Intent next = ScreenTests.nextStarted(main, PartyActivity.class);
        assertNotNull(next);
        View events = Robolectric.buildActivity(PartyActivity.class, next).setup().get().getWindow().getDecorView();
        ScreenTests.await(() -> withText(events, "运动 周六晨跑") != null);
        assertNotNull(withText(events, "跑团活动"));

        // Logged out, joining starts the login screen, and the server list stays at 1.
        withText(events, "我要参与").performClick();
        assertNotNull(ScreenTests.nextStarted(main, LoginActivity.class));
        assertEquals(1, joined().size());
    }

    @Test
    public void aLoggedOutUserSearchesTheCircles() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View page = circleTab(main);
        ScreenTests.await(() -> withText(page, "江边跑团") != null);

        // The search bar reveals the name field. Text that matches no circle hides the circle; a
        // part of its name shows it again.
        page.findViewById(R.id.rl_search_bar).performClick();
        ((EditText) page.findViewById(R.id.edit_contacts_name)).setText("美食");
        ScreenTests.await(() -> withText(page, "江边跑团") == null);
        ((EditText) page.findViewById(R.id.edit_contacts_name)).setText("跑");
        ScreenTests.await(() -> withText(page, "江边跑团") != null);
    }
}
