/*
 * Lets RecyclerView measure normally; then, unless the height is fixed, it replaces the height
 * with that of the tallest attached child plus padding.
 */
package com.calbeza.forum.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row horizontal list whose wrap_content height is the height of its tallest item.
 */
public class SingleWrapContentRecyclerView extends RecyclerView {
    public SingleWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleWrapContentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super runs first, so the layout manager has attached and measured the children read
        // below.
        super.onMeasure(widthSpec, heightSpec);
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is remeasured at its own width with free height, to read its natural
            // height.
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Only children currently attached count, not items scrolled out of view.
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, the height from super stays as it is.
        if (height > 0) {
            setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
        }
    }
}
