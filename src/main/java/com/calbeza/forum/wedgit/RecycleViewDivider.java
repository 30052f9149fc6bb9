/*
 * Draws the theme's list divider drawable after each visible child: below it in vertical mode (1)
 * or to its right in horizontal mode (0). getItemOffsets reserves matching space so the divider
 * does not overlap the items.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * A single attribute, so its value is read at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider };
    private Drawable mDivider;
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation) {
        // The TypedArray is recycled right after the drawable is read, since it is not needed
        // again.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.mDivider = a.getDrawable(0);
        a.recycle();
        this.setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted, the values of HORIZONTAL_LIST and VERTICAL_LIST. Any other
        // value throws before mOrientation is set.
        if(orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.mOrientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Vertical mode draws full-width strips below items. Any other stored value draws
        // full-height strips to their right.
        if(this.mOrientation == 1) {
            this.drawVertical(c, parent);
        } else {
            this.drawHorizontal(c, parent);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The strip starts below the child's bottom margin. For example, bottom 100, margin 8
            // and intrinsic height 2 give a strip from y 108 to 110, spanning the padded width.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.mDivider.getIntrinsicHeight();
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(c);
        }

    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Same rule on the x axis: right 200, margin 4 and intrinsic width 2 give a strip from
            // x 204 to 206, spanning the padded height.
            int left = child.getRight() + params.rightMargin;
            int right = left + this.mDivider.getIntrinsicWidth();
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Vertical mode adds the divider height below every item. Horizontal mode adds the width
        // on the right of every item and also on the left of position 0. For example, with width
        // 2, item 0 gets 2 and 2, and the others get 0 and 2.
        if(this.mOrientation == 1) {
            outRect.set(0, 0, 0, this.mDivider.getIntrinsicHeight());
        } else if(itemPosition == 0) {
            outRect.set(this.mDivider.getIntrinsicWidth(), 0, this.mDivider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, this.mDivider.getIntrinsicWidth(), 0);
        }

    }
}
