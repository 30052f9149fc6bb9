/*
 * Shows a confirm-style dialog whose layout holds a title, a scrollable message and OK and cancel
 * buttons. showInfo fills all four and shows both buttons, while showOneBtn fills only the message
 * and OK text and hides cancel. No click listeners are set here, so callers attach them through
 * the button getters.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

public class LogoutDialog extends Dialog {
    private Button mCancelButton;
    private Button mOkButton;
    private TextView mTitle;
    private TextView mContentTextView;


    public LogoutDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public LogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        // The layout must be set before the findViewById calls, or they find no views and the
        // fields stay null.
        setContentView(R.layout.dialog_logout);

        mTitle = findViewById(R.id.title_dialog);
        mContentTextView = findViewById(R.id.content_dialog);
        mOkButton = findViewById(R.id.ok_dialog);
        mCancelButton = findViewById(R.id.cancel_dialog);

    }

    public void showInfo(String title, String content, String okBtn, String cancelBtn) {

        mTitle.setText(title);
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okBtn);
        mCancelButton.setText(cancelBtn);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * The title is not set here, so it keeps whatever text the layout or an earlier showInfo call
     * gave it.
     */
    public void showOneBtn(String content, String okBtn) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okBtn);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }

}
