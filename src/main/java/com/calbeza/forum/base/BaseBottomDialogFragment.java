/*
 * Before the superclass's onStart, which calls setDialogAttr, the window is pinned to the bottom
 * at full width and content height; because setDialogAttr runs afterwards, a subclass's settings
 * there override these.
 */
package com.calbeza.forum.base;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog fragment that rises from the bottom of the screen at full width; subclasses may change
 * the window further in {@link #setDialogAttr(Dialog)}.
 */
public abstract class BaseBottomDialogFragment extends BaseDialogFragment {

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }
}
