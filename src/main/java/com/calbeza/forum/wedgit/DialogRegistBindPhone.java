/*
 * Builds the layout once in the constructor; showInfo and showOneBtn set the text, decide whether
 * cancel is visible and show the dialog.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * The bind-phone and login-failure prompt (layout dialog_regist_bind_phone): a message with ok and cancel; both dismiss it unless the page sets its own
 * actions on them.
 */
public class DialogRegistBindPhone extends Dialog {
    private final TextView mContent;
    private final Button mOkButton;
    private final Button mCancelButton;

    public DialogRegistBindPhone(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        mContent = findViewById(R.id.content);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
        // These default actions only close the dialog; a listener set through getOkButton or
        // getCancelButton replaces them, so that listener must call dismiss itself if the dialog
        // should close.
        mOkButton.setOnClickListener(v -> dismiss());
        mCancelButton.setOnClickListener(v -> dismiss());
    }

    public void showInfo(CharSequence content, CharSequence okText, CharSequence cancelText) {
        mContent.setText(content);
        mOkButton.setText(okText);
        mCancelButton.setText(cancelText);
        // Cancel shows only for non-empty text, so after showOneBtn a later showInfo with cancel
        // text brings it back; the ok button is never hidden here.
        mCancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        show();
    }

    public void showOneBtn(CharSequence content, CharSequence okText) {
        mContent.setText(content);
        mOkButton.setText(okText);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }
}
