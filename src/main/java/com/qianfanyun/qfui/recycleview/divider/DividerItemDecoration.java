/*
 * Asks the abstract getDivider which Divider each child view gets, reserves space under the row in
 * getItemOffsets and paints the line into that space in onDraw. Both passes go through dividerOf,
 * so the gap and the line always agree. One Paint is reused for every row and gets its colour set
 * just before each rectangle is drawn.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * Draws under each row the line that getDivider gives for it (none for null). In a vlayout
 * DelegateAdapter the row is given by its position inside its sub-adapter (itemPosition) and the
 * index of that sub-adapter (groupPosition); in any other adapter groupPosition is 0.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared across all rows; onDraw sets its colour before every rectangle, so no row inherits
     * another row's colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration() {
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Divider getDivider(int itemPosition, int groupPosition);

    private Divider dividerOf(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A view that is being removed or is not yet bound has no adapter position, so it gets
        // neither space nor a line.
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof DelegateAdapter) {
            DelegateAdapter delegateAdapter = (DelegateAdapter) adapter;
            Pair<?, DelegateAdapter.Adapter> pair = delegateAdapter.findAdapterByPosition(position);
            if (pair == null) {
                return null;
            }
            // DelegateAdapter gives back the sub-adapter itself rather than its index, so the
            // index is found by comparing identity. For example, if the row belongs to the second
            // of three sub-adapters, index is 1 and the item position is counted from the start of
            // that sub-adapter.
            for (int index = 0; index < delegateAdapter.getAdaptersCount(); index++) {
                if (delegateAdapter.findAdapterByIndex(index) == pair.second) {
                    return getDivider(delegateAdapter.findOffsetPosition(position), index);
                }
            }
            // A sub-adapter that is not in the list gets no divider.
            return null;
        }
        return getDivider(position, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Divider divider = dividerOf(view, parent);
        if (divider != null && divider.getBottomSideLine().isHave()) {
            // Only the bottom edge is offset, by the line's size. For example, a size of 2 leaves
            // a 2-pixel gap below the row and nothing on the other sides.
            outRect.set(0, 0, 0, divider.getBottomSideLine().getSize());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = dividerOf(child, parent);
            if (divider == null || !divider.getBottomSideLine().isHave()) {
                continue;
            }
            SideLine line = divider.getBottomSideLine();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, which is the gap that
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            paint.setColor(line.getColor());
            // The paddings inset the line from the child's edges. For example, a child spanning 0
            // to 1080 with a start padding of 30 and an end padding of 0 gets a line from 30 to
            // 1080.
            canvas.drawRect(child.getLeft() + line.getStartPadding(), top,
                    child.getRight() - line.getEndPadding(), top + line.getSize(), paint);
        }
    }
}
