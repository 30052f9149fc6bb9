package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Edit my dating profile: the link forum://editfriendinfo opens my dating profile with the
 * server's values; the declaration is written on its own page and comes back to the profile; a
 * profile without a photo is not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPersonInfoActivityTest {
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

    @Test
    public void theDeclarationComesBackAndAProfileWithoutPhotoIsNotSaved() {
        ScreenTests.login("13800000002", "123456");
        EditPersonInfoActivity profile = Robolectric.buildActivity(EditPersonInfoActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://editfriendinfo", null)).setup().get();
        TextView declaration = profile.findViewById(R.id.tv_description_content);
        TextView job = profile.findViewById(R.id.tv_profession);
        // The profession shows the server's values have arrived; the declaration is empty then, so
        // any later text there can only come from the declaration page.
        ScreenTests.await(() -> "工程师".contentEquals(job.getText()));
        assertTrue(job.isShown());
        assertEquals("", declaration.getText().toString());

        ScreenTests.clearStarted(profile);
        profile.findViewById(R.id.rl_declaration).performClick();
        Intent write = ScreenTests.nextStarted(profile, DeclarationActivity.class);
        assertNotNull(write);
        // Built from the captured intent, so what the profile passed along reaches the declaration
        // page.
        DeclarationActivity page = Robolectric.buildActivity(DeclarationActivity.class, write).setup().get();
        ((EditText) page.findViewById(R.id.et_declaration)).setText("想认识爱运动的朋友");
        page.findViewById(R.id.rl_finish).performClick();
        // The text lands in the profile's view without rebuilding the profile, after a short fixed
        // wait.
        ScreenTests.run(300);
        assertEquals("想认识爱运动的朋友", declaration.getText().toString());

        profile.findViewById(R.id.ll_save).performClick();
        // Checked right after the click with no wait, so the refusal must come at once.
        assertEquals("交友照片没有上传哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }
}
