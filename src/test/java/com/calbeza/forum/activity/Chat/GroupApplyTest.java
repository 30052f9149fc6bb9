/*
 * Covers the approval flow for group 1 against the StubServer. ApplyAddGroupActivity is opened
 * directly with the group id and the tips to show, and AddGroupCheckActivity is opened by apply
 * id. The first test must keep its steps in order: the applicant leaves the group, sends a reason
 * and logs out, and only then does the owner log in to review and agree. The second test checks
 * the two refusals a member meets: an empty reason, caught on the page, and the server's answer
 * that they are already in the group.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.ChatService;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Join a group that needs approval: a user asks to join with a reason
 * (ApplyAddGroupActivity), the group's owner opens the request (AddGroupCheckActivity) and agrees;
 * the notices screen hears the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupApplyTest {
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

    private ApplyAddGroupActivity openApply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAddGroupActivity.class)
                .putExtra("add_gid", 1).putExtra("add_tips", "请写明来意");
        return Robolectric.buildActivity(ApplyAddGroupActivity.class, intent).setup().get();
    }

    @Test
    public void anApplicationIsSentAndTheOwnerAgrees() throws Exception {
        ScreenTests.login("13800000003", "123456");
        // 小红 leaves the seeded group first, so she has to ask to come back.
        assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(ChatService.class).quitGroup(1).execute().body().getRet());

        ApplyAddGroupActivity apply = openApply();
        assertEquals("请写明来意", ((TextView) apply.findViewById(R.id.tv_tips)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_reason)).setText("我是本地人");
        apply.findViewById(R.id.btn_commit).performClick();
        // The page closes itself once the application has been accepted.
        ScreenTests.await(apply::isFinishing);

        ScreenTests.logout();
        ScreenTests.login("13800000001", "admin123");
        // Looks the request up as apply id 1, the first application recorded by a freshly started
        // server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGroupCheckActivity.class).putExtra("APPLY_ID", 1);
        AddGroupCheckActivity check = Robolectric.buildActivity(AddGroupCheckActivity.class, intent).setup().get();
        // Waits for the request to load, then checks the reason, the applicant's name and the
        // group name it shows.
        ScreenTests.await(() -> "我是本地人".contentEquals(((TextView) check.findViewById(R.id.tv_apply_reason)).getText()));
        assertEquals("小红", ((TextView) check.findViewById(R.id.tv_apply_name)).getText().toString());
        assertEquals("本地交流群", ((TextView) check.findViewById(R.id.tv_group_name)).getText().toString());

        check.findViewById(R.id.btn_agree).performClick();
        // Agreeing hides the check area and sets RESULT_OK with the apply id and STATUS_AGREE, the
        // answer the notices screen is given.
        ScreenTests.await(() -> check.findViewById(R.id.ll_check).getVisibility() != View.VISIBLE);
        Intent result = Shadows.shadowOf(check).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(check).getResultCode());
        assertEquals(1, result.getIntExtra("APPLY_ID", 0));
        assertEquals(AddGroupCheckActivity.STATUS_AGREE, result.getIntExtra("STATUS", 0));
    }

    @Test
    public void aMemberCannotApplyAndAnEmptyReasonIsRefused() {
        ScreenTests.login("13800000002", "123456");
        ApplyAddGroupActivity apply = openApply();
        apply.findViewById(R.id.btn_commit).performClick();
        // An empty reason is refused at once with a toast, before any request is sent.
        assertEquals("请填写申请理由", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.et_reason)).setText("再申请一次");
        apply.findViewById(R.id.btn_commit).performClick();
        // With a reason given, the server refuses user 2 as already a member. The page shows that
        // toast and stays open.
        ScreenTests.await(() -> "你已在该群中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(apply.isFinishing());
    }
}
