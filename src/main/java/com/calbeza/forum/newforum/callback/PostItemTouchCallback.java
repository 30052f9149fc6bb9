/*
 * Lets the rows of a post editor be reordered by a long-press drag, up or down only, and passes
 * each step of a drag to an ItemTouchAdapter, which moves the data. Row 0, and any adapter
 * position past items.size(), gets no movement flags, so it can neither be picked up nor be
 * dropped onto. onMove refuses a step whose source or target lies outside 1 to items.size().
 * onSelectedChanged and clearView mark the start and end of a drag with onStartDrag and
 * onFinishDrag.
 */
package com.calbeza.forum.newforum.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.newforum.entity.ForumItemEntity;

import java.util.List;

/**
 * Drag sorting of the blocks of a post being written (texts, pictures, ...): a long press picks
 * a block up and moves it up or down; the first row is the post's head and stays in place.
 * Swiping is off.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter itemTouchAdapter;
    /**
     * Only its size is read, as the upper bound of the draggable positions; the bound follows
     * whatever size the list has at each call.
     */
    private final List<ForumItemEntity> items;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> items) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.items = items;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example with three blocks: rows 1 to 3 can be picked up, while row 0 and any higher
        // position get no directions at all.
        if (viewHolder.getAdapterPosition() < 1 || viewHolder.getAdapterPosition() > items.size()) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Dragging row 2 onto row 3 is passed on and returns true; dragging it onto row 0 returns
        // false, so the row stays where it is.
        if (from < 1 || to < 1 || from > items.size() || to > items.size()) {
            return false;
        }
        itemTouchAdapter.onMove(from, to, source);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the adapter position on; swiping is disabled and no swipe direction is set in the
        // flags.
        itemTouchAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is forwarded here; the end arrives with a null holder, and
        // clearView reports it instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            itemTouchAdapter.onStartDrag(viewHolder.getAdapterPosition(), viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after super has reset the row's view, at the end of every drag; the position can be
        // RecyclerView.NO_POSITION if the row was removed in the meantime.
        itemTouchAdapter.onFinishDrag(viewHolder.getAdapterPosition(), viewHolder);
    }

    /**
     * The list under the drag; positions are the list's (the head is row 0).
     */
    public interface ItemTouchAdapter {

        void onMove(int from, int to, RecyclerView.ViewHolder viewHolder);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
