/*
 * The message may be set before or after the dialog is created. setMessage stores it, and
 * showMessage writes it only once onCreate has inflated the layout and found the text view;
 * onCreate then calls showMessage to apply any message set earlier. A null or empty message hides
 * the text view.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * The app's progress dialog: a spinner and a message (layout progress_dialog), with the
 * ProgressDialog API that callers use (setMessage, setProgressStyle, show).
 */
public class BaseProgressDialog extends ProgressDialog {
    private TextView mMessageView;
    /**
     * The last message set, kept until the text view exists.
     */
    private CharSequence mMessage;

    public BaseProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public BaseProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static BaseProgressDialog show(Context context, CharSequence title, CharSequence message) {
        BaseProgressDialog dialog = new BaseProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Back and outside taps won't close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        mMessageView = findViewById(R.id.tv_load_dialog);
        showMessage();
    }

    @Override
    public void setMessage(CharSequence message) {
        // super is not called, so the text goes only to this dialog's own text view.
        mMessage = message;
        showMessage();
    }

    private void showMessage() {
        if (mMessageView != null) {
            mMessageView.setText(mMessage);
            mMessageView.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        }
    }
}
