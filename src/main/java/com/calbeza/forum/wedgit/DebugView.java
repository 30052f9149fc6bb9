/*
 * Checks the FLAG_DEBUGGABLE bit of the current Application's info, and returns false when
 * ApplicationUtils has no Application.
 */
package com.calbeza.forum.wedgit;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.miterix.utilslibrary.ApplicationUtils;

/**
 * Says whether the debug tools (debug log, debug menu) are switched on: they are in a debuggable
 * build of the app.
 */
public class DebugView {

    public static boolean shouldOpenDebug() {
        Application app = ApplicationUtils.getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
