/*
 * Turns on auto-measure in both constructors so the list sizes itself to all its items. It reports
 * no vertical scrolling, so vertical drags fall through to the outer scrolling parent.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists nested in another scrolling list: it measures all its items
 * (auto-measure) and leaves the scrolling to the outer list.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Holds in either orientation; horizontal scrolling is left to LinearLayoutManager.
        return false;
    }
}
