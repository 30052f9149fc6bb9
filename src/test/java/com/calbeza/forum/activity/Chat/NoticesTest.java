/*
 * Seeds notices through the app's own Retrofit services while logged in as one account, then logs
 * out and logs in as the recipient before any screen opens, so the lists are filled by the stub
 * server and not by the test. openLikes reaches MessageLikeActivity from ChatSysMessageActivity by
 * building the Intent the hub started. List contents are read through ChatScreens, over the rows
 * that are laid out. The mentions test watches the adapter's insert notifications to check that a
 * loaded page arrives as one insert.
 */
package com.calbeza.forum.activity.Chat;

import static com.calbeza.forum.activity.Chat.ChatScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.entity.pai.Pai_Upload_Parmer_Entity;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * Read notices: a like on the user's post shows in the likes list reached from the system
 * notices hub (ChatSysMessageActivity → MessageLikeActivity) with who liked it; the user clears
 * the list. The @-mentions list (MessageAtActivity) loads its next page at the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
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
     * Each call builds a new hub and a new likes screen, so a second call shows what the server
     * returns at that point, not rows left over in an earlier screen.
     */
    private MessageLikeActivity openLikes() {
        ChatSysMessageActivity hub = Robolectric.buildActivity(ChatSysMessageActivity.class).setup().get();
        ScreenTests.clearStarted(hub);
        hub.findViewById(R.id.ll_chat_zan).performClick();
        Intent likes = ScreenTests.nextStarted(hub, MessageLikeActivity.class);
        assertNotNull(likes);
        return Robolectric.buildActivity(MessageLikeActivity.class, likes).setup().get();
    }

    @Test
    public void aLikeShowsInTheLikesListUntilCleared() throws Exception {
        ScreenTests.login("13800000001", "admin123");
        // The admin likes 小红's post (seeded post 1).
        assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike("1", 1, 0).execute().body().getRet());
        // Logging out and in again means the likes list is fetched for the post's author, not for
        // the account that liked it.
        ScreenTests.logout();
        ScreenTests.login("13800000003", "123456");

        MessageLikeActivity likes = openLikes();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(likes.findViewById(R.id.recyclerView)), "管理员");

        likes.findViewById(R.id.rl_clean).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ChatScreens.tap(confirm.getWindow().getDecorView(), "确定");
        // The success toast is awaited, since the clear finishes only after the server answers.
        ChatScreens.awaitToast("删除成功");
        // 管理员 is the name of the account that liked; it must be gone from the current list right
        // after clearing.
        assertFalse(texts(ChatScreens.laidOut(likes.findViewById(R.id.recyclerView))).contains("管理员"));

        // A new screen checks that the clear reached the server, not only the list that was shown.
        MessageLikeActivity again = openLikes();
        ScreenTests.run(1000);
        assertFalse(texts(ChatScreens.laidOut(again.findViewById(R.id.recyclerView))).contains("管理员"));
    }

    @Test
    public void clearingAnEmptyListIsRefusedOnThePhone() {
        // The same recipient on this test's fresh stub server, where no like has been seeded.
        ScreenTests.login("13800000003", "123456");
        MessageLikeActivity likes = openLikes();
        ScreenTests.run(1000);
        likes.findViewById(R.id.rl_clean).performClick();
        ChatScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The refusal toast is read straight after the tap, with no wait.
        assertEquals("列表为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondPageOfMentionsIsInsertedAsAllItsRows() throws Exception {
        ScreenTests.login("13800000001", "admin123");
        // The admin mentions 小明 in 24 posts; with the seeded mention that is a page of 20 and 5 more.
        for (int i = 0; i < 24; i++) {
            Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
            post.content = "看这里 " + i;
            // Uid 2 is 小明, the account that logs in below.
            post.at_uid = Collections.singletonList(2);
            assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(post).execute().body().getRet());
        }
        ScreenTests.logout();
        ScreenTests.login("13800000002", "123456");

        ChatSysMessageActivity hub = Robolectric.buildActivity(ChatSysMessageActivity.class).setup().get();
        ScreenTests.clearStarted(hub);
        hub.findViewById(R.id.ll_chat_at).performClick();
        MessageAtActivity mentions = Robolectric.buildActivity(MessageAtActivity.class,
                ScreenTests.nextStarted(hub, MessageAtActivity.class)).setup().get();
        RecyclerView list = mentions.findViewById(R.id.recyclerView);
        // 21 items = the first page's 20 rows plus one extra adapter item; after the second page
        // the count is 26 = 25 rows + the same one extra.
        ScreenTests.await(() -> list.getAdapter().getItemCount() == 21);
        List<String> inserted = new ArrayList<>();
        // Registered after the first page, so only the second page's notifications are recorded.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // The user scrolls to the bottom, where the list asks for the next page.
        ScreenTests.await(() -> {
            // The scroll is repeated on every poll, aiming at whatever the last position is now,
            // until the second page has arrived.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 26;
        });
        // "20+5": the second page's five rows arrive in one insert at position 20, right after the
        // first page's rows and ahead of the extra item at the end.
        assertEquals(Collections.singletonList("20+5"), inserted);
    }
}
