/*
 * Converts dp to whole pixels, adding 0.5 before truncation: 3dp at density 1.5 gives 5.
 */
package com.calbeza.forum.wedgit.labelLayout;

import android.content.Context;

/**
 * dp to pixel conversion for the label layouts.
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
