/*
 * Opens MyForumActivity and MyPaiActivity as a logged-in user, each from a plain class intent. It
 * waits until two titles show on each page, covering both the user's own items and those they took
 * part in. The Pai page must also not list a forum thread's title. shows searches the visible view
 * tree for a TextView containing the text.
 */
package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.activity.My.myforums.MyForumActivity;
import com.calbeza.forum.activity.My.mypai.MyPaiActivity;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * See my threads and replies: my threads page lists the user's own threads and the threads
 * they replied to; my Pai page lists the user's own posts and those they commented on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPublishedListsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ScreenTests.login("小明", "123456");
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    private static boolean shows(View view, String text) {
        // A TextView ends the search at that node whether it matches or not; only ViewGroups are
        // searched further, and any other view counts as not showing.
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void myThreadsAndTheThreadsIRepliedTo() {
        Activity activity = open(MyForumActivity.class);
        View root = activity.getWindow().getDecorView();
        ScreenTests.await(() -> shows(root, "周末拍的日落"));
        ScreenTests.await(() -> shows(root, "老街那家面馆又开张了"));
    }

    @Test
    public void myPaiPostsAndThePostsICommentedOn() {
        Activity activity = open(MyPaiActivity.class);
        View root = activity.getWindow().getDecorView();
        ScreenTests.await(() -> shows(root, "晨跑打卡"));
        ScreenTests.await(() -> shows(root, "今天做了红烧肉"));
        // Checked after both awaits, once the lists have loaded, so an absent title means it is
        // not listed rather than not yet loaded.
        assertFalse(shows(root, "欢迎来到本地论坛"));
    }
}
