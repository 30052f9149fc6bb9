/*
 * Binds the three views of AuthenticatedFragment from its inflated layout and sets them back to
 * null on unbind, after which the fragment must not use them.
 */
package com.calbeza.forum.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class AuthenticatedFragment_ViewBinding implements Unbinder {
    private AuthenticatedFragment target;

    public AuthenticatedFragment_ViewBinding(AuthenticatedFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // findRequiredViewAsType throws, naming the field, if text_loadingview_empty is absent
        // from the layout or is not a TextView.
        target.text_loadingview_empty = Utils.findRequiredViewAsType(source, R.id.text_loadingview_empty, "field 'text_loadingview_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticatedFragment target = this.target;
        // Unbinding a second time throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, so the fragment holds no reference to the released
        // views.
        target.rv_content = null;
        target.ll_empty = null;
        target.text_loadingview_empty = null;
    }
}
