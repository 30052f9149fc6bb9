/*
 * Checks Utils.getIntent and Utils.jumpIntent, the app's link router, on the Robolectric
 * application without building screens. target builds a link on Utils.getScheme() and reports the
 * class name of the resulting intent's component, or null. The tests cover plain hosts, hosts
 * whose screen depends on the query, query values carried over as extras, web links and other
 * schemes, and the need_login path that returns JUMP_NEED_LOGIN and starts LoginActivity.
 */
package com.calbeza.forum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.SettingActivity;
import com.calbeza.forum.activity.Chat.GroupsActivity;
import com.calbeza.forum.activity.Chat.NewGroupActivity;
import com.calbeza.forum.activity.Forum.ForumPublishSelectActivity;
import com.calbeza.forum.activity.Forum.SelectTypeActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.My.AuthApplyListActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.My.MyActivity;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.My.myforums.MyForumActivity;
import com.calbeza.forum.activity.My.mypai.MyPaiActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.Pai.PaiFriendActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.Setting.SettingEMChatActivity;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The link router: each host of the app's scheme opens its screen, web links open the in-app web
 * view, other schemes go to the system, and a link that needs login sends a signed-out user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Null covers both cases: no intent, and an intent without a component. So the assertNull for
     * an unknown host holds either way.
     */
    private String target(String path) {
        Intent intent = Utils.getIntent(app, Utils.getScheme() + "://" + path, null);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void schemeHostsOpenTheirScreens() {
        // Query parameters such as tid do not change which screen these hosts open.
        assertEquals(SystemPostActivity.class.getName(), target("thread?tid=12"));
        assertEquals(PersonHomeActivity.class.getName(), target("user/?uid=3"));
        assertEquals(SystemWebviewActivity.class.getName(), target("webview?url=x"));
        assertEquals(SettingActivity.class.getName(), target("setting"));
        assertEquals(GroupsActivity.class.getName(), target("grouplist"));
        assertEquals(NewGroupActivity.class.getName(), target("newgroup"));
        assertEquals(SettingEMChatActivity.class.getName(), target("chatsetting"));
        assertEquals(PaiFriendActivity.class.getName(), target("friend"));
        assertEquals(EditPersonInfoActivity.class.getName(), target("editfriendinfo"));
        assertEquals(AuthApplyListActivity.class.getName(), target("authcenter"));
        assertEquals(ForumPublishSelectActivity.class.getName(), target("forumpublishselect"));
        assertEquals(PaiPublishActivity.class.getName(), target("paipublish"));
        assertNull(target("nosuchhost"));
    }

    @Test
    public void myLinksOpenTheListTheirTypeNamesAndTheWallet() {
        assertEquals(MyForumActivity.class.getName(), target("my?type=thread"));
        assertEquals(MyPaiActivity.class.getName(), target("my?type=pai"));
        assertEquals(MyDraftActivity.class.getName(), target("my?type=draft"));
        // my picks its list by type, and with no type it opens MyActivity.
        assertEquals(MyActivity.class.getName(), target("my"));
        assertEquals(MyWalletDetailActivity.class.getName(), target("wallet"));
    }

    @Test
    public void publishLinksPickTheStepTheirParametersNeed() {
        assertEquals(ForumPublishSelectActivity.class.getName(), target("forumpublish"));
        // The same host goes to SelectTypeActivity once a fid is given.
        assertEquals(SelectTypeActivity.class.getName(), target("forumpublish?fid=5"));
        Intent video = Utils.getIntent(app, Utils.getScheme() + "://paipublishvideo", null);
        // The default false means the extra must be present and true for this to pass.
        assertTrue(video.getBooleanExtra(StaticUtil.PaiPublishActivity.NEED_START_PHOTO_SELECT_ACTIVITY, false));
    }

    @Test
    public void videoLinkHandsTheVideoToStartAt() {
        Intent video = Utils.getIntent(app, Utils.getScheme() + "://video?first_target_id=5&first_target_type=2", null);
        // first_target_id stays a string extra while first_target_type arrives as an int. The
        // expected 2 differs from the default 0, so a missing extra fails.
        assertEquals("5", video.getStringExtra("first_target_id"));
        assertEquals(2, video.getIntExtra("first_target_type", 0));
    }

    @Test
    public void webLinksOpenTheWebViewAndOtherSchemesTheSystem() {
        Intent web = Utils.getIntent(app, "https://example.org/page?a=1", null);
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The whole web link, query included, is passed on as the "url" extra.
        assertEquals("https://example.org/page?a=1", web.getStringExtra("url"));

        Intent tel = Utils.getIntent(app, "tel:10086", null);
        // Another scheme gets an implicit ACTION_VIEW intent with the link as its data, so the
        // system picks the handler.
        assertNull(tel.getComponent());
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals(Uri.parse("tel:10086"), tel.getData());
    }

    @Test
    public void linkThatNeedsLoginOpensLoginWhenSignedOut() {
        // need_login=true with no user logged in: the call returns JUMP_NEED_LOGIN and starts
        // LoginActivity instead of the setting screen.
        int result = Utils.jumpIntent(app, Utils.getScheme() + "://setting?need_login=true", false);
        assertEquals(Utils.JUMP_NEED_LOGIN, result);
        // getNextStartedActivity consumes the intent, so the later read below sees the web screen,
        // not the login screen.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // A web link needs no login and returns JUMP_SUCCESS.
        assertEquals(Utils.JUMP_SUCCESS, Utils.jumpIntent(app, "https://example.org", false));
        assertEquals(SystemWebviewActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
