/*
 * Covers a logged-in user's drafts. draftsWithASavedPost types text into the Pai publisher, backs
 * out, confirms saving, then opens MyDraftActivity and waits for the text to be listed. Two tests
 * start from that and either reopen the draft in the publisher or delete it and reopen the list.
 * The third brings an open drafts screen back through stop and restart and checks the
 * failed-drafts tab loaded. find matches visible TextViews that contain the words, so a row with
 * more text around the draft still matches.
 */
package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.My.fragment.PublishFailDraftFragment;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.DraftDeleteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Manage drafts: a Pai post left with "save" is listed in my drafts, opens again in the
 * publisher with its text, and is gone once deleted. Coming back to the drafts reloads the failed
 * ones' tab too, before it was ever shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {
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

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MyDraftActivity draftsWithASavedPost() {
        PaiPublishActivity publisher = Robolectric.buildActivity(PaiPublishActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://paipublish", null)).setup().get();
        ((EditText) publisher.findViewById(R.id.pai_publish_et_input)).setText("还没想好怎么写");
        // Backing out with text typed shows a Custom2btnDialog whose OK button saves the draft,
        // after which the publisher finishes.
        publisher.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(publisher.isFinishing());

        // A new drafts screen from a plain class intent must find the draft the publisher saved.
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDraftActivity.class)).setup().get();
        ScreenTests.await(() -> find(drafts.getWindow().getDecorView(), "还没想好怎么写") != null);
        return drafts;
    }

    @Test
    public void aSavedPostOpensAgainWithItsText() {
        MyDraftActivity drafts = draftsWithASavedPost();
        ScreenTests.clearStarted(drafts);
        View row = find(drafts.getWindow().getDecorView(), "还没想好怎么写");
        // Walks up from the text to the row's swip_menu container, whose root_view is the row's
        // tap target.
        while (row.getId() != R.id.swip_menu) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.root_view).performClick();
        // Robolectric only records the start, so the publisher is built from the captured intent
        // and must restore the text from it.
        Intent next = ScreenTests.nextStarted(drafts, PaiPublishActivity.class);
        assertNotNull(next);
        PaiPublishActivity again = Robolectric.buildActivity(PaiPublishActivity.class, next).setup().get();
        ScreenTests.run(300);
        assertEquals("还没想好怎么写", ((EditText) again.findViewById(R.id.pai_publish_et_input)).getText().toString());
    }

    @Test
    public void aDeletedDraftIsGone() {
        MyDraftActivity drafts = draftsWithASavedPost();
        View row = find(drafts.getWindow().getDecorView(), "还没想好怎么写");
        while (row.getId() != R.id.swip_menu) {
            row = (View) row.getParent();
        }
        // draft_delete asks through a DraftDeleteDialog whose OK button confirms.
        row.findViewById(R.id.draft_delete).performClick();
        ((DraftDeleteDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        ScreenTests.run(300);
        assertFalse(find(drafts.getWindow().getDecorView(), "还没想好怎么写") != null);

        // A list opened afresh still lacks the text, showing the draft was removed, not only
        // hidden from the first list.
        MyDraftActivity reopened = Robolectric.buildActivity(MyDraftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDraftActivity.class)).setup().get();
        ScreenTests.run(500);
        assertFalse(find(reopened.getWindow().getDecorView(), "还没想好怎么写") != null);
    }

    @Test
    public void theFailedTabLoadsWhenTheDraftsComeBack() {
        // Kept as a controller rather than an activity so its lifecycle can be driven below.
        ActivityController<MyDraftActivity> drafts = Robolectric.buildActivity(MyDraftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDraftActivity.class)).setup();
        ScreenTests.run(1000);
        drafts.pause().stop().restart().start().resume(); // back from a draft opened in the publisher
        // The failed tab's fragment is fetched from the manager although it was never shown, and
        // its view must already exist.
        View failed = ChatScreens.fragment(drafts.get().getSupportFragmentManager(), PublishFailDraftFragment.class).getView();
        // Waits for either the load-failure text or a loaded state showing 存为草稿, then requires
        // that it was not the failure.
        ScreenTests.await(() -> find(failed, "加载失败") != null || find(failed, "存为草稿") != null);
        assertNull(find(failed, "加载失败"));
    }
}
