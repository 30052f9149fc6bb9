/*
 * Draws RINGS filled circles whose radius and fade come straight from the clock, so the view keeps
 * no animation state. Every instance shares the same phase, and the view schedules its own redraws
 * while shown.
 */
package com.calbeza.forum.wedgit.RadarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that keep spreading out from the centre and fading, behind a user's avatar on the radar.
 */
public class RippleView extends View {
    private static final int RINGS = 3;
    private static final long PERIOD = 2000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float phase = (System.currentTimeMillis() % PERIOD) / (float) PERIOD;
        for (int i = 0; i < RINGS; i++) {
            // Each ring is a third of a period apart from the next: at phase 0.5 the rings sit at
            // 0.5, 0.83 and 0.17 of the full radius.
            float fraction = (phase + i / (float) RINGS) % 1f;
            // Opacity falls linearly as a ring grows: fraction 0 gives alpha 120, fraction 0.5
            // gives 60, and the edge is near 0.
            mPaint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, mPaint);
        }
        // Frames stop being scheduled once the view is hidden; the next draw after it is shown
        // again restarts the loop.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
