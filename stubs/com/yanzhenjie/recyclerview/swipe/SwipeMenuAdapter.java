// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// an adapter whose rows are put into a swipe-menu row (SwipeMenuLayout) when their RecyclerView has a menu creator.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The row's own view. */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /** The holder for the row; {@code realContentView} is the content view, inside its menu row if it has one. */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            contentView = ((SwipeMenuRecyclerView) parent).menuRow(contentView, viewType);
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}
