// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): when a screen is created, sets its density so
// that the design size (the app's, or the one a CustomAdapt screen asks for) fills the screen; a CancelAdapt screen
// keeps the system density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {

    private static boolean started;

    private AutoSize() {
    }

    /** Starts scaling every activity of this process as it is created. */
    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig.getInstance().init(application);
        if (started) {
            return;
        }
        started = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity);
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt custom = (CustomAdapt) activity;
            autoConvertDensity(activity, custom.getSizeInDp(), custom.isBaseOnWidth());
        } else {
            autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    /** Sets the density so that {@code sizeInDp} dp span the screen's width (or height). */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (sizeInDp <= 0) {
            sizeInDp = isBaseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        DisplayMetrics screen = config.getApplication().getResources().getDisplayMetrics();
        // the screen in pixels, whatever density an earlier screen set
        int width = Math.min(screen.widthPixels, screen.heightPixels);
        int height = Math.max(screen.widthPixels, screen.heightPixels);
        float density = (isBaseOnWidth ? width : height) / sizeInDp;
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        setDensity(activity, density, (int) (density * 160), scaledDensity);
    }

    /** Gives the screen the system's own density back. */
    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        setDensity(activity, config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity());
    }

    private static void setDensity(Activity activity, float density, int densityDpi, float scaledDensity) {
        for (DisplayMetrics metrics : new DisplayMetrics[] {
                activity.getResources().getDisplayMetrics(),
                AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
            metrics.scaledDensity = scaledDensity;
        }
    }
}
