/*
 * Writes three bytes to a picture under external storage and calls IntentUtils.viewImage. It then
 * takes the started intent from the application's shadow and checks for a VIEW action with a
 * content link. Reading that link through the content resolver must return the same bytes, which
 * shows the link points at the saved file and can be read.
 */
package com.calbeza.forum.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * A saved picture opens in the system's viewer, handed over as a link the viewer may read.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {

    @After
    public void tearDown() {
        ScreenTests.reset();
    }

    @Test
    public void aSavedPictureGoesToTheViewerAsAReadableContentLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/forum/QR_CODE1.jpg");
        // The folders under external storage may not exist yet, and the write below needs them.
        picture.getParentFile().mkdirs();
        byte[] bytes = {1, 2, 3};
        Files.write(picture.toPath(), bytes);

        // The intent is started from the application, so it is read from the application's shadow.
        IntentUtils.viewImage(app, picture.getAbsolutePath());
        Intent view = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A content link rather than a file path hands the picture over through the content
        // resolver.
        assertEquals("content", view.getData().getScheme());
        // Try-with-resources closes the stream. Equal bytes show the link resolves to this very
        // file.
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
