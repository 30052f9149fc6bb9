/*
 * Drives the thread page for tid=3 under Robolectric, against a fresh StubServer per test and a
 * login done before any screen is built. openThread builds the page from its link; replySheet taps
 * the comment bar and waits for the JsReplyView sheet and its input; webView digs the page's
 * WebView out of the layout. One test sends text and checks the toast, the count, the script
 * handed to the page and a reopened page. The other sends nothing and expects a refusal.
 */
package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Reply to a thread: on a thread's page "write a comment" opens the reply sheet; a sent
 * text is posted to the thread and shows on the open page (its count, and the page's script gets
 * it); an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemPostReplyTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ScreenTests.login("小红", "123456");
    }

    @After
    public void tearDown() {
        // reset runs before the server closes, so the login and other shared state never reach the
        // next test's new StubServer.
        ScreenTests.reset();
        server.close();
    }

    private static SystemPostActivity openThread() {
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://thread?tid=3", null)).setup().get();
        ScreenTests.run(1500);
        return activity;
    }

    private static DialogFragment replySheet(SystemPostActivity activity) {
        activity.findViewById(R.id.ll_say_post).performClick();
        // The fragment can be found by its tag before its dialog exists, so the second wait keeps
        // the callers' getDialog().findViewById from hitting null.
        ScreenTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("JsReplyView") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("JsReplyView");
        ScreenTests.await(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.et_reply) != null);
        return sheet;
    }

    /**
     * Depth-first search in child order: the first WebView met is returned, and a leaf that is not
     * a WebView yields null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSentReplyIsPostedToTheThread() {
        SystemPostActivity activity = openThread();
        DialogFragment sheet = replySheet(activity);
        ((EditText) sheet.getDialog().findViewById(R.id.et_reply)).setText("拍得真好看");
        sheet.getDialog().findViewById(R.id.tv_send).performClick();
        ScreenTests.await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // the open page takes the reply at once: its count, and the reply handed to the page's script
        ScreenTests.await(() -> "1".equals(((TextView) activity.findViewById(R.id.tv_reply_num)).getText().toString()));
        // The script must call client_comment_user with "0" as its first argument and end with the
        // sent text as its last one.
        WebView page = webView(activity.findViewById(R.id.web_layout));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("client_comment_user(\"0\",")
                && shadowOf(page).getLastEvaluatedJavascript().endsWith(",\"拍得真好看\")"));

        // A second page reads the count afresh, so a 1 here shows the reply was stored, not only
        // drawn on the first page.
        SystemPostActivity again = openThread();
        TextView replies = again.findViewById(R.id.tv_reply_num);
        ScreenTests.await(() -> "1".equals(replies.getText().toString()));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        SystemPostActivity activity = openThread();
        DialogFragment sheet = replySheet(activity);
        sheet.getDialog().findViewById(R.id.tv_send).performClick();
        // A fixed wait, since nothing is meant to change; the sheet still being added shows the
        // refusal kept it open.
        ScreenTests.run(500);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());
    }
}
