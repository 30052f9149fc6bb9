package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.util.Utils;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.util.function.Consumer;

/**
 * Manage favourites: the my-centre link forum://collect lists the threads I collected; a
 * long press or the row's swipe menu asks, and deleting removes the favourite on the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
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
        return find(view, text, true);
    }

    private static TextView find(View view, String text, boolean shown) {
        // With shown false, visibility is ignored; the first exact match in depth-first order is
        // returned.
        if (view instanceof TextView && (view.isShown() || !shown) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MyCollectionActivity open() {
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://collect", null)).setup().get();
        ScreenTests.run(1500);
        return page;
    }

    @Test
    public void aCollectedThreadIsListedAndCanBeDeleted() throws Exception {
        listedThenDeleted(row -> {
            // Climbs from the title to the first long-clickable ancestor and long-presses it; the
            // walk stops at the root if none is found.
            while (!row.isLongClickable() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            row.performLongClick();
        });
    }

    @Test
    public void theRowsSwipeMenuDeletesItToo() throws Exception {
        listedThenDeleted(row -> {
            // Climbs until the parent holds a view labelled 删除, hidden or not, then clicks that
            // button directly without swiping.
            while (row.getParent() instanceof View && find((View) row.getParent(), "删除", false) == null) {
                row = (View) row.getParent();
            }
            find((View) row.getParent(), "删除", false).performClick();
        });
    }

    /** Collects a thread, finds it listed, asks to delete it through the given touch on its row, and confirms. */
    private void listedThenDeleted(Consumer<View> askOnRow) throws Exception {
        ScreenTests.login("13800000002", "123456");
        // the thread page's collect call
        assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestCollectThread(1, 1).execute().body().getRet());

        // The list is opened only after the collect call returned ret 0, so the favourite already
        // exists when the screen loads.
        MyCollectionActivity page = open();
        View root = page.getWindow().getDecorView();
        ScreenTests.await(() -> find(root, "欢迎来到本地论坛") != null);
        askOnRow.accept(find(root, "欢迎来到本地论坛"));
        // The question is taken as the latest dialog, so askOnRow must have shown it before
        // returning.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(find(ask.getWindow().getDecorView(), "确定删除此收藏？"));
        find(ask.getWindow().getDecorView(), "确定").performClick();
        // Leaving the open list shows the screen updated itself; missing from a list opened afresh
        // shows the server removed it too.
        ScreenTests.await(() -> find(root, "欢迎来到本地论坛") == null);

        MyCollectionActivity again = open();
        ScreenTests.run(1000);
        assertEquals(null, find(again.getWindow().getDecorView(), "欢迎来到本地论坛"));
    }
}
