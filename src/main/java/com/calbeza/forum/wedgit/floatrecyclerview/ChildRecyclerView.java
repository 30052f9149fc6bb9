/*
 * RecyclerView with nested scrolling on and no overscroll effect, so its drags reach an enclosing
 * ParentRecyclerView first.
 */
package com.calbeza.forum.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a tab inside a ParentRecyclerView's last item; it offers its scrolling to the
 * parent list first (nested scrolling), so the parent's header scrolls away before it does.
 */
public class ChildRecyclerView extends RecyclerView {
    public ChildRecyclerView(Context context) {
        // Goes through the two-argument constructor, so views built in code get the same setup.
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
