package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
 * Job "read a Pai post with comments and likes": a post's link opens its page with the text and
 * the comments; a like is counted, and a logged-out like asks for the login first.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiDetailActivityTest {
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

    static boolean shows(View view, String text) {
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

    private static PaiDetailActivity open(String link) {
        return Robolectric.buildActivity(PaiDetailActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), link, null)).setup().get();
    }

    private static void awaitShown(Activity activity, String text) {
        ScreenTests.await(() -> shows(activity.getWindow().getDecorView(), text));
    }

    @Test
    public void aPostsLinkShowsItsTextAndComments() {
        PaiDetailActivity activity = open("forum://side?sid=1");
        awaitShown(activity, "今天做了红烧肉");
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitShown(activity, "看起来好好吃");
    }

    @Test
    public void aLikeIsCounted() {
        ScreenTests.login("管理员", "admin123");
        PaiDetailActivity activity = open("forum://side?sid=1");
        awaitShown(activity, "今天做了红烧肉");
        TextView likes = activity.findViewById(R.id.pai_zan_num);
        assertEquals("1", likes.getText().toString());
        activity.findViewById(R.id.rl_pai_detail_like).performClick();
        ScreenTests.await(() -> "2".equals(likes.getText().toString()));
        PaiDetailActivity again = open("forum://side?sid=1");
        awaitShown(again, "今天做了红烧肉");
        assertEquals("2", ((TextView) again.findViewById(R.id.pai_zan_num)).getText().toString());
    }

    @Test
    public void aLoggedOutLikeAsksForTheLogin() {
        PaiDetailActivity activity = open("forum://side?sid=1");
        awaitShown(activity, "今天做了红烧肉");
        ScreenTests.clearStarted(activity);
        activity.findViewById(R.id.rl_pai_detail_like).performClick();
        assertNotNull(ScreenTests.nextStarted(activity, LoginActivity.class));
    }
}
