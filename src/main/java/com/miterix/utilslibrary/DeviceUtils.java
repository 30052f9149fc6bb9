/*
 * Converts between dp and pixels and reads screen sizes and the preferred CPU ABI. The dp and
 * screenWidth/screenHeight helpers read the context's display metrics. The Activity helpers read
 * the default display of the activity's window manager, and the real-size ones include the system
 * bars.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px. A negative value is cut toward zero after the
        // shift.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        // Widened to float so both overloads round the same way.
        return dp2px(context, (float) dp);
    }

    public static int px2dip(Context context, float px) {
        return px2dip(context, px, context.getResources().getDisplayMetrics().density);
    }

    /**
     * Converts with the given density instead of the one the resources hold now.
     */
    public static int px2dip(Context context, float px, float density) {
        // Same rounding: 28 px at density 2.75 is about 10.18 + 0.5, giving 10 dp. A density of 0
        // gives infinity, which the cast turns into Integer.MAX_VALUE.
        return (int) (px / density + 0.5f);
    }

    /**
     * Width of the app's display area in pixels, from the context's resources.
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        // Like screenWidth, it follows the context's resources rather than a particular window.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width in pixels of the display the activity's window is on, less the system decorations.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Full height of the display in pixels, status and navigation bars included.
     */
    public static int getScreenRealHeight(WindowManager windowManager) {
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        // The real size ignores decorations, so this is at least the height getScreenHeight
        // reports.
        return point.y;
    }

    /**
     * Full size of the display in pixels as (width, height).
     */
    public static Pair<Integer, Integer> getScreenRealSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return new Pair<>(point.x, point.y);
    }

    /**
     * The device's preferred ABI, such as arm64-v8a.
     */
    public static String getCpuType() {
        String[] abis = Build.SUPPORTED_ABIS;
        // Index 0 is the most preferred ABI; a null or empty array gives an empty string.
        return abis != null && abis.length > 0 ? abis[0] : "";
    }
}
