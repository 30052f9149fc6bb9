/*
 * Starts from the text size set at construction and steps it down 1 px at a time until the
 * one-line text fits between the paddings or the 8 sp floor is reached. It refits on each text
 * change and each width change.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that shrinks its text size, down to a minimum, until the text fits its
 * width.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private float mMaxTextSize;
    private float mMinTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size given in XML is the upper bound; fitText's later setTextSize calls never raise
        // it.
        mMaxTextSize = getTextSize();
        mMinTextSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        setMaxLines(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so fitting waits for onSizeChanged.
        if (available <= 0 || mMaxTextSize == 0) {
            return;
        }
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        // E.g. with max 48 px and floor 24 px, a text 600 px wide in 500 px shrinks until it
        // measures at most 500 px, near 40 px, or reaches 24.
        while (size > mMinTextSize && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // If the starting size is already under the floor, the loop does not run and that size is
        // kept.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
