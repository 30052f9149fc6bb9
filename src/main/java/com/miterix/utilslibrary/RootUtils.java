/*
 * Guesses whether the device is rooted from two signals, the build tags and an su binary at fixed
 * paths, and returns at the first hit.
 */
package com.miterix.utilslibrary;

import android.os.Build;

import java.io.File;

public class RootUtils {
    /**
     * Checked in order with File.exists; a binary at any other path is not found.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    private RootUtils() {
    }

    /**
     * True when the system is built with test keys or an su binary is present.
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
