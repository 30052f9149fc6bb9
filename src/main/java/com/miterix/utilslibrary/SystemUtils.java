/*
 * Answers questions about the device: whether notifications are allowed, whether a package is
 * installed, and which vendor system is running. The vendor checks use build constants or a system
 * property read by reflection.
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;

public class SystemUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private SystemUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A known package returns normally; an unknown one throws NameNotFoundException, which
            // maps to false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return checkApkExist(context, WECHAT_PACKAGE);
    }

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMiuiSystem() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isHuawei() {
        // Compared without regard to case; a match on either the manufacturer or the brand is
        // enough.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure
            // yields null, which isMiuiSystem treats the same as an unset property's empty text.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
