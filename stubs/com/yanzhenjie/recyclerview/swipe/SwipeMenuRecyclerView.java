// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// a RecyclerView that gives its rows menus (through a SwipeMenuAdapter) and reports the menu item tapped.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    /** The menu on the row's left. */
    public static final int LEFT_DIRECTION = 1;
    /** The menu on the row's right. */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
    /** The row whose menu is open, if any: touching another row closes it. */
    private SwipeMenuLayout openRow;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    void onMenuOpened(SwipeMenuLayout row) {
        if (openRow != null && openRow != row) {
            openRow.smoothCloseMenu();
        }
        openRow = row;
    }

    void onMenuItemClick(SwipeMenuLayout row, int menuPosition, int direction) {
        int adapterPosition = getChildAdapterPosition(row);
        if (swipeMenuItemClickListener != null && adapterPosition != NO_POSITION) {
            swipeMenuItemClickListener.onItemClick(row, adapterPosition, menuPosition, direction);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openRow != null) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            if (touched != openRow) {
                openRow.smoothCloseMenu();
                openRow = null;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
