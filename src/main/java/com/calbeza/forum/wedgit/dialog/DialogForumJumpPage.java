/*
 * Holds the views of the jump-to-page dialog and exposes them through getters. It sets no text or
 * listeners itself, so the thread page fills in the current page, reads the input and wires both
 * buttons, including dismissal on cancel.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * Asks for the page of a thread to jump to (layout dialog_forum_jump_page): the current page, an
 * input for the target page, and confirm and cancel, whose actions the thread page sets.
 */
public class DialogForumJumpPage extends Dialog {
    private final EditText mEditText;
    private final TextView mCurrentPage;
    private final TextView mConfirmButton;
    private final TextView mCancelButton;

    public DialogForumJumpPage(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_forum_jump_page);
        mEditText = findViewById(R.id.edit_page);
        mCurrentPage = findViewById(R.id.tv_forum_current_page);
        mConfirmButton = findViewById(R.id.btn_confirm);
        mCancelButton = findViewById(R.id.btn_cancel);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getCurrentPage() {
        return mCurrentPage;
    }

    public TextView getConfirmButton() {
        return mConfirmButton;
    }

    /**
     * Returns the cancel button, which has no listener until the caller sets one, so cancel does
     * nothing by default.
     */
    public TextView getCancelButtom() {
        return mCancelButton;
    }
}
