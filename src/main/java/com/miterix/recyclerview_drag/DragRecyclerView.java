/*
 * Wraps an ItemTouchHelper around the list so that dragging starts only from code, never from a
 * long press. A caller passes a ViewHolder to startDrag, and the helper then follows the finger.
 * As it does, the helper asks the callback which directions are allowed and what to do when the
 * item crosses another. Each crossing is passed to the adapter as notifyItemMoved between the two
 * adapter positions, and swiping is switched off.
 */
package com.miterix.recyclerview_drag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose items the user drags to new places once {@link #startDrag} is called for
 * them (in any direction in a grid, up and down in a list). The adapter is told of each move with
 * notifyItemMoved.
 */
public class DragRecyclerView extends RecyclerView {
    /**
     * Built once in the constructor and attached to this view, so startDrag can pass it any holder
     * of this view.
     */
    private final ItemTouchHelper itemTouchHelper;

    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // Read from the current layout manager each time the helper asks, so swapping
                // managers later changes the directions. A GridLayoutManager gets all four
                // directions, and any other manager, such as a StaggeredGridLayoutManager, gets
                // only up and down.
                int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                        ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Zero swipe flags, so no swipe starts and onSwiped has nothing to do.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter == null) {
                    // Returning false tells the helper the swap did not happen, so the dragged
                    // item keeps its place.
                    return false;
                }
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drag begins only through startDrag.
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(this);
    }

    public void startDrag(ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
}
