/*
 * A two-button dialog with a text field, built from dialog_input_custom. showInfo sets both button
 * labels, makes them visible and shows the dialog. Callers attach click handlers through the
 * getters and read the typed text with getContent.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calbeza.forum.R;

public class CustomInputDialog extends Dialog {
    private Button mOkButton;
    private Button mCancelButton;
    private EditText mContentTextView;

    public CustomInputDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public CustomInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_input_custom);
        mContentTextView = findViewById(R.id.content);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public void showInfo(String okString, String cancelString) {
        mOkButton.setText(okString);
        mCancelButton.setText(cancelString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public String getContent() {
        // Returns null only when the layout has no view with id content; otherwise returns the
        // current text, which may be empty.
        return mContentTextView != null ? mContentTextView.getText().toString() : null;
    }

}
