/*
 * Drives the nearby filter dialog inside a Robolectric activity: it picks male and one day,
 * cancels, reopens the dialog, and then confirms, checking that the cancelled picks neither stay
 * highlighted nor reach the listener.
 */
package com.calbeza.forum.wedgit.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.calbeza.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby filter dialog shows and reports the committed choices after a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyDialogTest {

    @Test
    public void aCancelledChoiceIsNeitherShownNorReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each report is stored as a sex, time, age triple so the test can count reports and read
        // their values.
        final List<int[]> reported = new ArrayList<>();
        NearbyDialog dialog = new NearbyDialog(activity);
        dialog.setOnScreenChangedListener((sex, time, age) -> reported.add(new int[]{sex, time, age}));

        dialog.show();
        dialog.findViewById(R.id.lin_male).performClick();
        dialog.findViewById(R.id.lin_1_day).performClick();
        dialog.findViewById(R.id.lin_cancel).performClick();
        dialog.show();
        // Both all entries carrying this colour shows the defaults survived the cancel.
        int highlight = activity.getResources().getColor(R.color.color_15bfff);
        assertEquals(highlight, ((TextView) dialog.findViewById(R.id.tx_all)).getCurrentTextColor());
        assertEquals(highlight, ((TextView) dialog.findViewById(R.id.tx_all_time)).getCurrentTextColor());
        dialog.findViewById(R.id.lin_confirm).performClick();

        // Only the confirm fires the listener, once, with zero for sex and time; age is not
        // checked.
        assertEquals(1, reported.size());
        assertEquals(0, reported.get(0)[0]);
        assertEquals(0, reported.get(0)[1]);
    }
}
