/*
 * A bottom sheet with a clear-messages button and a cancel button. Cancel only dismisses, while
 * the clear button has no action until the page attaches one through getClearMsgButton.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.calbeza.forum.R;

/**
 * The bottom sheet with "clear messages" and cancel (layout dialog_clear_msg); the page puts its
 * action on getClearMsgButton.
 */
public class DialogClearMsg extends Dialog {
    private final Button mClearMsgButton;

    public DialogClearMsg(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_clear_msg);
        mClearMsgButton = findViewById(R.id.btn_clear_msg);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and wrapped height with bottom gravity make it sit as a sheet along the
            // screen's lower edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public Button getClearMsgButton() {
        return mClearMsgButton;
    }
}
