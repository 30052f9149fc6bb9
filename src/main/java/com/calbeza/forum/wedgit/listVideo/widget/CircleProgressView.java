/*
 * Draws three layers: a translucent white ring, a white arc sweeping clockwise from the top for
 * the clamped progress, and the truncated percentage centred as text.
 */
package com.calbeza.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download ring over a video cover: a faint full circle and an arc for the part done
 * (setProgress, 0 to 1), with the percentage in the middle.
 */
public class CircleProgressView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 3dp stroke is shared by ring and arc, so the arc lies exactly over the track.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.argb(0x55, 0xff, 0xff, 0xff));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12-unit text follow the user's font scale.
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        // Clamped, so 1.3 draws as 100% and -0.2 as 0%.
        mProgress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mArcPaint.getStrokeWidth() / 2;
        // The circle fits the shorter side, centred and inset by half a stroke so the stroke is
        // not clipped: a 200x100 view with a 6px stroke gives the rect 53,3 to 147,97.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(mRect, mTrackPaint);
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mArcPaint);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the glyphs; 0.999 shows as 99%.
        canvas.drawText((int) (mProgress * 100) + "%", getWidth() / 2f, getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
