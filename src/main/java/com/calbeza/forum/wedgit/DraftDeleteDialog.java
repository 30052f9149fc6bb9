/*
 * Inflates draft_delete_dialog once and gives access to its two buttons; the caller shows the
 * dialog and sets the delete action on the ok button.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.calbeza.forum.R;

/**
 * The confirm-delete prompt of the draft list (layout draft_delete_dialog): a message with ok and cancel; both dismiss it unless the page sets its own
 * actions on them.
 */
public class DraftDeleteDialog extends Dialog {
    private final Button mOkButton;
    private final Button mCancelButton;

    public DraftDeleteDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.draft_delete_dialog);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
        // A caller's own listener replaces this dismiss, so that listener must close the dialog
        // itself.
        mOkButton.setOnClickListener(v -> dismiss());
        mCancelButton.setOnClickListener(v -> dismiss());
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }
}
