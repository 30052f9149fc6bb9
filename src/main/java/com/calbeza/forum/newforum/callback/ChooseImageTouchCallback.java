/*
 * Lets the user reorder a RecyclerView of chosen images by long-press drag, with swiping off.
 * ItemTouchHelper asks getMovementFlags whether the held item may move, then calls onMove as that
 * item crosses others. Moves that touch the last slot are refused while the adapter holds fewer
 * than 9 items. Every other move goes to the ItemTouchAdapter given at construction, which owns
 * and reorders the data. An adapter must be attached to the RecyclerView, as each check reads its
 * item count.
 */
package com.calbeza.forum.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    
    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }
    
    @Override
    public boolean isLongPressDragEnabled() {
        // True lets ItemTouchHelper start a drag on long press by itself, with no explicit start
        // call.
        Log.i("wxq", "isLongPressDragEnabled");
        return true;
    }
    
    @Override
    public boolean isItemViewSwipeEnabled() {
        Log.i("wxq", "isLongPressDragEnabled");
        return false;
    }
    
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.i("wxq", "getMovementFlags");
        // 注意，如果有固定的元素位于第一个或者最后一个，要取消它的拖拽功能需要这样写，
        // 这里以列表中最后一个为例，不需要拖拽功能：
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter()
                .getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            // The last item gets no direction at all while the count is under 9. With 5 items,
            // position 4 stays fixed; with 9 items, the last one drags like the rest.
            return makeMovementFlags(0, 0);
        }
        // 判断是否是GridLayoutManager，是否支持4个方向的拖动
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid cells may move in all four directions; the trailing 0 grants no swipe
            // direction.
            return makeMovementFlags(ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT |
                    ItemTouchHelper.UP |
                    ItemTouchHelper.RIGHT, 0);
        } else {
            // 列表只支持上下拖动
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP,
                    0);
        }
    }
    
    /**
     * Returning true tells ItemTouchHelper that the item now sits at the target's position. The
     * adapter's onMove must therefore reorder its data and notify the change before this returns.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        Log.i("wxq", "onmove");
        // 在这里实现拖拽排序的数据更新
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The fixed last slot can be neither source nor target. With 5 items, a drag from position
        // 1 onto position 4 returns false and nothing moves.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter()
                .getItemCount() < 9) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter()
                .getItemCount() < 9) {
            return false;
        }
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }
    
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Log.i("wxq", "onSwiped");
        // Forwards the adapter position unchanged; swipes are disabled and given no direction
        // here.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }
    
    /**
     * 滑动或者拖动的时候会不断的回调
     *
     * @param c                 画布
     * @param recyclerView      recycleview
     * @param viewHolder        ViewHolder
     * @param dX                The amount of horizontal displacement caused by user's action
     * @param dY                The amount of vertical displacement caused by user's action
     * @param actionState       The type of interaction on the View. Is either
     * {@link ItemTouchHelper#ACTION_STATE_DRAG} or {@link ItemTouchHelper#ACTION_STATE_SWIPE}.
     * @param isCurrentlyActive True if this view is currently being controlled by the user
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        Log.i("wxq", "onChildDraw");
        // While dragging, the default drawing is skipped, so the held view is not offset by dX and
        // dY here; swipe and idle states keep the default.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
    
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder,
                                  int actionState) {
        Log.i("wxq", "onSelectedChanged");
        super.onSelectedChanged(viewHolder, actionState);
    }
    
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Log.i("wxq", "clearView");
        super.clearView(recyclerView, viewHolder);
    }
    
    private OnDragListener onDragListener;
    
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
    
    public interface ItemTouchAdapter {
        
        void onMove(int from, int to, RecyclerView.ViewHolder viewHolder);
        
        void onSwiped(int position);
        
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);
        
        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
    
    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);
        
        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
