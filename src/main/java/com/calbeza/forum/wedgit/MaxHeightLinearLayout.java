/*
 * A LinearLayout whose measured height is capped by maxHeight, with zero or a negative value
 * treated as no cap.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight = 0;

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight <= 0){
            // A quarter of Integer.MAX_VALUE, 536870911, still fits in the 30 size bits of a
            // MeasureSpec. The field is overwritten, so getMaxHeight returns this value after the
            // first measure.
            maxHeight = Integer.MAX_VALUE/4;
        }
        // The parent's height bound is kept and limited by maxHeight; an exact parent height stays
        // exact, otherwise the result is an upper bound.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightCap = heightMode == MeasureSpec.UNSPECIFIED
                ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        // For example, a parent AT_MOST 800 with maxHeight 500 gives AT_MOST 500, and UNSPECIFIED
        // gives AT_MOST 500.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightCap,
                heightMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
