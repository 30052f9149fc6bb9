/*
 * Spaces RecyclerView items by adding a gap of space before every item except the first. The gap
 * goes on top when the list is vertical and on the left when it is horizontal, so three items with
 * space 10 get two gaps of 10 and none before the first.
 */
package com.calbeza.forum.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横着或者竖着的线性布局
 */

public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isVertical;//是否是纵向的，不是的话就是横向

    public LinearSpacesItemDecoration(int space, boolean isVertical) {
        this.space = space;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (isVertical) {
            // A view with no adapter position (NO_POSITION, -1) also counts as not first and gets
            // the gap.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(space, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

    }
}
