/*
 * Drives the new thread editor end to end against a stub server with a logged-in user. openEditor
 * reaches the editor through the board page's own navigation and then finishes the page load by
 * hand, and typeBody plays the page script's text-change call through the registered JavaScript
 * bridge. The publish tests judge the result only on a newly built MyForumActivity, so success is
 * read from what the server lists afterwards, not from editor state. A third test rebuilds the
 * thread picker with its static listener cleared and checks that picking a row still finishes it.
 */
package com.calbeza.forum.newforum.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.myforums.MyForumActivity;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.newforum.widget.RichEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import stubserver.StubServer;

/**
 * Publish a thread with the new rich editor: the editor page (the stand-in's editor web
 * page, whose part the test plays: it loads, then reports the typed body) and a title publish
 * the thread in the background; without a body nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublish2ActivityTest {
    /**
     * Each test gets its own server, started in setUp and closed in tearDown.
     */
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

    /**
     * Depth-first search of the view tree. It is true only for a TextView that isShown() (it and
     * its ancestors visible) and whose text contains the string. Other leaf views and empty groups
     * give false, and an EditText also counts because it is a TextView.
     */
    private static boolean shows(View view, String text) {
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

    /** The editor opened for board 11 the way the board page opens it, its page loaded. */
    private static NewForumPublish2Activity openEditor() {
        // The board page's start record is cleared, so nextStarted can only return the intent that
        // navToActivityWithFid fires.
        Activity board = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        ScreenTests.clearStarted(board);
        NewForumPublish2Activity.navToActivityWithFid(board, 11);
        Intent next = ScreenTests.nextStarted(board, NewForumPublish2Activity.class);
        // The editor is built from the very intent the board fired, so it gets the same extras,
        // such as the fid 11, that the app would pass.
        NewForumPublish2Activity editor = Robolectric.buildActivity(NewForumPublish2Activity.class, next).setup().get();
        RichEditor page = editor.findViewById(R.id.rich_webView);
        // Robolectric's WebView does not run a page load, so the test waits for loadUrl and then
        // calls onPageFinished itself with that same url. Without this the editor would never see
        // its page as ready.
        ScreenTests.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Lets work posted by onPageFinished run before the test types into the editor.
        ScreenTests.run(300);
        return editor;
    }

    /** What the editor page's script reports after an edit (window.RichEditorBridge.onTextChange). */
    private static void typeBody(NewForumPublish2Activity editor, String html, String text) throws Exception {
        // Looks the bridge up by the name the page script calls, "RichEditorBridge".
        Object bridge = shadowOf((RichEditor) editor.findViewById(R.id.rich_webView)).getJavascriptInterface("RichEditorBridge");
        Method onTextChange = bridge.getClass().getMethod("onTextChange", String.class, String.class);
        // Reflection is used so the call works even when the bridge's class is not public to this
        // package.
        onTextChange.setAccessible(true);
        // The arguments are the body as HTML, then the same body as plain text, in the order the
        // page script passes them.
        onTextChange.invoke(bridge, html, text);
        ScreenTests.run(300);
    }

    @Test
    public void aTitleAndABodyPublishTheThread() throws Exception {
        NewForumPublish2Activity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_title)).setText("新编辑器发的帖");
        typeBody(editor, "<p>正文内容</p>", "正文内容");
        editor.findViewById(R.id.tv_forum_publish).performClick();
        // Gives the background send time to reach the server before the list is checked.
        ScreenTests.run(3000);

        Activity mine = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the title to appear instead of
        // asserting at once.
        ScreenTests.await(() -> shows(mine.getWindow().getDecorView(), "新编辑器发的帖"));
    }

    @Test
    public void withoutABodyNothingIsSent() throws Exception {
        NewForumPublish2Activity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_title)).setText("只有标题的帖");
        // Tapped later in the test's clock than the other test's tap: the double-tap guard keeps
        // the time of the last tap across tests, and each test's clock starts at the same time.
        ScreenTests.run(2000);
        editor.findViewById(R.id.tv_forum_publish).performClick();
        ScreenTests.run(3000);

        Activity mine = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        // An absence cannot be awaited, so the test waits a fixed time for the list and then
        // asserts the title is missing.
        ScreenTests.run(2000);
        assertFalse(shows(mine.getWindow().getDecorView(), "只有标题的帖"));
    }

    @Test
    public void aThreadPickedAfterThePickerIsRecreatedClosesIt() {
        // The system recreated the link's thread picker after the process died: its listener is gone.
        ChooseAndSearchArticleActivity.listener = null;
        // The picker is built while its static listener is null.
        ChooseAndSearchArticleActivity picker = Robolectric.buildActivity(ChooseAndSearchArticleActivity.class).setup().get();
        ((EditText) picker.findViewById(R.id.edit)).setText("面馆");
        picker.findViewById(R.id.search).performClick();
        ScreenTests.await(() -> WalletTest.shown(picker.getWindow().getDecorView(), "老街那家面馆又开张了") != null);
        View row = WalletTest.shown(picker.getWindow().getDecorView(), "老街那家面馆又开张了");
        // Walks up from the matched text to the first ancestor that has a click listener, which is
        // the row that reacts to a tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ScreenTests.run(300);
        // The pick must close the picker even though no listener is there to receive it.
        assertTrue(picker.isFinishing());
    }
}
