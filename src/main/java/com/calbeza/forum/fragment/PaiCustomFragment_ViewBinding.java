/*
 * Looks up the three views by id in the given root view and assigns them to the fragment's fields
 * with a type check; unbind sets those fields back to null.
 */
package com.calbeza.forum.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;

public class PaiCustomFragment_ViewBinding implements Unbinder {
    private PaiCustomFragment target;

    public PaiCustomFragment_ViewBinding(PaiCustomFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    /**
     * The target is cleared before the fields are, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        PaiCustomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.mainTabBar = null;
    }
}
