/*
 * Checks the signature edit round trip under Robolectric against a fresh StubServer. The details
 * screen loads the user's data, and its signature row launches SignatureActivity with the current
 * text. Saving must then reach the server, the cached user entity in UserDataUtils and the details
 * screen that is still open. A newly opened details screen confirms that the server kept the
 * change. find searches the rendered view tree by exact text.
 */
package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Edit my profile: my details page opens the signature editor with my signature; saving
 * sends it to the server, keeps it for the user and the details page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {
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
     * The search is depth-first, and the first visible TextView whose text equals text exactly
     * wins; it returns null when none matches. isShown also requires every ancestor to be visible,
     * so text inside a hidden part never counts.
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

    @Test
    public void aNewSignatureIsSavedAndShown() {
        ScreenTests.login("13800000002", "123456");
        PersonDetailActivity details = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // The seeded signature 喜欢摄影和旅行 appearing shows that the profile has loaded.
        ScreenTests.await(() -> find(details.getWindow().getDecorView(), "喜欢摄影和旅行") != null);

        // Earlier launches are cleared so nextStarted returns the intent the click starts.
        ScreenTests.clearStarted(details);
        details.findViewById(R.id.signature_view).performClick();
        Intent edit = ScreenTests.nextStarted(details, SignatureActivity.class);
        assertNotNull(edit);
        // The editor is built from the captured intent, so it gets what the details screen passed,
        // here the prefilled signature.
        SignatureActivity editor = Robolectric.buildActivity(SignatureActivity.class, edit).setup().get();
        EditText text = editor.findViewById(R.id.edit_signature);
        assertEquals("喜欢摄影和旅行", text.getText().toString());
        text.setText("周末去爬山");
        editor.findViewById(R.id.btn_save).performClick();

        // The editor finishes after saving, so waiting on isFinishing orders the checks below
        // after the save.
        ScreenTests.await(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末去爬山", UserDataUtils.getInstance().getUserDataEntity().getSign());
        // The details screen, still open, picks up the new text without being rebuilt.
        ScreenTests.await(() -> find(details.getWindow().getDecorView(), "周末去爬山") != null);

        // the server keeps it: my details opened anew show it
        PersonDetailActivity reopened = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        ScreenTests.await(() -> find(reopened.getWindow().getDecorView(), "周末去爬山") != null);
    }
}
