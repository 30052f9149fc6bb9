/*
 * Each draw clips the canvas to a centred circle and lets the image view draw the picture inside
 * it. It then lifts the clip and draws a white outline on top. The picture is centre-cropped so it
 * fills the circle.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round avatar with a white ring around it, for the overlapping avatar rows.
 */
public class StrokeAvatar extends AppCompatImageView {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();

    public StrokeAvatar(Context context) {
        this(context, null);
    }

    public StrokeAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
        // The stroke is one dp wide, for example 3 px at density 3.
        mStrokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // The clip is lifted before the ring is drawn, so the ring itself is never clipped.
        canvas.restore();
        // Inset by half the stroke so the whole ring lies inside the circle: with radius 48 and a
        // 3 px stroke, the ring is centred on 46.5 and spans 45 to 48.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mStrokePaint.getStrokeWidth() / 2, mStrokePaint);
    }
}
