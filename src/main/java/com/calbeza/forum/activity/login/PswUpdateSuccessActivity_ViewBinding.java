/*
 * Binds the close area and the confirm button of the password-update-success screen into the
 * activity's fields, using the window's decor view as the root unless one is given; unbind sets
 * both fields back to null.
 */
package com.calbeza.forum.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value here marks the bindings as cleared.
     */
    private PswUpdateSuccessActivity target;

    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target, View source) {
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
    }

    @Override
    public void unbind() {
        PswUpdateSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind call throws instead of running again.
        this.target = null;

        target.rlFinish = null;
        target.btnConfirm = null;
    }
}
