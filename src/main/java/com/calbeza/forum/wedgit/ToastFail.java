/*
 * Keeps a reference to the text view of the inflated layout so that setText can write into it.
 * mTextView is assigned only in init, so init must run before setText. init applies the view and
 * the centring to the toast it is given.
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
 * The toast that tells of a failed task (layout toast_fail). init gives it its view; setText then
 * writes into that view.
 */
public class ToastFail extends Toast {
    private TextView mTextView;

    public ToastFail(Context context) {
        super(context);
    }

    public void init(Toast toast, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_fail, null);
        mTextView = view.findViewById(R.id.num_add_experience);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public void setText(CharSequence s) {
        // Writes into the custom view's text instead of Toast's own text handling.
        mTextView.setText(s);
    }
}
