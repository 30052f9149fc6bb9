/*
 * Connects NoDataAdapter.ViewHolder's tv_message field to the R.id.tv_message TextView on
 * construction and clears it in unbind, which may run only once before throwing.
 */
package com.calbeza.forum.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class NoDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoDataAdapter.ViewHolder target;

    @UiThread
    public NoDataAdapter$ViewHolder_ViewBinding(NoDataAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the source lacks this id or the view is not a TextView.
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDataAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_message = null;
    }
}
