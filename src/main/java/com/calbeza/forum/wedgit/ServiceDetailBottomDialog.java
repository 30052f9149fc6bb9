/*
 * Applies the app's DialogTheme and pins the window to the bottom edge, skipping the gravity when
 * getWindow returns null.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.calbeza.forum.R;

/**
 * The bottom sheet of the service-account page; it opens at the bottom of the screen.
 */
public class ServiceDetailBottomDialog extends Dialog {
    public ServiceDetailBottomDialog(Context context) {
        super(context, R.style.DialogTheme);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
