// Stand-in for AndroidAutoSize's settings (me.jessyan:autosize, not served): the design size, the system's
// first density and the listener.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /** Design size when the manifest names none (meta-data design_width_in_dp / design_height_in_dp). */
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private float initDensity = -1;
    private int initDensityDpi;
    private float initScaledDensity;
    private Application application;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        if (initDensity == -1) {
            initDensity = metrics.density;
            initDensityDpi = metrics.densityDpi;
            initScaledDensity = metrics.scaledDensity;
        }
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // A missing entry keeps the 360 by 640 dp default in this stub, whereas the
                // library itself has no default and its getters throw until design_width_in_dp and
                // design_height_in_dp are set in the manifest.
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public Application getApplication() {
        return application;
    }

    /** The density the system gave before any screen was scaled. */
    public float getInitDensity() {
        return initDensity;
    }

    public int getInitDensityDpi() {
        return initDensityDpi;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }
}
