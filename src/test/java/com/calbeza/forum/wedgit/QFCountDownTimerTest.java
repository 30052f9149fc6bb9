/*
 * Runs a QFCountDownTimer of 3000 ms in 1000 ms steps on Robolectric's main looper, moving the
 * clock forward by hand with idleFor and recording each callback. The first run lets the timer
 * finish. The second starts the same instance again and cancels it partway through.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The countdown ticks once a second with the time left, from the start on, then finishes; a
 * cancelled countdown stays silent.
 */
@RunWith(RobolectricTestRunner.class)
public class QFCountDownTimerTest {

    @Test
    public void ticksEverySecondThenFinishesUnlessCancelled() {
        final List<String> events = new ArrayList<>();
        QFCountDownTimer timer = new QFCountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so a remaining time just under 3000 ms is reported as 3.
                events.add("tick " + (int) Math.ceil(millisUntilFinished / 1000f));
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };
        timer.start();
        // 3500 ms covers the full 3000 ms plus room for the last tick and onFinish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("[tick 3, tick 2, tick 1, finish]", events.toString());

        events.clear();
        // The same instance can be started again after it has finished.
        timer.start();
        // 1500 ms allows only the ticks at 0 and 1000 ms; after cancel, another 3000 ms brings
        // neither a tick nor onFinish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("[tick 3, tick 2]", events.toString());
    }
}
