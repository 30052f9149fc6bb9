package com.calbeza.forum.wedgit.camera.filter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports Integer.MAX_VALUE items (none while the real data is empty) and folds each position
 * onto the real data with modulo.
 */
public abstract class SingleLoopAdapter<E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> {

    @Override
    public void onBindViewHolder(E holder, int position) {
        onBindViewHolder(holder, position % getRealItemCount(), position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public abstract void onBindViewHolder(E holder, int realPosition, int originPosition);

    public abstract int getRealItemCount();
}
