/*
 * Runs EasyCountDownTextureView on Robolectric's paused main looper and advances the clock to
 * drive its ticks. A recording listener logs the lifecycle callbacks in order, so each test can
 * compare the full event list.
 */
package com.qianfanyun.qfui.countdown;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EasyCountDownTextureViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each callback is recorded by name, so order and absence can be checked together.
     */
    private static EasyCountDownTextureView.EasyCountDownListener recorder(final List<String> events) {
        return new EasyCountDownTextureView.EasyCountDownListener() {
            @Override
            public void onCountDownStart() {
                events.add("start");
            }

            @Override
            public void onCountDownStop(long lasTime) {
                events.add("stop");
            }

            @Override
            public void onCountDownCompleted() {
                events.add("completed");
            }

            @Override
            public void onCountDownTimeError() {
                events.add("error");
            }
        };
    }

    @Test
    public void countsDownOnceASecondToCompletion() {
        List<String> events = new ArrayList<>();
        EasyCountDownTextureView view = new EasyCountDownTextureView(context);
        // 3,661,000 ms is 1 h 1 min 1 s, shown as 01:01:01 once the looper first runs.
        view.setTime(3661_000L);
        view.setEasyCountDownListener(recorder(events));

        ShadowLooper.idleMainLooper();
        assertEquals("01:01:01", view.text());
        // After 61 more seconds, 3600 s remain, so the text reads 01:00:00.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("01:00:00", view.text());
        // a second past the end: the last tick falls on the end itself, later if the clock moved between ticks
        ShadowLooper.idleMainLooper(3601, TimeUnit.SECONDS);

        // A countdown that runs to its end reports only start and completed, never stop.
        assertEquals(List.of("start", "completed"), events);
        assertEquals("00:00:00", view.text());
    }

    @Test
    public void aTimeAlreadyOverIsAnError() {
        List<String> events = new ArrayList<>();
        EasyCountDownTextureView view = new EasyCountDownTextureView(context);
        // A negative time triggers only the error callback; start is never reported.
        view.setTime(-5L);
        view.setEasyCountDownListener(recorder(events));

        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error"), events);
    }
}
