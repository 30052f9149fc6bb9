// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// fills the menus of a row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    /** Called once for each new row, with its empty left and right menus and the row's view type. */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
