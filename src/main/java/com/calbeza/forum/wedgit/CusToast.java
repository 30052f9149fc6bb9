/*
 * getToast lazily creates the shared instance, and ToastShow keeps the last Toast in mToast so the
 * next call can cancel it before building a new one from layout_toast with the given text.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;

/**
 * The app's centred toast (layout layout_toast); one instance, each message replaces the last.
 */
public class CusToast {
    private static CusToast sInstance;
    private Toast mToast;

    /**
     * synchronized so two threads making the first call at once cannot create two instances.
     */
    public static synchronized CusToast getToast() {
        if (sInstance == null) {
            sInstance = new CusToast();
        }
        return sInstance;
    }

    public void ToastShow(Context context, String text) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context is used for both the view and the Toast, so the toast holds no
        // reference to the calling activity.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        ((TextView) view.findViewById(R.id.mytoastTv)).setText(text);
        mToast = new Toast(context.getApplicationContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }
}
