/*
 * A plain confirmation dialog built from a single layout with no views wired. It closes on back or
 * on an outside tap.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

import com.calbeza.forum.R;

/**
 * Tells that a payment went through (layout dialog_pay_success); a tap outside closes it.
 */
public class PaySuccessDialog extends Dialog {

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_pay_success);
        setCanceledOnTouchOutside(true);
    }
}
