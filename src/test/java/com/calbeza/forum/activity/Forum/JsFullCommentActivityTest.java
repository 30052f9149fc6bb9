/*
 * Opens JsFullCommentActivity with a ReplyConfig that allows attachments, picks the three gallery
 * pictures through NewPhotoActivity, then deletes two of them in quick succession. The picture
 * list must end with two rows: the add cell and the one remaining picture. Before each test, setUp
 * starts the stub server, agrees to privacy, logs in and installs three pictures in the device
 * gallery.
 */
package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.JsFullCommentActivity;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.wedgit.custom.ReplyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Reply to a thread in the full-screen comment editor (opened by a thread page's script with
 * pictures allowed): pictures are added from the gallery and taken off again with their delete
 * marks.
 */
@RunWith(RobolectricTestRunner.class)
public class JsFullCommentActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ScreenTests.agreePrivacy();
        ScreenTests.login("小明", "123456");
        DeviceGallery.install("a.png", "b.png", "c.png");
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void twoPicturesDeletedOneAfterTheOtherBothGo() {
        ReplyConfig config = new ReplyConfig();
        config.attach = 1;
        config.attach_options = "{\"uploadNum\":9,\"picFormat\":1}";
        // The config goes in as the "config" extra of the intent that starts the editor.
        JsFullCommentActivity editor = Robolectric.buildActivity(JsFullCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JsFullCommentActivity.class).putExtra("config", config)).setup().get();
        RecyclerView pictures = editor.findViewById(R.id.rv_image);
        // the add cell opens the gallery, where the three pictures are picked
        pictures.getChildAt(0).findViewById(R.id.item_image).performClick();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        GridView grid = album.findViewById(R.id.id_gridView);
        // The grid shows four cells; the pictures are cells 1 to 3, so cell 0 is never selected.
        ScreenTests.await(() -> grid.getChildCount() == 4);
        for (int cell = 1; cell <= 3; cell++) {
            grid.getChildAt(cell).findViewById(R.id.id_item_select).performClick();
        }
        WalletTest.tap(album.findViewById(R.id.btn_commit));
        // Four rows: the add cell and the three chosen pictures.
        ScreenTests.await(() -> pictures.getChildCount() == 4);
        // the second and the third picture are deleted in quick succession
        pictures.getChildAt(1).findViewById(R.id.icon_pic_del).performClick();
        // No clock time passes between the two taps, so the second tap lands while the first
        // deletion is still being processed.
        pictures.getChildAt(2).findViewById(R.id.icon_pic_del).performClick();
        ScreenTests.run(1000);
        // Four rows minus the two deleted pictures leaves two.
        assertEquals(2, pictures.getChildCount());
    }
}
