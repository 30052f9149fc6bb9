/*
 * Debounces clicks across the whole app with a single shared timestamp, guarded by the class lock.
 */
package com.miterix.utilslibrary;

import android.os.SystemClock;

/**
 * Tells a second click that comes too soon after the previous accepted one.
 */
public class FastClickUtils {
    private static final long DEFAULT_INTERVAL = 800;
    /**
     * 0 means no click has been accepted yet. It is shared by every caller, so a click on one
     * button also blocks another within the interval.
     */
    private static long lastClickTime;

    private FastClickUtils() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * True when less than {@code interval} ms passed since the last click that was not too fast;
     * otherwise this click becomes the last one.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // With 800 ms, clicks at 1000 and 1700 give false and then true, and a click at 1900 gives
        // false because the last accepted click is still 1000.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
