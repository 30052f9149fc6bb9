/*
 * Inflates the toast_reach_time view, puts the text in it and returns a new centred toast that has
 * not been shown.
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
 * The toast that tells when a red packet opens (layout toast_reach_time).
 */
public class ToastReachTime {

    public static Toast makeText(Context context, String text, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_reach_time, null);
        ((TextView) view.findViewById(R.id.tv_open_time)).setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Duration is passed through unchanged, so callers give Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG directly.
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
