/*
 * Both branches return a new dialog that is not yet shown; callers set it up and show it.
 * isHuaweiM is true only when the manufacturer matches case-insensitively and the SDK level is
 * exactly 23.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

/**
 * Hands out the progress dialog for a context: the framework ProgressDialog on Huawei devices of
 * Android 6 (isHuaweiM), the app's BaseProgressDialog elsewhere.
 */
public class BaseProgressDialogFactory {

    public static ProgressDialog getProgressDialog(Context context) {
        if (isHuaweiM()) {
            return new ProgressDialog(context);
        }
        return new BaseProgressDialog(context);
    }

    public static boolean isHuaweiM() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }
}
