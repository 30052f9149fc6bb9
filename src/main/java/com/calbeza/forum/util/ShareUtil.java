package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Helpers of the share sheet. */
public class ShareUtil {

    private ShareUtil() {
    }

    /** The activity behind a context (unwrapping ContextWrappers), or null when there is none. */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
