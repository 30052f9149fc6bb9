/*
 * The views are looked up once in the constructor. showMyDialog sets the number shown and dialled,
 * so it must run before ok is tapped; calling it again reuses the dialog for another number.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * Asks whether to call a phone number (layout dialog_call_phone); ok opens the dialer with it.
 */
public class CallPhoneDialog extends Dialog {
    private final TextView mTvPhone;
    private String mPhoneNumber;

    public CallPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_call_phone);
        mTvPhone = findViewById(R.id.tv_phone);
        Button ok = findViewById(R.id.btn_ok);
        Button cancel = findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            dismiss();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
            // The context may not be an activity, and starting an activity from a non-activity
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    public void showMyDialog(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        mTvPhone.setText(phoneNumber);
        show();
    }
}
