/*
 * Connects PersonBgActivity to its layout: it fills the recyclerView and toolbar fields from the
 * source view and sends rl_finish clicks to the activity's onClick through a debouncing listener.
 * unbind undoes all of it and may be called only once.
 */
package com.calbeza.forum.activity.My;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PersonBgActivity_ViewBinding implements Unbinder {
    private PersonBgActivity target;

    /**
     * Keeps the rl_finish view so that unbind can remove its click listener, because the activity
     * holds no field for it.
     */
    private View view7f090946;

    public PersonBgActivity_ViewBinding(PersonBgActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PersonBgActivity_ViewBinding(final PersonBgActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view7f090946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonBgActivity target = this.target;
        // A second unbind finds target already null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;

        view7f090946.setOnClickListener(null);
        view7f090946 = null;
    }
}
