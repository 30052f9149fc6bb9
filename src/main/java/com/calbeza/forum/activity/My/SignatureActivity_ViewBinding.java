/*
 * Binds SignatureActivity's edit_signature and btn_save fields to views found under a root view,
 * and routes clicks on btn_save and rl_finish to target.onClick through butterknife's debouncing
 * listeners. unbind nulls those fields and detaches both listeners; it can run only once, and a
 * second call throws IllegalStateException.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    /**
     * Both clicked views are kept so unbind can remove their listeners.
     */
    private View view2131296608;
    private View view2131298630;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.target = target;

        View view;
        target.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
        // The view is looked up once and used both for the field and for the click listener; the
        // description string appears in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view2131298630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_signature = null;
        target.btn_save = null;

        view2131296608.setOnClickListener(null);
        view2131296608 = null;
        view2131298630.setOnClickListener(null);
        view2131298630 = null;
    }
}
