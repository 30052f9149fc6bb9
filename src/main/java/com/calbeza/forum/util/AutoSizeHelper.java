/*
 * Wraps AndroidAutoSize density adaptation for each activity. Screens built on BaseActivity can
 * opt out, and afterAdapt then restores the system density. adjustAutoSize re-runs the adaptation
 * on demand and then applies the same opt-out.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;

import com.calbeza.forum.base.BaseActivity;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * The screen-size adaptation around each screen.
 */
public class AutoSizeHelper {

    /**
     * Before a screen is adapted. The adaptation reads the screen's current size (it changes with
     * rotation and split screen) each time, so there is nothing to reset here.
     */
    public static void resetScreenSize(Activity activity) {
    }

    /** After a screen was adapted: a screen that opted out gets the system density back. */
    public static void afterAdapt(Activity activity) {
        // Only a BaseActivity whose isUseAutoSize returns false is reverted. Any other activity
        // keeps the adapted density.
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isUseAutoSize()) {
            AutoSize.cancelAdapt(activity);
        }
    }

    /** The screen, adapted again (for dialogs built from it after a change of configuration). */
    public static Context adjustAutoSize(Activity activity) {
        // Re-applies the density from the configured design width, with true meaning base on
        // width. afterAdapt must follow, or an opted-out screen would stay adapted.
        AutoSize.autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        afterAdapt(activity);
        return activity;
    }
}
