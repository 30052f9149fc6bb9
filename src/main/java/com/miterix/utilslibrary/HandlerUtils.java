/*
 * Lazily creates a single Handler bound to the main looper.
 */
package com.miterix.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread for the whole app.
 */
public class HandlerUtils {
    private static volatile Handler handler;

    private HandlerUtils() {
    }

    public static Handler getInstance() {
        // Double-checked locking; the volatile field makes the fully built handler visible to
        // other threads.
        if (handler == null) {
            synchronized (HandlerUtils.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
