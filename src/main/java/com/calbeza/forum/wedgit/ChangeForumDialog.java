/*
 * Shows a message dialog with scrollable content and either two buttons or one. showInfo and
 * showOneBtn fill in the texts, choose which buttons are visible, and display the dialog. The
 * buttons get no click handling here, so callers attach listeners through the getters, including
 * any dismissal.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

public class ChangeForumDialog extends Dialog {
    private TextView mContentTextView;
    private Button mOkButton;
    private Button mCancelButton;

    public ChangeForumDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public ChangeForumDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.change_forum_dialog);
        mContentTextView = (TextView) findViewById(R.id.content);
        mOkButton = (Button) findViewById(R.id.ok);
        mCancelButton = (Button) findViewById(R.id.cancel);
    }

    public void showInfo(String content, String okStr, String cancel) {
        mContentTextView.setText(content);
        // ScrollingMovementMethod lets text longer than the view's height scroll inside the view.
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okStr);
        mCancelButton.setText(cancel);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showOneBtn(String content, String okStr) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okStr);
        mOkButton.setVisibility(View.VISIBLE);
        // The cancel button is hidden rather than removed, so a later showInfo call can reveal it
        // again.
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
