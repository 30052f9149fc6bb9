/*
 * Tests the Pai post detail screen against a fresh StubServer. Each screen is opened from a forum
 * link through Utils.getIntent, so link routing is tested too. The helper shows finds visible text
 * by substring anywhere in the window. awaitComment also scrolls the RecyclerView to its end, so
 * comment rows below the head are bound. Comment tests log in with openPost, open the reply sheet
 * with awaitSheet, and send a comment that the success toast confirms. Most tests then open the
 * post again, to check the server kept the change.
 */
package com.calbeza.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.pai.Pai_Upload_Parmer_Entity;
import com.calbeza.forum.util.SmileUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.PaiReplySheet;
import com.calbeza.forum.wedgit.dialog.PaiItemDialog;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * Read a Pai post with comments and likes: a post's link opens its page with the text, its
 * place and the comments, and its picture opens full-screen; a like is counted, and a logged-out
 * like asks for the login first. Comment on a Pai post: a comment (with an @ picked from the
 * contacts) reaches the post, another's comment is answered from its row (the answer shows when
 * the post is opened again), one's own is deleted from it.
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

    /**
     * Unlike WalletTest.shown, this matches a substring and returns only whether one is found. A
     * TextView counts only when it and all its ancestors are shown.
     */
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
        // Only bound rows hold views, so the list is scrolled to its last item before the comment
        // is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitShown(activity, "看起来好好吃");
    }

    @Test
    public void aPostsPlaceShowsAndItsPictureOpensFullScreen() {
        PaiDetailActivity activity = open("forum://side?sid=1");
        awaitShown(activity, "老街");
        ScreenTests.clearStarted(activity);
        ((ViewGroup) activity.findViewById(R.id.imageLayout)).getChildAt(0).performClick();
        Intent viewer = ScreenTests.nextStarted(activity, PhotoSeeAndSaveActivity.class);
        // The viewer's photo list carries the big image URL that the StubServer serves for the
        // post's first picture.
        assertEquals(StubServer.HOST + "static/cover_pork.png",
                ((List<AttachesEntity>) viewer.getSerializableExtra("photo_list")).get(0).getBig_url());
    }

    /** A mention written by the editor shows on the post's page as "@name", which opens that user's page. */
    @Test
    public void aMentionShowsAsTheNameAndOpensTheirPage() throws Exception {
        ScreenTests.login("小明", "123456");
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        // The editor's format puts a topic between hashes and an at-tag carrying the user id 3.
        // The page must show plain @name text, with the tag removed.
        post.content = "周末去西湖散步#运动#[at=3]@小红[/at]";
        // Publishes synchronously through the app's own API client, and keeps the new post's id.
        int sid = RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(post).execute().body().getData().getId();
        PaiDetailActivity activity = open("forum://side?sid=" + sid);
        awaitShown(activity, "周末去西湖散步");
        TextView content = activity.findViewById(R.id.tv_content);
        assertEquals("周末去西湖散步#运动#@小红", content.getText().toString());
        Spanned text = (Spanned) content.getText();
        ScreenTests.clearStarted(activity);
        // Finds the link span that starts at the mention and clicks it directly. The profile
        // intent must carry the uid 3 from the tag.
        text.getSpans(text.toString().indexOf("@小红"), text.length(), SmileUtils.LinkSpan.class)[0].onClick(content);
        assertEquals("3", ScreenTests.nextStarted(activity, PersonHomeActivity.class).getData().getQueryParameter("uid"));
    }

    @Test
    public void aLikeIsCounted() {
        ScreenTests.login("管理员", "admin123");
        PaiDetailActivity activity = open("forum://side?sid=1");
        awaitShown(activity, "今天做了红烧肉");
        TextView likes = activity.findViewById(R.id.pai_zan_num);
        // Post 1 starts with one like. The count must rise to 2 and still read 2 when the page is
        // loaded again.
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

    /** Waits until the comment shows, the page's list scrolled to its end. */
    private static void awaitComment(PaiDetailActivity activity, String text) {
        // Scrolls on every poll, because comments may arrive after the first check. Before the
        // page loads, the adapter can be null or empty.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        ScreenTests.await(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return shows(activity.getWindow().getDecorView(), text);
        });
    }

    /** The post's page, logged in as that user, once its comments show. */
    private static PaiDetailActivity openPost(String user) {
        ScreenTests.login(user, "123456");
        PaiDetailActivity activity = open("forum://side?sid=1");
        awaitShown(activity, "今天做了红烧肉");
        awaitComment(activity, "看起来好好吃");
        ScreenTests.run(1000); // the comment button takes no tap within 800 ms of the login's (FastClickUtils)
        return activity;
    }

    private static PaiReplySheet awaitSheet(PaiDetailActivity activity) {
        PaiReplySheet[] sheet = {null};
        // The sheet is a dialog fragment, so this waits until it is attached, its dialog exists
        // and its input is inflated. The array keeps the found sheet for the return.
        ScreenTests.await(() -> (sheet[0] = ChatScreens.fragment(activity.getSupportFragmentManager(), PaiReplySheet.class)) != null
                && sheet[0].getDialog() != null && sheet[0].getDialog().findViewById(R.id.et_comment_layout) != null);
        return sheet[0];
    }

    private static void send(PaiReplySheet sheet, String text) {
        ((EditText) sheet.getDialog().findViewById(R.id.et_comment_layout)).append(text);
        sheet.getDialog().findViewById(R.id.bt_send_comment_layout).performClick();
        // The success toast appears once the server has accepted the comment.
        ChatScreens.awaitToast("回复成功");
    }

    @Test
    public void aCommentReachesThePostWithItsText() {
        PaiDetailActivity activity = openPost("小明");
        activity.findViewById(R.id.ll_write_comment).performClick();
        send(awaitSheet(activity), "我也想吃");
        awaitComment(activity, "我也想吃");
        // Post 1 starts with one comment, so the count reads 2 after this one.
        ScreenTests.await(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.pai_comment_num)).getText()));
        // the post's head, scrolled back to, shows no other, stale count
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(0);
        ScreenTests.await(() -> activity.findViewById(R.id.tv_reply_num) != null);
        TextView head = activity.findViewById(R.id.tv_reply_num);
        // The head's reply count must either be hidden or show the new total of 2.
        assertTrue(!head.isShown() || "2".contentEquals(head.getText()));
        PaiDetailActivity again = open("forum://side?sid=1");
        awaitShown(again, "今天做了红烧肉");
        awaitComment(again, "我也想吃");
    }

    @Test
    public void anotherUsersCommentIsAnsweredFromItsRow() {
        PaiDetailActivity activity = openPost("小红");
        // Tapping another user's comment opens the reply sheet, addressed to that comment's
        // author.
        ChatScreens.tap(activity.getWindow().getDecorView(), "看起来好好吃");
        PaiReplySheet sheet = awaitSheet(activity);
        assertEquals("小明", ((TextView) sheet.getDialog().findViewById(R.id.tv_username_comment_layout)).getText().toString());
        send(sheet, "谢谢");
        // A reply is listed under the post with the author it answers, and it is still there after
        // a reload.
        awaitComment(activity, "回复 小明：谢谢");
        PaiDetailActivity again = open("forum://side?sid=1");
        awaitShown(again, "今天做了红烧肉");
        awaitComment(again, "回复 小明：谢谢");
    }

    @Test
    public void ownCommentIsDeletedFromItsRow() {
        PaiDetailActivity activity = openPost("小明");
        // Tapping one's own comment opens the item menu with delete, instead of the reply sheet.
        ChatScreens.tap(activity.getWindow().getDecorView(), "看起来好好吃");
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof PaiItemDialog && menu.isShowing());
        menu.findViewById(R.id.pai_item_delete).performClick();
        ChatScreens.awaitToast("删除成功");
        ScreenTests.await(() -> !shows(activity.getWindow().getDecorView(), "看起来好好吃"));
        PaiDetailActivity again = open("forum://side?sid=1");
        awaitShown(again, "今天做了红烧肉");
        // After the delete, the reloaded post counts no comments.
        assertEquals("0", ((TextView) again.findViewById(R.id.pai_comment_num)).getText().toString());
    }

    @Test
    public void anAtPutsThePickedContactIntoTheComment() {
        PaiDetailActivity activity = openPost("小明");
        activity.findViewById(R.id.ll_write_comment).performClick();
        PaiReplySheet sheet = awaitSheet(activity);
        ScreenTests.clearStarted(activity);
        // The at icon starts contact selection. The picked name must land in the sheet's input as
        // an @mention followed by a space, ahead of the text that is sent next.
        sheet.getDialog().findViewById(R.id.iv_at_comment_layout).performClick();
        SelectContactsActivity contacts = Robolectric.buildActivity(SelectContactsActivity.class,
                ChatScreens.started(activity, SelectContactsActivity.class)).setup().get();
        ChatScreens.awaitText(() -> ChatScreens.laidOut(contacts.getWindow().getDecorView()), "小红");
        ChatScreens.tap(contacts.getWindow().getDecorView(), "小红");
        assertEquals("@小红 ", ((EditText) sheet.getDialog().findViewById(R.id.et_comment_layout)).getText().toString());
        send(sheet, "一起去");
        awaitComment(activity, "@小红 一起去");
    }
}
