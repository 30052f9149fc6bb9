/*
 * Measures its children normally. When ellipsizing and the width is bounded, it walks the visible
 * children left to right, adding widths plus margins, and makes the first child that overflows and
 * every later one INVISIBLE. A second measure then runs with the new visibilities.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal row of badges. With ellipsize-end on, badges that would not fit whole in the width
 * are left out, so the row never shows a cut badge.
 */
public class ClassifyLinearLayout extends LinearLayout {
    private boolean mEllipsizeEnd = true;

    public ClassifyLinearLayout(Context context) {
        this(context, null);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEllipsizeEnd(boolean ellipsizeEnd) {
        mEllipsizeEnd = ellipsizeEnd;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each pass first makes INVISIBLE children visible again, so badges hidden by an earlier,
        // narrower measure come back when room grows. This also undoes INVISIBLE set by callers;
        // GONE children are left alone.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == INVISIBLE) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width has no limit to fit, so nothing is hidden.
        if (!mEllipsizeEnd || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int used = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            used += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // E.g. with 100 available and badges 40, 50 and 20 wide, the sums are 40, 90 and 110,
            // so only the third is hidden. Once one is hidden, all later ones are too, even a
            // narrower one that would fit.
            if (hidden || used > available) {
                hidden = true;
                child.setVisibility(INVISIBLE);
            }
        }
        if (hidden) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
