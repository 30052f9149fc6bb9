/*
 * Fills the activity's toolbar, rv_content and btn_back fields by looking up required views of the
 * expected types under the given root, which defaults to the window's decor view. unbind sets
 * those fields and the target to null.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GroupInformActivity_ViewBinding implements Unbinder {
    private GroupInformActivity target;

    public GroupInformActivity_ViewBinding(GroupInformActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupInformActivity_ViewBinding(GroupInformActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupInformActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind call hit the
        // IllegalStateException above.
        this.target = null;

        target.toolbar = null;
        target.rv_content = null;
        target.btn_back = null;
    }
}
