package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * View a user's home page: the link forum://user?uid= opens the person's page with the
 * server's header; unfollowing (through its confirming pop-up) and following again go to the
 * server, and the page shows the new state and its 粉丝 count. Logged out, following asks to log in.
 * The page of one who joined making friends has the tab of the saved dating profile. Its 动态 tab
 * shows a video post's cover.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {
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
     * The search is depth-first and the first match wins; isShown needs the view and all its
     * ancestors visible, so off-screen tabs and rows are ignored. It returns null when nothing
     * matches.
     */
    private static TextView find(View view, String text) {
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

    private static PersonHomeActivity open(String uid, String sign) {
        // The intent comes from the link the app resolves, so the uid travels as the link's query
        // parameter.
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://user?uid=" + uid, null)).setup().get();
        // Waiting on a caller-chosen text rather than a fixed delay ties the return to the
        // server's answer.
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), sign) != null);
        return page;
    }

    @Test
    public void unfollowAndFollowAgainFromThePersonsPage() {
        ScreenTests.login("13800000002", "123456");
        PersonHomeActivity page = open("3", "热爱美食");
        View follow = page.findViewById(R.id.ll_follow_operation);
        View unfollow = page.findViewById(R.id.ll_unfollow_operation);
        // The logged-in user already follows user 3 at the start, so the unfollow row is shown.
        assertEquals(View.VISIBLE, unfollow.getVisibility());
        ScreenTests.await(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_fans_num)).getText()));

        unfollow.performClick();
        // Unfollowing first shows a confirming PopupWindow, and clicking its content view
        // confirms.
        PopupWindow confirm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(confirm);
        confirm.getContentView().performClick();
        // Both conditions are required together, so a moment when both rows are shown, or both
        // hidden, does not pass.
        ScreenTests.await(() -> follow.getVisibility() == View.VISIBLE && unfollow.getVisibility() == View.GONE);
        // The 粉丝 count drops from 1 to 0 only after the server answers.
        ScreenTests.await(() -> "0".contentEquals(((TextView) page.findViewById(R.id.tv_fans_num)).getText()));

        // the server has it: the page opened anew shows the follow button
        PersonHomeActivity again = open("3", "热爱美食");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_follow_operation).getVisibility());
        // Following again goes straight through, with no pop-up.
        again.findViewById(R.id.ll_follow_operation).performClick();
        ScreenTests.await(() -> again.findViewById(R.id.ll_unfollow_operation).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDatingProfileTabShowsTheSavedProfile() {
        // A different user logs in to view user 2's page, the one with the dating profile.
        ScreenTests.login("13800000003", "123456");
        PersonHomeActivity page = open("2", "喜欢摄影和旅行");
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), "交友资料") != null);
        // The tab is found again after the wait because the lambda's result is not kept.
        find(page.getWindow().getDecorView(), "交友资料").performClick();
        // The profile's values appear only after the tab has loaded them.
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), "178") != null);
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), "工程师") != null);
    }

    @Test
    public void loggedOutFollowingAsksToLogIn() {
        // With no login, the follow row must open LoginActivity instead of calling the server.
        PersonHomeActivity page = open("3", "热爱美食");
        ScreenTests.clearStarted(page);
        page.findViewById(R.id.ll_follow_operation).performClick();
        // nextStarted returns null when nothing matching was launched.
        assertNotNull(ScreenTests.nextStarted(page, LoginActivity.class));
    }

    @Test
    public void aVideoPostShowsItsCoverOnTheDongtaiTab() {
        PersonHomeActivity page = open("3", "热爱美食");
        ScreenTests.await(() -> find(page.getWindow().getDecorView(), "老街夜市逛一圈") != null);
        // the row holding the post's text (its ExpandableTextview's parent)
        View row = (View) find(page.getWindow().getDecorView(), "老街夜市逛一圈").getParent().getParent();
        // sdv_cover is looked up within this row, so the cover found belongs to this post. isShown
        // then requires it and all its parents to be visible.
        assertTrue(row.findViewById(R.id.sdv_cover).isShown());
    }
}
