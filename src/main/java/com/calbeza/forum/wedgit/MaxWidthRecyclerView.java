/*
 * A RecyclerView whose incoming width spec is capped at mMaxWidth before RecyclerView measures
 * itself, with 0 meaning no cap. The cap comes from the first attribute of the
 * MaxWidthRecyclerView styleable when the view is inflated from XML, or from setMaxWidth in code.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;

/**
 * 最大宽度的RecyclerView
 */
public class MaxWidthRecyclerView extends RecyclerView {
    private int mMaxWidth = 0;

    public MaxWidthRecyclerView(Context context) {
        super(context);
        init();
    }

    /**
     * Passing 0 as defStyle means no default style attribute supplies values.
     */
    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthRecyclerView);
        // getDimension returns pixels as a float, which is truncated here, and a missing attribute
        // yields 0, which leaves the cap off. The array is recycled right after and must not be
        // read again.
        mMaxWidth = (int) a.getDimension(0, 0);
        a.recycle();

        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            if (mode == MeasureSpec.EXACTLY) {
                if (size > mMaxWidth) {
                    size = mMaxWidth;
                }
            }
            if (mode == MeasureSpec.UNSPECIFIED) {
                if (size > mMaxWidth) {
                    size = mMaxWidth;
                }
            }
            // For example, AT_MOST 1080 with a cap of 720 becomes AT_MOST 720, and the height spec
            // passes through unchanged.
            if (mode == MeasureSpec.AT_MOST) {
                if (size > mMaxWidth) {
                    size = mMaxWidth;
                }
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(size, mode), heightMeasureSpec);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

    private void init() {

    }
}
