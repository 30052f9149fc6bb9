/*
 * Must run before the first WebView is created in the process, since the data directory cannot be
 * changed after that; in the main process it does nothing.
 */
package com.miterix.qfwebview;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

public class InitSystemWebViewUtils {

    private InitSystemWebViewUtils() {
    }

    /**
     * From Android 9 two processes may not share a WebView data folder: a process other than the
     * main one gets its own, named after it.
     */
    public static void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from Android P on, which the check above
            // guarantees.
            String processName = Application.getProcessName();
            // The main process is named after the package, so it keeps the unsuffixed directory.
            if (processName != null && !processName.equals(context.getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
