/*
 * Shows a NumberPicker of five fixed labels as a full-width dialog at the bottom of the window.
 * The picker's values are indexes 0 to 4 into AGES. Whatever value it holds when the dialog
 * closes, by any means, goes to the listener.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.calbeza.forum.R;

/**
 * The age-range picker of the nearby filter (layout nearby_picker): a wheel of the ranges shown as
 * a bottom sheet; when it closes, the index of the range picked goes to the listener.
 */
public class NearbyPicker extends Dialog {
    /**
     * Order matters: the listener's value is an index into this array, with 0 as the first label.
     */
    private static final String[] AGES = {"不限", "18岁到23岁", "24岁到29岁", "30岁到34岁", "35岁以上"};
    private final NumberPicker mPicker;
    private OnDismissValueChangedListener mListener;

    public interface OnDismissValueChangedListener {
        void onValueChanged(int value);
    }

    public NearbyPicker(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.nearby_picker);
        mPicker = findViewById(R.id.nearby_picker);
        mPicker.setDisplayedValues(AGES);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(AGES.length - 1);
        mPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling the wheel.
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setCanceledOnTouchOutside(true);
        // Runs on every dismissal, including an outside tap or back. mListener is read at that
        // moment, so setting it after construction is enough.
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.onValueChanged(mPicker.getValue());
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnDismissValueChangedListener(OnDismissValueChangedListener listener) {
        mListener = listener;
    }
}
