/*
 * Draws a filled dot of one colour in the centre of the view, and when the view is selected makes
 * the dot smaller and adds a ring of the same colour. setCurrentColor and setSelect only change
 * the paints or the flag and then invalidate, so onDraw picks up the change on the next frame.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One colour of the text-colour picker: a dot of the colour ("#RRGGBB"), with a ring around it
 * while it is the selected one.
 */
public class ColorCircle extends View {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mSelect;

    public ColorCircle(Context context) {
        this(context, null);
    }

    public ColorCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        // The ring is 2dp wide at any screen density, for example 4px at density 2.
        mRingPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFillPaint.setColor(Color.BLACK);
    }

    public void setCurrentColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and a null
        // string ends in a NullPointerException; both cases fall back to black.
        try {
            mFillPaint.setColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            mFillPaint.setColor(Color.BLACK);
        }
        mRingPaint.setColor(mFillPaint.getColor());
        invalidate();
    }

    public void setSelect(boolean select) {
        mSelect = select;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off so the ring, whose stroke is centred on its radius, stays
        // inside the view. For a 48px view at density 2, the radius is 20, the selected dot 14
        // with the ring reaching 22, and the unselected dot 16.
        float radius = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, mSelect ? radius * 0.7f : radius * 0.8f, mFillPaint);
        if (mSelect) {
            canvas.drawCircle(cx, cy, radius, mRingPaint);
        }
    }
}
