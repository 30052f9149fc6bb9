/*
 * Makes SystemClock.sleep block a background thread for real time, so the clock keeps its own pace
 * while the thread waits; on the main thread the call goes to the paused clock, which moves the
 * clock forward by the sleep instead.
 */
package com.calbeza.forum.launch;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The device's clock, in the start: SystemClock.sleep on a thread of the app's own puts that thread to sleep while the
 * clock runs on, as on a device (Robolectric's moves the clock on at once, so a thread that sleeps in a loop would race
 * it ahead); on the main thread, which the start's looper drives, the clock moves on as before.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class Clock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long ms) {
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(ms);
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set so the caller can still see that the sleep was cut
            // short.
            Thread.currentThread().interrupt();
        }
    }
}
