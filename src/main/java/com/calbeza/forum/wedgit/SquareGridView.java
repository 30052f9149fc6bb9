/*
 * Adds nothing of its own: both constructors pass straight to NoScrollGridView, so sizing and
 * layout come from there.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plate grid: all rows shown, as in NoScrollGridView.
 */
public class SquareGridView extends NoScrollGridView {
    public SquareGridView(Context context) {
        super(context);
    }

    public SquareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
