/*
 * Adds a fixed gap of space pixels below every item in a RecyclerView.
 */
package com.calbeza.forum.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description:横着或者竖着的线性布局
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isVertical;

    public LinearSpacesBottomItemDecoration(int space, boolean isVertical) {
        this.space = space;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        // Both branches add space below the item, so the first item is treated like the rest,
        // whichever value isVertical holds.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
