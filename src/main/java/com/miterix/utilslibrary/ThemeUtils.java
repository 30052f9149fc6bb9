/*
 * Controls the system bars for activities and dialogs, and reads facts about the navigation bar.
 * The immersive flags are set on the window's decor view; for a dialog they are applied around
 * show() while its window is briefly unfocusable. The navigation bar values come from the
 * platform's own resources, looked up by name.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ThemeUtils {
    /**
     * STICKY brings the bars back only for a moment after a swipe; the LAYOUT flags lay content
     * out behind the bars so it does not shift when they appear.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private ThemeUtils() {
    }

    /**
     * Full screen: status and navigation bars hidden until the user swipes them in.
     */
    public static void hideSystemUI(Activity activity) {
        hideSystemUI(activity.getWindow());
    }

    public static void hideSystemUI(Window window) {
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    /**
     * Keeps the bars hidden while the dialog shows: the window is shown unfocusable, so showing it
     * does not bring the bars back, then it takes the immersive flags and focus again.
     */
    public static void hideDialogSystemUI(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            // Without a window there is nothing to hide, so the dialog is only shown.
            dialog.show();
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        hideSystemUI(window);
        // Focus is given back only after the flags are set, so the dialog can take input again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Whether MIUI's full-screen gestures replace the navigation bar.
     */
    public static boolean isXiaomiFullScreen(Context context) {
        // A missing setting reads as 0, so devices without it report false.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the method then returns
        // 0 pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the device shows a navigation bar, as the system's config_showNavigationBar says.
     */
    public static boolean isHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
