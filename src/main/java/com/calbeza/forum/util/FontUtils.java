/*
 * Stores a font scale in shared preferences and pushes it into the application's Resources
 * configuration. setFont writes and applies the scale at once, while getFont only reads the stored
 * value. Applying a stored scale again after a restart therefore needs another setFont call.
 */
package com.calbeza.forum.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's font size setting: a scale of the system font size, kept and applied to the app's
 * resources.
 */
public class FontUtils {

    private static final String KEY_FONT = "font";

    /** Keeps and applies the scale (1.0 is the normal size). */
    public static void setFont(float scale) {
        SpUtils.getInstance().putFloat(KEY_FONT, scale);
        Resources resources = ApplicationUtils.getApp().getResources();
        // The scale is set on a copy, not on the live configuration object. updateConfiguration
        // then applies the copy to the application's resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.fontScale = scale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static float getFont() {
        return SpUtils.getInstance().getFloat(KEY_FONT, 1.0f);
    }
}
