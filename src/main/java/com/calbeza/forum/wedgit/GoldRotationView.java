/*
 * Fakes a 3D spin by squeezing the drawn coin horizontally by the cosine of mDegree; setDegree
 * stores the angle and redraws.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The gold coin of the red-packet dialog ("開"), turned about its vertical axis by setDegree
 * (0..360), which the open animation drives.
 */
public class GoldRotationView extends View {
    private final Paint mCoinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDegree;

    public GoldRotationView(Context context) {
        this(context, null);
    }

    public GoldRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoinPaint.setColor(Color.parseColor("#EBCD9A"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setDegree(int degree) {
        mDegree = degree;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // At 0 degrees the scale is 1, at 90 it is 0 and at 180 it is -1 (mirrored); e.g. 60
        // degrees gives 0.5, half the width.
        float scaleX = (float) Math.cos(Math.toRadians(mDegree));
        canvas.save();
        // A scale whose size is under 0.05 is drawn as 0.05, so an edge-on coin stays a thin
        // sliver. Negative values mirror the coin around cx.
        canvas.scale(Math.abs(scaleX) < 0.05f ? 0.05f : scaleX, 1, cx, cy);
        canvas.drawCircle(cx, cy, radius, mCoinPaint);
        // The character is drawn only while the cosine is positive, that is while the front faces
        // the viewer, so the back shows as a plain disc.
        if (scaleX > 0) {
            mTextPaint.setTextSize(radius);
            // Subtracting half of descent plus ascent puts the glyph's vertical centre on cy.
            canvas.drawText("開", cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
        canvas.restore();
    }
}
