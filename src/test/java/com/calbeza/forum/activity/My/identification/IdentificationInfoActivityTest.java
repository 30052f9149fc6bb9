/*
 * Walks identity verification from the details screen through the form, the face capture and the
 * result page, against a fresh StubServer. The form validates locally, showing a toast and sending
 * nothing, until a name and an 18-character ID number are present. A valid submit first checks
 * with the server and leaves the button text unchanged. Only with storage, camera and audio
 * permissions granted does the next click start MyFaceRecognitionActivity. The capture screen is
 * paused, stopped and resumed before filming, to check that the take starts on the tap.
 */
package com.calbeza.forum.activity.My.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonDetailActivity;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Verify my identity: from my details, a user who never verified opens the identity form;
 * the name and an 18-character ID number are checked before the server is asked; then the
 * submit button opens the face capture (left and reopened before filming), whose clip goes to the
 * server with the details, and the result page shows them under review.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ScreenTests.agreePrivacy(); // the app's folders, where the face clip is recorded
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void myDetailsSubmittedAreUnderReview() {
        ScreenTests.login("13800000002", "123456");
        PersonDetailActivity details = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // This lets the details screen finish loading before auth_view is clicked.
        ScreenTests.run(1500);
        ScreenTests.clearStarted(details);
        details.findViewById(R.id.auth_view).performClick();
        Intent open = ScreenTests.nextStarted(details, IdentificationInfoActivity.class);
        assertNotNull(open);

        IdentificationInfoActivity form = Robolectric.buildActivity(IdentificationInfoActivity.class, open).setup().get();
        TextView button = form.findViewById(R.id.bt_identification);
        // On an empty form the name is checked first, so its toast comes before any ID check.
        button.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name_identification)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_idcard_identification)).setText("33010619950520");
        button.performClick();
        // A 14-character number fails the length rule before the server is asked.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_idcard_identification)).setText("330106199505201234");
        button.performClick();
        // This gives the server check time to return; the unchanged button text shows the form has
        // not moved on.
        ScreenTests.run(2000);
        assertEquals("提交认证信息", button.getText().toString());
        ScreenTests.clearStarted(form);
        // The permissions are granted only now, so the earlier click ran without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        button.performClick();
        Intent capture = ScreenTests.nextStarted(form, MyFaceRecognitionActivity.class);
        assertNotNull(capture);

        ActivityController<MyFaceRecognitionActivity> capturing = Robolectric.buildActivity(MyFaceRecognitionActivity.class, capture).setup();
        capturing.pause().stop().restart().start().resume(); // the user leaves and comes back before filming
        MyFaceRecognitionActivity face = capturing.get();
        TextView shoot = face.findViewById(R.id.bt_face);
        // The shoot button becomes enabled only once the capture screen is ready again after
        // resuming.
        ScreenTests.await(shoot::isEnabled);
        shoot.performClick();
        ScreenTests.run(500);
        assertEquals("提交3s", shoot.getText().toString()); // the take starts at the tap, not while the screen was away
        // The wait lasts until the countdown ends and the button reads 提交 again and can be tapped.
        ScreenTests.await(() -> shoot.isEnabled() && "提交".contentEquals(shoot.getText()));
        shoot.performClick();
        // The second tap sends the clip with the details and moves on to
        // IdentificationFinishActivity.
        assertNotNull(ScreenTests.awaitStarted(face, IdentificationFinishActivity.class));

        // Built without an intent, the result screen must fetch the verification state from the
        // server.
        VerifiedResultActivity result = Robolectric.buildActivity(VerifiedResultActivity.class).setup().get();
        ScreenTests.await(() -> "实名认证审核中".contentEquals(((TextView) result.findViewById(R.id.result_verified_result)).getText()));
    }
}
