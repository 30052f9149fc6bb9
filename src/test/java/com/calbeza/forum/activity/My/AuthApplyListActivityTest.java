package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Apply for badges: the link forum://authcenter opens the badge centre, whose apply list
 * shows the server's badges not yet held; picking one opens its application page.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthApplyListActivityTest {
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

    private static TextView find(View view, String text) {
        // Only a view on screen whose text matches exactly is returned, so a hidden copy or a
        // longer label holding the words is passed over.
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
    public void aBadgeToApplyForOpensItsApplication() {
        ScreenTests.login("13800000002", "123456");
        AuthApplyListActivity page = Robolectric.buildActivity(AuthApplyListActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://authcenter", null)).setup().get();
        View root = page.getWindow().getDecorView();
        // Waiting for the badge name and the apply label together shows the row is drawn as one
        // still to apply for, not just that the list loaded.
        ScreenTests.await(() -> find(root, "认证达人") != null && find(root, "去申请") != null);

        ScreenTests.clearStarted(page);
        View row = find(root, "认证达人");
        // The title has no listener of its own, so the walk goes up to the row that handles the
        // click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ScreenTests.run(300);
        Intent web = ScreenTests.nextStarted(page, SystemWebviewActivity.class);
        assertNotNull(web);
        // The extras are checked as one string, so the link may sit under any key; group_id=1 ties
        // the page to the badge picked, and the same string is the failure message.
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("wap/auth?group_id=1"));
    }
}
