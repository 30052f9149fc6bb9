/*
 * Puts each adapter alone in a RecyclerView on a bare Activity, sized 720×1280 by shown, then adds
 * data and checks either the bound rows or the adapter's notifications. Nearby people come from
 * person, which sets only a name and an empty signature. Conversations are made by saving one
 * received text message in the chat SDK's local store and reading its conversation back by the
 * sender id.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatNearbyAdapter;
import com.calbeza.forum.activity.Chat.adapter.ChatUnfollowMsgAdapter;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Chat lists that no screen of the tree fills this way yet, on a phone-sized screen: the nearby
 * people list taking a further page, and the unfollowed senders' list taking one more
 * conversation and showing the emoji of its last message as pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListAdaptersTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own activity and
     * screen.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Replaces the activity's content with the list, so the adapter binds real rows; the run(200)
     * happens before the caller adds any data.
     */
    private RecyclerView shown(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // 720×1280 px keeps the list phone-sized; the five nearby rows of the first test must all
        // be laid out on it, or the child scan would miss some.
        activity.setContentView(list, new FrameLayout.LayoutParams(720, 1280));
        ScreenTests.run(200);
        return list;
    }

    private static InfoFlowNearByPeople person(String name) {
        InfoFlowNearByPeople person = new InfoFlowNearByPeople();
        person.setUser_name(name);
        person.setUser_sign_message("");
        return person;
    }

    @Test
    public void aNearbyPageRepeatingAShownPersonAddsTheOthersBelow() {
        ChatNearbyAdapter adapter = new ChatNearbyAdapter(activity, null);
        RecyclerView list = shown(adapter);
        List<InfoFlowNearByPeople> first = new ArrayList<>();
        for (String name : new String[]{"阿一", "阿二", "阿三"}) {
            first.add(person(name));
        }
        adapter.addData(first);
        ScreenTests.run(1000);
        // The second page repeats first.get(2) (阿三); the expected five names show that the repeat
        // is not bound a second time and the two new people follow in order.
        adapter.addData(Arrays.asList(first.get(2), person("阿四"), person("阿五")));
        ScreenTests.run(1000);

        List<String> names = new ArrayList<>();
        // Only children holding name_nearby are counted; any child without that view is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.name_nearby);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        assertEquals(Arrays.asList("阿一", "阿二", "阿三", "阿四", "阿五"), names);
    }

    private static EMConversation conversation(String from) {
        return conversation(from, "你好");
    }

    private static EMConversation conversation(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        // The message is stored through the chat manager, so getConversation(from) finds a
        // conversation keyed by the sender id "31", "32" and so on.
        EMClient.getInstance().chatManager().saveMessage(message);
        return EMClient.getInstance().chatManager().getConversation(from);
    }

    @Test
    public void oneMoreUnfollowedConversationIsInsertedAtTheEnd() {
        ChatUnfollowMsgAdapter adapter = new ChatUnfollowMsgAdapter(activity, activity);
        RecyclerView list = shown(adapter);
        adapter.addAllData(Arrays.asList(conversation("31"), conversation("32")));
        ScreenTests.run(1000);
        List<String> inserted = new ArrayList<>();
        // Registered only after the first two conversations are bound, so it records just what
        // addOneItem notifies.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.addOneItem(conversation("33"));
        // "2+1" means one item inserted at position 2, right after the two existing conversations,
        // and no other insert was reported.
        assertEquals(Collections.singletonList("2+1"), inserted);
    }

    @Test
    public void anEmojiInTheLastMessageShowsAsItsPicture() {
        ChatUnfollowMsgAdapter adapter = new ChatUnfollowMsgAdapter(activity, activity);
        RecyclerView list = shown(adapter);
        // The last message ends in the code [s:1]; one code should become exactly one ImageSpan in
        // the shown text.
        adapter.addAllData(Collections.singletonList(conversation("34", "好的[s:1]")));
        ScreenTests.run(1000);
        // Child 0 is the single row, the only conversation added.
        CharSequence text = ((TextView) list.getChildAt(0).findViewById(R.id.tv_unfollow_message_content)).getText();
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);
    }
}
