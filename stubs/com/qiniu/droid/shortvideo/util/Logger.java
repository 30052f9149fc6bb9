// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): its log.
package com.qiniu.droid.shortvideo.util;

import android.util.Log;

public final class Logger {

    public static final Logger logger = new Logger();

    private Logger() {
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
