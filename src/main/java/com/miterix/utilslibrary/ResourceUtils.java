/*
 * Reads string, boolean and dimension values from the resources of the application object returned
 * by ApplicationUtils.getApp().
 */
package com.miterix.utilslibrary;

import android.util.TypedValue;

/**
 * Reads the app's configuration values from its resources.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getStringFromConfig(int resId) {
        return ApplicationUtils.getApp().getResources().getString(resId);
    }

    /**
     * Reads a bool resource, or a string resource holding "true" or "false".
     */
    public static boolean getBooleanFromConfig(int resId) {
        TypedValue value = new TypedValue();
        // The true argument follows references, so a value that points to another resource yields
        // that resource's final value.
        ApplicationUtils.getApp().getResources().getValue(resId, value, true);
        if (value.type == TypedValue.TYPE_STRING) {
            // parseBoolean ignores case and gives false for any text other than true.
            return Boolean.parseBoolean(String.valueOf(value.string).trim());
        }
        // Bool resources store nonzero data for true.
        return value.data != 0;
    }

    /**
     * The number written in a dimen resource, in its own unit (16dp gives 16).
     */
    public static float getDimensionFromConfig(int resId) {
        TypedValue value = new TypedValue();
        ApplicationUtils.getApp().getResources().getValue(resId, value, true);
        // Only the unit is dropped; the number is not converted to pixels, so screen density does
        // not change it.
        return TypedValue.complexToFloat(value.data);
    }
}
