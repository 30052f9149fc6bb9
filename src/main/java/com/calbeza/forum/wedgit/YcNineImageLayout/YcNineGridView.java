/*
 * Sizes and places its children as equal square cells. onMeasure and onLayout both get the count,
 * the columns and the cell size from the same helpers, so the laid-out cells fit the measured
 * height.
 */
package com.calbeza.forum.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out up to nine images in the grid of a feed item: one image alone takes two thirds of the
 * width as a square, four go in two rows of two, any other number in rows of three; cells are
 * square with a small gap between them. Children past the ninth are hidden.
 */
public class YcNineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int mSpacing;

    public YcNineGridView(Context context) {
        this(context, null);
    }

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * The number of children shown; anything past nine is left out of sizing and layout.
     */
    private int count() {
        return Math.min(getChildCount(), MAX_COUNT);
    }

    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        // Two and four images use two columns; three, five and more use three.
        return count == 2 || count == 4 ? 2 : 3;
    }

    /**
     * Except for a single image, the cell is a third of the inner width less two gaps, even with
     * two columns, so two or four images fill only about two thirds of the width.
     */
    private int cellSize(int width, int count) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (count == 1) {
            return available * 2 / 3;
        }
        // With 300 px of inner width and 8 px of spacing, the cell is (300 - 16) / 3 = 94 px.
        return (available - 2 * mSpacing) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = count();
        // With no children, only the padding is kept as height.
        if (count == 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width, count);
        // Rows round up: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + columns(count) - 1) / columns(count);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first nine children are made visible on every measure, so a child hidden earlier
            // shows again once it is among the first nine; later ones are set GONE here.
            if (i < MAX_COUNT) {
                child.setVisibility(VISIBLE);
                child.measure(childSpec, childSpec);
            } else {
                child.setVisibility(GONE);
            }
        }
        // Four images of 94 px give 2 * 94 + 8 = 196 px plus padding.
        int height = rows * cell + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Cell size is recomputed from the laid-out width rather than stored from measure.
        int cell = cellSize(r - l, count);
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + mSpacing);
            int top = getPaddingTop() + row * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
