/*
 * Checks QfImage.loadImage's fallbacks on an ImageView. With a URL the placeholder is set at once;
 * with an empty URL the error image is shown instead. Each case is asserted by identity with the
 * given drawable.
 */
package com.quadalio.qfimage;

import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QfImageTest {

    @Test
    public void placeholderShowsWhileLoadingAndErrorImageForNoUrl() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable waiting = new ColorDrawable(Color.GRAY);
        ColorDrawable failed = new ColorDrawable(Color.RED);

        // the view is not laid out, so the load waits for a size and only the placeholder shows
        QfImage.INSTANCE.loadImage(view, "https://images.invalid/a.png",
                ImageOptions.placeholder(waiting).errorImage(failed).centerCrop().build());
        assertSame(waiting, view.getDrawable());

        // An empty URL is expected to skip loading and show the error drawable at once, without
        // idling the looper.
        QfImage.INSTANCE.loadImage(view, "", ImageOptions.placeholder(waiting).errorImage(failed).build());
        assertSame(failed, view.getDrawable());
    }
}
