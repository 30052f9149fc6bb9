package com.calbeza.forum.util;

import android.view.View;

/**
 * Shows or hides views that belong together.
 */
public class GroupHelper {

    public static void setVisibility(View[] views, int visibility) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
