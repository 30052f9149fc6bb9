// Stand-in for AndroidAutoSize's listener (me.jessyan:autosize, not served): told before and after a screen is scaled.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
