/*
 * Attaches a listener that records every reported state, then mixes taps with the two setters and
 * checks that only the taps reach the listener.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap flips the switch and reports the new state; setting it from code reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ToggleButtonTest {

    @Test
    public void tapsFlipAndReportWhileSettersStaySilent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToggleButton toggle = new ToggleButton(activity);
        final List<Boolean> reported = new ArrayList<>();
        toggle.setOnToggleChanged(reported::add);

        // The first tap afterwards reports false, so the switch is on after this call even though
        // the argument is false.
        toggle.setToggleOn(false);
        toggle.performClick();
        toggle.performClick();
        // Sets the switch on without reporting it, so the tap that follows reports false.
        toggle.setToggle(true, false);
        toggle.performClick();
        assertEquals("[false, true, false]", reported.toString());
    }
}
