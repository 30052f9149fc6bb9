/*
 * Drives the meeting page through Robolectric against a StubServer started fresh for each test, so
 * a like counts as a match only because of a like the server kept from earlier in the same test.
 * The like helper builds the page from its deep link, waits until the named card is shown, clicks
 * like and returns whichever PaiFriendPairActivity intent that click started. The test likes as
 * one account, logs out, then likes back as a second account and follows the match page on to the
 * chat.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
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
 * Match and start a chat: on the meeting page (forum://encounter) a like that is not
 * returned makes no match; when the other person liked me too, the match page opens on them and
 * leads to the chat with them.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendMeetActivityTest {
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
     * Depth-first search of the view tree for the first shown TextView whose text equals the
     * string exactly. It returns null when nothing matches, so callers poll it until the page has
     * loaded.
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

    /** Opens the meeting page, likes the card of that name, and gives the match page opened, or null. */
    private static Intent like(String name) {
        PaiFriendMeetActivity meet = Robolectric.buildActivity(PaiFriendMeetActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://encounter", null)).setup().get();
        ScreenTests.await(() -> find(meet.getWindow().getDecorView(), name) != null);
        // Drops intents recorded before the click, so nextStarted can only return one that the
        // like itself started.
        ScreenTests.clearStarted(meet);
        meet.findViewById(R.id.btn_like).performClick();
        // Lets the like request and its reply run for 1.5 seconds of scheduler time. A null result
        // after that is read as no match.
        ScreenTests.run(1500);
        return ScreenTests.nextStarted(meet, PaiFriendPairActivity.class);
    }

    @Test
    public void aReturnedLikeIsAMatchThatLeadsToTheChat() {
        ScreenTests.login("13800000003", "123456");
        // Nobody has liked this account yet, so its like is not returned and no match page starts.
        assertNull(like("小明"));
        ScreenTests.logout();

        // The second account likes back, which makes the pair mutual and turns this like into a
        // match.
        ScreenTests.login("13800000002", "123456");
        Intent match = like("小红");
        assertNotNull(match);
        PaiFriendPairActivity pair = Robolectric.buildActivity(PaiFriendPairActivity.class, match).setup().get();
        assertEquals("小红", ((TextView) pair.findViewById(R.id.tv_name)).getText().toString());
        // Cleared again, so the chat intent checked below can only come from the pair button.
        ScreenTests.clearStarted(pair);
        pair.findViewById(R.id.btn_pair).performClick();
        Intent chat = ScreenTests.nextStarted(pair, ChatActivity.class);
        assertNotNull(chat);
        // The chat intent carries the matched user's uid as a string extra, "3" here.
        assertEquals("3", chat.getStringExtra("uid"));
    }
}
