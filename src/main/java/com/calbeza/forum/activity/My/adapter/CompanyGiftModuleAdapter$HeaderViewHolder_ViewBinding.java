/*
 * Fills the three view fields of a CompanyGiftModuleAdapter header holder from its inflated view
 * and clears them on unbind. Each lookup throws if its id is missing or belongs to a view of
 * another type, so the layout must contain all three views.
 */
package com.calbeza.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class CompanyGiftModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CompanyGiftModuleAdapter.HeaderViewHolder target;

    public CompanyGiftModuleAdapter$HeaderViewHolder_ViewBinding(CompanyGiftModuleAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
        target.rv_gift_list = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rv_gift_list'", RecyclerView.class);
        target.tv_gift_null = Utils.findRequiredViewAsType(source, R.id.tv_gift_null, "field 'tv_gift_null'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyGiftModuleAdapter.HeaderViewHolder target = this.target;
        // Unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_list = null;
        target.rv_gift_list = null;
        target.tv_gift_null = null;
    }
}
