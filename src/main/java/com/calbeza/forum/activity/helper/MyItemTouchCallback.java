/*
 * Configures ItemTouchHelper for a RecyclerView. It reports drag moves and swipes to an
 * ItemTouchAdapter by adapter position, fades rows being swiped, and highlights the selected row
 * grey. The row's original background is captured at the first selection and restored in
 * clearView, after which an optional OnDragListener is told the gesture has ended. Long-press drag
 * is off, so a drag begins only when the owner calls startDrag on the helper.
 */
package com.calbeza.forum.activity.helper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/***********************************************************************
* 拖拽和触摸辅助类
***********************************************************************/

public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Implemented by the list's adapter, which applies the moves and removals to its own data.
     */
    public interface ItemTouchAdapter {
        /**
         * 拖拽移动
         */
        void onMove(RecyclerView.ViewHolder source, int fromPosition, int toPosition);

        /**
         * 滑出
         * @param position
         */
        void onSwiped(int position);
    }

    public interface OnDragListener {
        /**
         * 当结束拖拽或者滑出的时候
         */
        void onFinishDrag();
    }

    private ItemTouchAdapter itemTouchAdapter;
    /**
     * Together with bkcolor, this caches the row's original look: bkcolor -1 means nothing is
     * cached yet, and 0 means the row had no background drawable.
     */
    private Drawable background = null;
    private int bkcolor = -1;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(ItemTouchAdapter adapter) {
        super();
        this.itemTouchAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * 允许上下左右四个方向拖拽，不允许滑动
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Allows drag in all four directions. The swipe flags are 0, so no swipe direction is
        // granted.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                ItemTouchHelper.DOWN | ItemTouchHelper.UP,
                0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps following the
        // finger from the new position. The adapter must move the item itself.
        itemTouchAdapter.onMove(viewHolder, fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before the adapter removes the item.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * 滑动时改变透明度
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //滑动透明度与位移按dX绘制
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with distance. On a 600 px wide row, a dX of -150 gives 1 -
            // 150/600 = 0.75, and a full-width swipe gives 0.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // The translation is set here instead of by super, so the default swipe drawing is
            // skipped.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 当选择不为默认状态时
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The cache is filled only once per callback instance, from the first row selected,
            // and those same values are restored onto every later row.
            if (background == null && bkcolor == -1) {
                //-1为默认状态
                Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    bkcolor = 0;
                } else {
                    background = drawable;
                }
            }
            // Paints the selected row with an opaque light grey highlight.
            viewHolder.itemView.setBackgroundColor(0xFFCCCCCC);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 用户结束拖拽或手指离开屏幕时调用
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the fade applied in onChildDraw.
        viewHolder.itemView.setAlpha(1);
        if(background != null) viewHolder.itemView.setBackgroundDrawable(background);
        // A cached 0 gives a transparent background to rows that originally had none.
        if(bkcolor != -1) viewHolder.itemView.setBackgroundColor(bkcolor);
        // The listener runs only after the row's alpha and background have been restored.
        if(onDragListener != null) onDragListener.onFinishDrag();
    }

    /**
     * 设置拖拽结束监听
     * @param l 监听
     * @return 本对象
     */
    public MyItemTouchCallback setOnDragListener(OnDragListener l) {
        onDragListener = l;
        return this;
    }
}
