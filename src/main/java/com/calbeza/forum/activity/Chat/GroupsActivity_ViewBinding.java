/*
 * Assigns GroupsActivity's view fields from views found by id under a source view, and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails when the id
 * is missing or the view has another type, and names the field in the error.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GroupsActivity_ViewBinding implements Unbinder {
    private GroupsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public GroupsActivity_ViewBinding(GroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps the target so unbind can clear the same fields later.
     */
    public GroupsActivity_ViewBinding(GroupsActivity target, View source) {
        this.target = target;

        target.rlSearchGroup = Utils.findRequiredViewAsType(source, R.id.rl_search_group, "field 'rlSearchGroup'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.imvClear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imvClear'", ImageView.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nulls the target and all ten bound fields. A second call finds target already null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        GroupsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSearchGroup = null;
        target.tvTitle = null;
        target.rlSearch = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.imvClear = null;
        target.searchRecyclerView = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
