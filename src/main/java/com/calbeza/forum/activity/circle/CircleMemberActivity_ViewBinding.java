/*
 * Binds and releases the activity's two views for ButterKnife. The constructors look up the
 * recycler and the title bar by id and assign them to the activity's fields, and unbind clears
 * those fields so the activity no longer holds the views.
 */
package com.calbeza.forum.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public class CircleMemberActivity_ViewBinding implements Unbinder {
    private CircleMemberActivity target;

    public CircleMemberActivity_ViewBinding(CircleMemberActivity target) {
        // With no view given, lookups run against the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CircleMemberActivity_ViewBinding(CircleMemberActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CircleMemberActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleBar = null;
    }
}
