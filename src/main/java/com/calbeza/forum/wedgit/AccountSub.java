/*
 * Draws a strike line across the view after the text is drawn, in the text's current colour.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price text with a line struck through its middle, for the original price beside an offer.
 */
public class AccountSub extends AppCompatTextView {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccountSub(Context context) {
        this(context, null);
    }

    public AccountSub(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke width of density gives one dp, e.g. 3 px on a screen of density 3.0.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLinePaint.setColor(getCurrentTextColor());
        // The line runs at half the view height between the paddings, so it crosses the text's
        // middle only when the text is vertically centred.
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mLinePaint);
    }
}
