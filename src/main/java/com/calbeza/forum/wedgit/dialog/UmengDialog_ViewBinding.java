/*
 * Fills UmengDialog's four view fields by id from a source view and sets them back to null on
 * unbind. The one-argument constructor searches the dialog window's decor view.
 * findRequiredViewAsType throws if a view is missing or has a different type.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class UmengDialog_ViewBinding implements Unbinder {
    private UmengDialog target;

    public UmengDialog_ViewBinding(UmengDialog target) {
        // Needs setContentView to have run already, so the ids can be found under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UmengDialog_ViewBinding(UmengDialog target, View source) {
        this.target = target;

        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
        target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    public void unbind() {
        UmengDialog target = this.target;
        // target is cleared on the first unbind, so calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_title = null;
        target.dialog_content = null;
        target.btnCancel = null;
        target.btnSure = null;
    }
}
