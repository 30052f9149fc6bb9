/*
 * Binds the fragment's two views: the constructor finds the RecyclerView and SwipeRefreshLayout in
 * the given root by id and stores them in the fragment's fields, failing if either is missing.
 * unbind clears both fields and the stored target.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PaiFriendRecommendFragment_ViewBinding implements Unbinder {
    private PaiFriendRecommendFragment target;

    public PaiFriendRecommendFragment_ViewBinding(PaiFriendRecommendFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PaiFriendRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes a second unbind call fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
