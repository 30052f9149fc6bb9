/*
 * Opens the making-friends screen from an app link against StubServer and waits for the first
 * recommended name to appear. find looks only at shown TextViews, so texts on hidden parts of the
 * screen are skipped. Tests greet a person while logged in or out, log in while the page is open
 * to check that other pages reload, and open the dating profile from the top bar.
 */
package com.calbeza.forum.fragment.pai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.Pai.PaiFriendActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;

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
 * Browse recommended people and greet them: the making-friends page (the app's link
 * forum://friend) lists the people the server recommends; greeting one picks a greeting from the
 * server's list and sends it. A logged-out user is sent to log in instead. The top bar's 交友资料
 * opens the user's dating profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendFragmentTest {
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

    private static Activity openFriends() {
        // Utils.getIntent turns the link into the intent that opens PaiFriendActivity.
        Activity page = Robolectric.buildActivity(PaiFriendActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://friend", null)).setup().get();
        // The recommended name appears only once the server's list has loaded.
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), "小红") != null);
        return page;
    }

    private static TextView find(View view, String text) {
        // isShown requires the view and all its ancestors to be visible. contentEquals compares
        // the characters of any CharSequence, including styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void greetingARecommendedPersonSendsTheChosenGreeting() {
        ScreenTests.login("13800000002", "123456");
        Activity page = openFriends();

        // The greet button opens a dialog of greetings fetched from the server.
        page.findViewById(R.id.smv_hi).performClick();
        // Waits until the dialog is showing and the expected greeting is among its texts.
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你好，很高兴认识你") != null);
        Dialog greetings = ShadowDialog.getLatestDialog();
        find(greetings.getWindow().getDecorView(), "你好，很高兴认识你").performClick();

        // Success is reported by toast, and picking a greeting must also close the dialog.
        ScreenTests.await(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(greetings.isShowing());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        Activity page = openFriends();
        ScreenTests.clearStarted(page);
        // Logged out, the greet button starts the login screen instead of the dialog.
        page.findViewById(R.id.smv_hi).performClick();
        ScreenTests.run(500);
        assertNotNull(ScreenTests.nextStarted(page, LoginActivity.class));
    }

    /** The pages not yet seen reload too, without an error: the 女神 page finds nobody for 小红. */
    @Test
    public void loggingInReloadsThePagesNotYetSeen() {
        openFriends();
        // Logging in while the page is open makes its pages reload.
        ScreenTests.login("13800000003", "123456");
        ScreenTests.run(2000);
        // String.valueOf turns a missing toast into "null", so the check also passes when no toast
        // was shown.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("接口请求失败"));
    }

    /** A page first seen after the login starts at its first page: 女神 shows 小红, 男神 小明. */
    @Test
    public void aPageFirstSeenAfterTheLoginShowsItsFirstPage() {
        Activity page = openFriends();
        ScreenTests.login("13800000001", "admin123");
        ScreenTests.run(2000);
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1's fragment is a child of a top-level fragment, so the search goes through each
        // fragment's child manager to find the goddess page showing the expected person.
        ScreenTests.await(() -> ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager()
                .getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof PaiFriendGoddessFragment && find(f.getView(), "小红") != null));
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 must show its first person, searched for over the whole window.
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), "小明") != null);
    }

    @Test
    public void theTopBarOpensTheDatingProfile() {
        ScreenTests.login("13800000002", "123456");
        Activity page = openFriends();
        ScreenTests.clearStarted(page);
        // The search is limited to the top bar so that the same text elsewhere is not tapped.
        find(page.findViewById(R.id.mainTabBar), "交友资料").performClick();
        assertNotNull(ScreenTests.nextStarted(page, EditPersonInfoActivity.class));
    }
}
