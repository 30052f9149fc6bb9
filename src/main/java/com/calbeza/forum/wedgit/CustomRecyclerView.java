/*
 * A RecyclerView that measures to the full height of its items instead of a bounded height, and
 * turns off nested scrolling when built with attributes. This lets it sit inside another scrolling
 * parent and show every item.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute constructors disable nested scrolling; the context-only constructor
        // keeps the default.
        setNestedScrollingEnabled(false);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }


    /**
     * 设置 用来计算 RecyclerView 的实际高度 解决 RecyclerView 高度自适应的问题
     *
     * @param widthSpec  int
     * @param heightSpec int
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size it
        // can hold; with AT_MOST, the layout manager measures every item and sets the height to
        // their total.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
