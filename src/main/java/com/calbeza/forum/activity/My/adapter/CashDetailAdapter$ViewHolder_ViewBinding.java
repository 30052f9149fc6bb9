/*
 * Fills the two text fields of a CashDetailAdapter row holder from its inflated view and clears
 * them again on unbind, which may run only once for each binding.
 */
package com.calbeza.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class CashDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CashDetailAdapter.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field when the id is missing from the layout or
     * belongs to a view of another type.
     */
    public CashDetailAdapter$ViewHolder_ViewBinding(CashDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        CashDetailAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_num = null;
        target.tv_time = null;
    }
}
