/*
 * Wraps one context's display metrics; each call to instance builds a new wrapper and prefers the
 * application context when there is one.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion for a context.
 */
public class ScreenTools {
    private final DisplayMetrics mMetrics;

    private ScreenTools(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5
        // + 0.5 = 5 px.
        return (int) (dp * mMetrics.density + 0.5f);
    }

    public int getScreenWidth() {
        return mMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return mMetrics.heightPixels;
    }
}
