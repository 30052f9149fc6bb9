/*
 * Draws everything in onDraw: a full oval for the track, then a rotated arc whose sweep follows
 * the clamped percent. setPercent stores the value and asks for a redraw. Both paints use the
 * stroke width set in the constructor, and the arc's gradient is rebuilt on each draw from the
 * current size.
 */
package com.calbeza.forum.wedgit.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * The upload ring of the floating publish view: a grey track and a coloured arc from the top for
 * the percentage done (setPercent, 0 to 100).
 */
public class ColorfulRingProgressView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels, which is 9 px at density 3.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        // Clamped to 0..100, so 150 draws a full ring and -5 draws nothing.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mArcPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so that the stroke's outer edge stays inside the view and is
        // not clipped.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(mRect, mTrackPaint);
        mArcPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, Color.parseColor("#4B8DFF"), Color.parseColor("#50D165")));
        canvas.save();
        // Arcs start at three o'clock; rotating by -90 degrees about the centre makes the sweep
        // start at the top and turns the gradient's seam there too. For example, 25 percent sweeps
        // 90 degrees, from the top to the right.
        canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawArc(mRect, 0, 360 * mPercent / 100f, false, mArcPaint);
        canvas.restore();
    }
}
