/*
 * Offsets each card of a grid RecyclerView by column and row. The horizontal gap is split by
 * column index into left and right parts, and every item past the first row gets the row gap on
 * top.
 */
package com.calbeza.forum.wedgit.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacing of the two-column countdown cards (without titles): 10dp between the columns and 8dp between the rows, none at the
 * outer edges.
 */
public class CountDownItemDecoration extends RecyclerView.ItemDecoration {
    private static final int COLUMN_GAP_DP = 10;
    private static final int ROW_GAP_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) comes back for a view no longer bound to the adapter, and such a view
        // gets no offsets.
        if (position < 0) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        float density = view.getResources().getDisplayMetrics().density;
        int columnGap = (int) (COLUMN_GAP_DP * density);
        int column = position % spanCount;
        // With 2 spans at density 3 the gap is 30px: column 0 gets left 0 and right 15, and column
        // 1 gets left 15 and right 0.
        outRect.left = column * columnGap / spanCount;
        outRect.right = columnGap - (column + 1) * columnGap / spanCount;
        outRect.top = position >= spanCount ? (int) (ROW_GAP_DP * density) : 0;
    }
}
