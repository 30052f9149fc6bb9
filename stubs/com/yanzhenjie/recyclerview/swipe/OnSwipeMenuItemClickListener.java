// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// told which menu item of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    /**
     * @param closeable       the row, to close its menu
     * @param adapterPosition the row's position in the RecyclerView's adapter
     * @param menuPosition    the item's index in its menu, in the order it was added
     * @param direction       {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
