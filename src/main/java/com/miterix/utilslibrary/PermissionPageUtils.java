/*
 * Builds settings intents for this app's package and starts them through start, which reports
 * whether any activity took the intent. On Android 8.0 and later the notification page is tried
 * first, and the app details page is the fallback when that page is absent or unhandled.
 */
package com.miterix.utilslibrary;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system settings pages where the user grants this app's permissions.
 */
public class PermissionPageUtils {
    /**
     * Kept for every call, since both the package name and startActivity come from it.
     */
    private final Context context;

    public PermissionPageUtils(Context context) {
        this.context = context;
    }

    /**
     * The app's details page in the system settings, where its permissions are.
     */
    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Gives a data URI of the form package:<name>, which the details screen uses to pick the
        // app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(intent);
    }

    /**
     * The app's notification settings; the details page where that page does not exist.
     */
    public void jumpToNotificaitonPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            if (start(intent)) {
                return;
            }
        }
        jumpPermissionPage();
    }

    private boolean start(Intent intent) {
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen. Only ActivityNotFoundException turns into false; any other exception reaches the
        // caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
