// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): its log.
package com.hyphenate.util;

import android.util.Log;

public final class EMLog {

    private EMLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
