/*
 * Gives FlowTagLayout six strings and a converter that adds "#" to the shown text, then measures
 * it at an exact width of 120 with unbounded height and lays it out. The checks show that the
 * converter sets only what each label displays, while the click listener gets the original string
 * and its index. They also show that labels wrap onto a new row instead of running past the right
 * edge.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The label rows show each label's text, wrap when a row is full, and report the label tapped with
 * its data and position.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowTagLayoutTest {

    @Test
    public void wrapsLabelsAndReportsTheOneTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTagLayout layout = new FlowTagLayout(activity);
        // The converter receives the label view, its position and its data and returns the text to
        // show, so child 2 shows "#招聘".
        layout.setLabels(Arrays.asList("手机", "二手房出售", "招聘", "宠物领养", "本地美食推荐", "租房"),
                (label, position, data) -> "#" + data);
        final AtomicReference<String> tapped = new AtomicReference<>();
        layout.setOnLabelClickListener((label, data, position) -> tapped.set(data + "@" + position));

        // The exact width of 120 forces wrapping; the unspecified height lets the layout grow to
        // as many rows as it needs.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 120, layout.getMeasuredHeight());

        assertEquals(6, layout.getChildCount());
        assertEquals("#招聘", ((TextView) layout.getChildAt(2)).getText().toString());
        View last = layout.getChildAt(5);
        // The last label sits lower than the first, so at least one wrap took place.
        assertTrue(last.getTop() > layout.getChildAt(0).getTop());
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Every child either ends within 120 or starts at left 0, so a label wider than a row
            // still gets a row of its own.
            assertTrue(layout.getChildAt(i).getRight() <= 120 || layout.getChildAt(i).getLeft() == 0);
        }
        layout.getChildAt(3).performClick();
        // The data passed is the raw list element, without the "#" added for display.
        assertEquals("宠物领养@3", tapped.get());
    }
}
