/*
 * Splits vertical drags between itself and a nested ChildRecyclerView: before the child scrolls it
 * takes the whole delta when it should move, and it takes upward flings while it can still scroll.
 * mHeadIsNull, read live, switches the parent's own scrolling off.
 */
package com.calbeza.forum.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose last item holds tabs of ChildRecyclerViews: when a child list is dragged up the
 * parent scrolls first, until its last item fills it (the tabs stick at the top), and only then the
 * child; dragged down, the child scrolls back to its top before the parent does. With no header
 * (setHeadIsNull(true)) the parent does not scroll and every drag goes to the child.
 */
public class ParentRecyclerView extends RecyclerView {
    private boolean mHeadIsNull;

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called for mHeadIsNull to affect direct drags; any other layout manager ignores the
     * flag.
     */
    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return !mHeadIsNull && super.canScrollVertically();
            }
        });
    }

    public void setHeadIsNull(boolean headIsNull) {
        mHeadIsNull = headIsNull;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls from a ChildRecyclerView, so no other view gets
        // pre-scroll handling here.
        return target instanceof ChildRecyclerView && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (mHeadIsNull) {
            return;
        }
        // dy > 0 moves content up, and the parent takes it while it can scroll further down. For
        // dy < 0 it takes it only once the child is at its top and the parent can scroll back.
        // With dy 30 and room left, the parent scrolls 30 and the child gets 0.
        boolean parentTakes = dy > 0 ? canScrollVertically(1) : !target.canScrollVertically(-1) && canScrollVertically(-1);
        if (parentTakes) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (!mHeadIsNull && velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            // Returning true keeps the child from flinging.
            return true;
        }
        return false;
    }
}
