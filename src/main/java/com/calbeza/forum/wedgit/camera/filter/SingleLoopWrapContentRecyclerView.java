/*
 * Keeps a virtual position inside a looping adapter's huge item range so scrolling can go either
 * way. setAdapter starts it near the middle at a multiple of the real count,
 * smoothScrollByDirection steps it by one, and scrollToPosition maps a real index onto the current
 * cycle.
 */
package com.calbeza.forum.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;

import com.calbeza.forum.wedgit.camera.SingleWrapContentRecyclerView;

public class SingleLoopWrapContentRecyclerView extends SingleWrapContentRecyclerView {

    private int mCurrentPosition;
    private int mRealCount;

    public SingleLoopWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(SingleLoopAdapter adapter) {
        super.setAdapter(adapter);
        if (getAdapter() == null) {
            return;
        }
        if (getAdapter().getItemCount() >= Integer.MAX_VALUE / 2) {
            // The largest multiple of the real count not above Integer.MAX_VALUE / 2, so it folds
            // to real index 0. With 5 items, 1073741823 % 5 is 3, giving 1073741820.
            mCurrentPosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % adapter.getRealItemCount();
            mRealCount = adapter.getRealItemCount();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public void smoothScrollByDirection(int direction) {
        // A positive direction moves one item back, and any other value moves one item forward.
        if (direction > 0) {
            mCurrentPosition--;
        } else {
            mCurrentPosition++;
        }
        super.smoothScrollToPosition(mCurrentPosition);
    }

    @Override
    public void scrollToPosition(int position) {
        if (mRealCount > 0) {
            // Shifts by the difference in real indices within the current cycle. From 1073741820
            // with 5 items, scrollToPosition(3) moves to 1073741823. mRealCount stays 0 until a
            // looping adapter is set, and until then the plain branch runs.
            mCurrentPosition += (position % mRealCount - mCurrentPosition % mRealCount);
            super.scrollToPosition(mCurrentPosition);
        } else {
            super.scrollToPosition(position);
        }
    }
}
