/*
 * Robolectric tests for creating a group and resubmitting a rejected one against a StubServer
 * started per test. openNewGroup agrees to privacy, logs in, and follows the newgroup scheme route
 * from ChatHomeActivity into a built NewGroupActivity. pickAvatar writes a real PNG to a temp
 * file, puts it as the only entry in the PictureSelector singleton and commits it, which triggers
 * the upload the tests wait for. The create test checks the created group's name and cover in a
 * fresh MyGroupActivity. The validation test commits with one more field filled each time. The
 * rejection test renames and re-avatars a seeded group, then runs the upload service by hand.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.MyGroupAdapter;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.Utils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Create a group: the message page's "创建群组" entry (route newgroup) opens NewGroupActivity;
 * a name, a description and a picked avatar (uploaded) make the group, which then shows among
 * the user's groups; a missing field is named. A group the site rejected (my groups → its review
 * page) is renamed, given an avatar and sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGroupTest {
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
     * Builds ChatHomeActivity only to have a context for the route jump. It then builds the
     * NewGroupActivity intent that the jump recorded.
     */
    private NewGroupActivity openNewGroup() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(home);
        // The route is prefixed with Utils.getScheme(), so the test follows whatever scheme the
        // app is configured with.
        Utils.jumpIntent(home, Utils.getScheme() + "://newgroup?need_login=true", true);
        Intent next = ScreenTests.nextStarted(home, NewGroupActivity.class);
        assertNotNull(next);
        return Robolectric.buildActivity(NewGroupActivity.class, next).setup().get();
    }

    /** The album hands back a new picture, which goes up to the storage as the avatar. */
    private static FileEntity pickAvatar() throws Exception {
        // Writes a real 64×64 RGB PNG, so the upload sends an actual image file rather than an
        // empty one.
        File picture = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        FileEntity chosen = new FileEntity();
        chosen.setPath(picture.getAbsolutePath());
        chosen.setCropPath(picture.getAbsolutePath());
        // The selector is a shared singleton, so it is cleared first. Otherwise a file left from
        // an earlier pick would be committed with this one.
        PictureSelector.getInstance().selectFiles.clear();
        PictureSelector.getInstance().selectFiles.add(chosen);
        // Committing hands the selection to the waiting screen the same way the album would, so
        // NewPhotoActivity itself is never built.
        PictureSelector.getInstance().commitAndCallBack();
        // The entity is returned so callers can read getFileResponse once the upload has filled
        // it.
        return chosen;
    }

    @Test
    public void aNamedDescribedGroupWithAnAvatarIsCreated() throws Exception {
        NewGroupActivity page = openNewGroup();
        ((EditText) page.findViewById(R.id.et_group_name)).setText("周末摄影群");
        ((EditText) page.findViewById(R.id.et_group_description)).setText("一起出去拍照");

        ScreenTests.clearStarted(page);
        page.findViewById(R.id.iv_group_avatar).performClick();
        // The avatar click only has to record the album intent. The result is then supplied by
        // pickAvatar.
        assertNotNull(ScreenTests.nextStarted(page, NewPhotoActivity.class));
        FileEntity avatar = pickAvatar();
        // The picked picture is uploaded, then shown as the avatar.
        ScreenTests.await(() -> !SpUtils.getInstance().getString("tempGroupAvatar", "").isEmpty());

        // Committing happens only after the uploaded avatar key is stored; without it the page
        // refuses with the missing-avatar toast.
        page.findViewById(R.id.btn_commit).performClick();
        ChatScreens.awaitDialog("你创建的群已提交后台审核，请耐心等待");

        // A fresh MyGroupActivity loads the list from the server, so finding the name proves the
        // group was created there.
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        ChatScreens.awaitText(() -> groups.findViewById(R.id.recyclerView), "周末摄影群");
        // The group was made with the uploaded picture (its key), not the default avatar.
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // Takes the first row, so the new group is expected to be listed first among the user's
        // groups.
        MyGroupEntity.MyGroupList.MyGroupData made = ((MyGroupAdapter) list.getAdapter()).getDatas().get(0);
        assertEquals("周末摄影群", made.getName());
        // The cover must equal HOST + "files/" + the uploaded file's name, which ties the group to
        // this upload and not to a default image.
        assertEquals(StubServer.HOST + "files/" + avatar.getFileResponse().name, made.getCover());
    }

    @Test
    public void eachMissingFieldIsNamed() {
        NewGroupActivity page = openNewGroup();
        // Commits three times with one more field filled each time. The toasts name the missing
        // field in the order name, description, avatar.
        page.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_group_name)).setText("周末摄影群");
        page.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入群描述", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_group_description)).setText("一起出去拍照");
        page.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择群头像", ShadowToast.getTextOfLatestToast());
        // After each refusal the page stays open.
        assertTrue(!page.isFinishing());
    }

    @Test
    public void aRejectedGroupIsRenamedAndSentAgain() throws Exception {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // The seeded rejected group must appear before its row can be tapped.
        ChatScreens.awaitText(() -> groups.findViewById(R.id.recyclerView), "违禁词交易群");
        ChatScreens.tap(groups.findViewById(R.id.recyclerView), "违禁词交易群");
        // ChatScreens.started supplies the GroupsPendActivity intent recorded by the row tap,
        // which is then built as the review page.
        GroupsPendActivity page = Robolectric.buildActivity(GroupsPendActivity.class, ChatScreens.started(groups, GroupsPendActivity.class)).setup().get();
        ChatScreens.awaitText(() -> page.findViewById(R.id.tv_reason), "群名称含有违禁词，请修改后重新提交");

        page.findViewById(R.id.ll_group_name).performClick();
        Intent rename = ChatScreens.started(page, GroupNameActivity.class);
        GroupNameActivity name = Robolectric.buildActivity(GroupNameActivity.class, rename).setup().get();
        ((EditText) name.findViewById(R.id.et_group_name)).setText("二手闲置群");
        name.findViewById(R.id.btn_sure).performClick();
        // Robolectric does not deliver activity results by itself. This passes the name page's
        // result code and intent back to the review page as its result for the rename request.
        shadowOf(page).receiveResult(rename, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        page.findViewById(R.id.iv_group_avatar).performClick();
        FileEntity avatar = pickAvatar();
        // The wait ends only once the upload response is set on the picked file, so the recommit
        // below carries the new avatar.
        ScreenTests.await(() -> avatar.getFileResponse() != null);

        page.findViewById(R.id.btn_recommit).performClick();
        ChatScreens.tap(ChatScreens.awaitDialog("确定要重新提交审核？").getWindow().getDecorView(), "确定");
        // Confirming starts UpLoadService, which Robolectric only records. The test takes that
        // intent and runs the service's handler itself.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(UpLoadService.class, upload).create().handleIntent();
        ChatScreens.awaitDialog("你创建的群已提交后台审核，请耐心等待");
        MyGroupActivity again = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // A fresh list showing the new name confirms the server stored the rename.
        ChatScreens.awaitText(() -> again.findViewById(R.id.recyclerView), "二手闲置群");
    }
}
