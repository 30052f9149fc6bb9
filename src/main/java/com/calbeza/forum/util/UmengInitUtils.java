package com.calbeza.forum.util;

import android.app.Application;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.umeng.message.PushAgent;

/**
 * The push service's settings: notifications on or off, and silent (no sound or vibration).
 */
public class UmengInitUtils {

    private static final String KEY_SILENT = "push_silent";

    public static PushAgent getmPushAgent(Application application) {
        return PushAgent.getInstance(application);
    }

    /**
     * Switches push notifications on or off; the choice is kept (SP "open_umeng_push") and the
     * notifications of incoming pushes follow it.
     */
    public static void enableNotification(boolean enable) {
        SpUtils.getInstance().putBoolean("open_umeng_push", enable);
    }

    /** Silent pushes play no sound and do not vibrate; the choice is kept. */
    public static void setSilent(boolean silent) {
        SpUtils.getInstance().putBoolean(KEY_SILENT, silent);
    }

    public static boolean isSilent() {
        return SpUtils.getInstance().getBoolean(KEY_SILENT, false);
    }
}
