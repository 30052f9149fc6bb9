package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.myforums.MyForumActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.util.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Publish a thread (classic form): the publish link opens the form for the site's default
 * board; a title, a text and a picture picked from the bottom bar publish the thread (it is then
 * among my threads, with its picture); a form without text is refused; a board's classified info is
 * picked in the form and published with the thread; the emoji pages work after the system recreates
 * the form, and a type shown whole on one page types its last emoji.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {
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

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The form as the publish link opens it (through the board's type step). */
    private static ForumPublishActivity openForm() {
        return openForm("forum://forumpublish", "生活杂谈");
    }

    private static ForumPublishActivity openForm(String link, String board) {
        SelectTypeActivity select = Robolectric.buildActivity(SelectTypeActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), link, null)).setup().get();
        Intent[] next = new Intent[1];
        ScreenTests.await(() -> next[0] != null || (next[0] = ScreenTests.nextStarted(select, ForumPublishActivity.class)) != null);
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class, next[0]).setup().get();
        ScreenTests.await(() -> shows(form.getWindow().getDecorView(), board));
        return form;
    }

    /** Taps a classified-info row of the form and the choices on the screen it opens. */
    private static void pick(ForumPublishActivity form, String row, Class<? extends Activity> screen, String... choices) {
        ScreenTests.clearStarted(form);
        FeedScreens.tap(form.findViewById(R.id.ll_classify_info), row);
        Activity choose = Robolectric.buildActivity(screen, ScreenTests.awaitStarted(form, screen)).setup().get();
        for (String choice : choices) {
            FeedScreens.tap(choose, choice);
        }
        ScreenTests.await(choose::isFinishing);
    }

    /** A board with classified info: its form's choices (one, several, a place by levels) go with the thread and show on it. */
    @Test
    public void aClassifiedBoardsChoicesArePublishedWithTheThread() {
        ForumPublishActivity form = openForm("forum://forumpublish?fid=13&fname=二手闲置", "成色");
        pick(form, "成色", SingleSelectActivity.class, "九成新");
        pick(form, "交易方式", MultipleSelectActivity.class, "自提", "快递", "完成");
        pick(form, "所在区域", MultiLevelSelectActivity.class, "杭州", "西湖区");
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("自行车转让");
        ScreenTests.await(() -> firstEditText(form.findViewById(R.id.rv_add_content)) != null);
        firstEditText(form.findViewById(R.id.rv_add_content)).setText("骑了一年");
        ScreenTests.run(1000);
        form.findViewById(R.id.tv_forum_publish).performClick();
        ScreenTests.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity mine = Robolectric.buildActivity(MyForumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyForumActivity.class)).setup().get();
        ScreenTests.await(() -> shows(mine.getWindow().getDecorView(), "成色：九成新 交易方式：自提、快递 所在区域：杭州 西湖区"));
    }

    @Test
    public void aTitleTextAndPictureFromTheBottomBarPublishTheThread() throws Exception {
        ScreenTests.agreePrivacy();
        DeviceGallery.install("a.png");
        ForumPublishActivity form = openForm();
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("周末去爬山");
        ScreenTests.await(() -> firstEditText(form.findViewById(R.id.rv_add_content)) != null);
        EditText text = firstEditText(form.findViewById(R.id.rv_add_content));
        text.setText("有人一起吗");
        // the bottom bar's 图片 adds to the block being written
        text.requestFocus();
        pickThePicture(form);
        ScreenTests.run(1000); // the publish button takes no tap within 800 ms of the last one (FastClickUtils)
        form.findViewById(R.id.tv_forum_publish).performClick();
        // the thread goes once its picture is uploaded
        ScreenTests.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity mine = Robolectric.buildActivity(MyForumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyForumActivity.class)).setup().get();
        ScreenTests.await(() -> shows(mine.getWindow().getDecorView(), "周末去爬山")
                && mine.findViewById(R.id.rl_image) != null && mine.findViewById(R.id.rl_image).isShown());
    }

    /** The bottom bar's 图片 opens the album; the gallery's one picture is picked into the block. */
    private static void pickThePicture(ForumPublishActivity form) {
        ScreenTests.clearStarted(form);
        form.findViewById(R.id.img_photo).performClick();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, ScreenTests.awaitStarted(form, NewPhotoActivity.class)).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        ScreenTests.await(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.id_item_select).performClick();
        album.findViewById(R.id.btn_commit).performClick();
        RecyclerView pictures = form.findViewById(R.id.rv_add_content).findViewById(R.id.rv_image);
        ScreenTests.await(() -> pictures.getAdapter().getItemCount() == 2);
    }

    /** A picked picture alone is content: leaving the form asks whether to keep it as a draft. */
    @Test
    public void leavingAFormWithOnlyAPictureAsksToKeepTheDraft() throws Exception {
        ScreenTests.agreePrivacy();
        DeviceGallery.install("a.png");
        ForumPublishActivity form = openForm();
        ScreenTests.await(() -> firstEditText(form.findViewById(R.id.rv_add_content)) != null);
        firstEditText(form.findViewById(R.id.rv_add_content)).requestFocus();
        pickThePicture(form);

        form.onBackPressed();
        assertFalse(form.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否保存到草稿箱？"));
    }

    /** The emoji page on screen: its first emoji tapped. */
    public static void tapFirstEmoji(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView page = (GridView) pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performItemClick(page.getChildAt(0), 0, page.getItemIdAtPosition(0));
            }
        }
    }

    @Test
    public void anEmojiIsTypedAfterTheSystemRecreatesTheForm() {
        SelectTypeActivity select = Robolectric.buildActivity(SelectTypeActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://forumpublish", null)).setup().get();
        ActivityController<ForumPublishActivity> controller = Robolectric.buildActivity(ForumPublishActivity.class,
                ScreenTests.awaitStarted(select, ForumPublishActivity.class)).setup();
        ScreenTests.await(() -> shows(controller.get().getWindow().getDecorView(), "生活杂谈"));
        controller.get().findViewById(R.id.img_face).performClick();
        ScreenTests.run(300);
        // the screen turns with its emoji pages open: the system recreates it and them
        controller.recreate();
        ForumPublishActivity form = controller.get();
        ScreenTests.await(() -> firstEditText(form.findViewById(R.id.rv_add_content)) != null);
        EditText text = firstEditText(form.findViewById(R.id.rv_add_content));
        text.requestFocus();
        form.findViewById(R.id.img_face).performClick();
        ScreenTests.run(300);
        tapFirstEmoji(form.findViewById(R.id.emoji_viewpager));
        assertEquals("[s:1]", text.getText().toString());
    }

    @Test
    public void theLastEmojiOfAOnePageTypeIsTyped() {
        // the site shows each emoji type whole on one page, without a delete key
        MainTabActivity.EMOJI_TAB_CONTENT = 2;
        try {
            ForumPublishActivity form = openForm();
            ScreenTests.await(() -> firstEditText(form.findViewById(R.id.rv_add_content)) != null);
            EditText text = firstEditText(form.findViewById(R.id.rv_add_content));
            text.setText("[s:1]");
            text.setSelection(text.length());
            text.requestFocus();
            form.findViewById(R.id.img_face).performClick();
            ScreenTests.run(300);
            GridView page = (GridView) ((ViewGroup) form.findViewById(R.id.emoji_viewpager)).getChildAt(0);
            int last = page.getCount() - 1;
            page.performItemClick(null, last, page.getItemIdAtPosition(last));
            assertEquals("[s:1][s:24]", text.getText().toString());
        } finally {
            MainTabActivity.EMOJI_TAB_CONTENT = 0;
        }
    }

    @Test
    public void aFormWithoutTextIsRefused() {
        ForumPublishActivity form = openForm();
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("只有标题");
        // Tapped later in the test's clock than the other test's tap: the double-tap guard keeps
        // the time of the last tap across tests, and each test's clock starts at the same time.
        ScreenTests.run(2000);
        form.findViewById(R.id.tv_forum_publish).performClick();
        assertEquals("帖子内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
