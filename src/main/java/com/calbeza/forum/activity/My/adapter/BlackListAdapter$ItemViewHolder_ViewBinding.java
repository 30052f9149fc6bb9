/*
 * Fills the head image, nickname text and remove button fields of BlackListAdapter.ItemViewHolder
 * from views under the source view, failing with a field-named error if a view is missing or of
 * the wrong type. unbind nulls them and throws IllegalStateException on a repeat call.
 */
package com.calbeza.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class BlackListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BlackListAdapter.ItemViewHolder target;

    public BlackListAdapter$ItemViewHolder_ViewBinding(BlackListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.txNickname = Utils.findRequiredViewAsType(source, R.id.tx_nickname, "field 'txNickname'", TextView.class);
        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", ImageButton.class);
    }

    @Override
    public void unbind() {
        BlackListAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.txNickname = null;
        target.btnRemove = null;
    }
}
