/*
 * An ItemDecoration for a grid. getItemOffsets shares the side margins and column gaps among the
 * columns so that every cell gives up the same width, and adds a bottom gap to every row but the
 * last. onDraw paints the divider colour under and to the right of each visible child.
 */
package com.calbeza.forum.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid of spanCount columns, painted in a colour: dividerSize pixels
 * between columns and under each row but the last, the grid kept marginLeft and marginRight
 * pixels from its sides.
 */
public class BottomGridDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mDividerSize;
    private final int mMarginLeft;
    private final int mMarginRight;
    private final int mSpanCount;

    public BottomGridDivider(int color, int dividerSize, int marginLeft, int marginRight, int spanCount) {
        mPaint.setColor(color);
        mDividerSize = dividerSize;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        // At least one column, which also keeps the modulo and division below from dividing by
        // zero.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position gets no offsets.
        if (position < 0) {
            return;
        }
        int count = state.getItemCount();
        int column = position % mSpanCount;
        // Each cell gives up perItem pixels in total, split between its left and right by column.
        // With 3 columns, margins of 12 and 12 and a divider of 6, total is 36 and perItem is 12.
        // Column 0 gets left 12 and right 0, column 1 gets left 6 and right 6, and column 2 gets
        // left 0 and right 12, which leaves a gap of 6 between neighbouring cells. Integer
        // division rounds down when total is not a multiple of the column count.
        int total = mMarginLeft + mMarginRight + mDividerSize * (mSpanCount - 1);
        int perItem = total / mSpanCount;
        outRect.left = mMarginLeft + column * mDividerSize - column * perItem;
        outRect.right = perItem - outRect.left;
        // The first position of the last row. With 10 items in 3 columns, 10 % 3 is 1, so it is 9;
        // with 9 items it is 6.
        int lastRowStart = count - (count % mSpanCount == 0 ? mSpanCount : count % mSpanCount);
        outRect.bottom = position >= lastRowStart ? 0 : mDividerSize;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom strip runs one divider width past the child's right edge so that it meets
            // the vertical strip.
            c.drawRect(child.getLeft(), bottom, child.getRight() + mDividerSize, bottom + mDividerSize, mPaint);
            c.drawRect(child.getRight() + params.rightMargin, child.getTop(), child.getRight() + params.rightMargin + mDividerSize, bottom, mPaint);
        }
    }
}
