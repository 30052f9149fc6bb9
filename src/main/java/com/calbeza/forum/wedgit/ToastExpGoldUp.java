/*
 * On each call, builds a new centred toast around a freshly inflated custom view and returns it
 * without showing it.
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
 * The toast that tells of experience or gold gained (layout toast_experience_up).
 */
public class ToastExpGoldUp {

    public static Toast makeText(Context context, String text, int duration) {
        // Inflated with no parent, so it is not attached to any container.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_experience_up, null);
        ((TextView) view.findViewById(R.id.num_add_experience)).setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only 1, the value of Toast.LENGTH_LONG, gives the long duration; every other value,
        // including 0, gives the short one.
        toast.setDuration(duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        return toast;
    }
}
