/*
 * Recomputes the frame from the view's size on every draw and needs no calls from outside. Each
 * onDraw paints the mask, the corners and the scan line, then requests the next animation frame,
 * so it redraws for as long as the view is drawn.
 */
package com.calbeza.forum.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame laid over the camera preview of the QR scanner: the outside darkened, a square frame
 * in the middle with marked corners, and a line sweeping down inside it.
 */
public class ViewfinderView extends View {
    /**
     * Milliseconds for one sweep from the top of the frame to its bottom.
     */
    private static final long SWEEP_TIME = 2000;
    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 is 153 of 255, about 60 % black over the preview.
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mCornerPaint.setColor(Color.parseColor("#4B8DFF"));
        mLinePaint.setColor(Color.parseColor("#4B8DFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame is two thirds of the shorter side, centred; a 1080×1920 view gives a 720
        // square at left 180, top 600.
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        // Four bands around the frame, so no area is darkened twice and the frame itself stays
        // clear.
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mMaskPaint);
        float density = getResources().getDisplayMetrics().density;
        // Corner arms are 16 dp long and 3 dp thick, which is 48 and 9 pixels at density 3.
        int corner = (int) (16 * density);
        int thick = (int) (3 * density);
        // Each entry is a corner point plus x and y signs pointing into the frame.
        int[][] corners = {{mFrame.left, mFrame.top, 1, 1}, {mFrame.right, mFrame.top, -1, 1}, {mFrame.left, mFrame.bottom, 1, -1}, {mFrame.right, mFrame.bottom, -1, -1}};
        for (int[] c : corners) {
            // min and max put the ends in order, because a negative sign puts the far end left of
            // or above the point. This rect is the horizontal arm, and the next is the vertical
            // one.
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * corner), Math.min(c[1], c[1] + c[3] * thick), Math.max(c[0], c[0] + c[2] * corner), Math.max(c[1], c[1] + c[3] * thick), mCornerPaint);
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * thick), Math.min(c[1], c[1] + c[3] * corner), Math.max(c[0], c[0] + c[2] * thick), Math.max(c[1], c[1] + c[3] * corner), mCornerPaint);
        }
        // Progress through the current 2-second cycle. 500 ms into the cycle gives 0.25, so in a
        // 720 frame the line is drawn 180 px below the top.
        float fraction = (System.currentTimeMillis() % SWEEP_TIME) / (float) SWEEP_TIME;
        int y = mFrame.top + (int) (size * fraction);
        // The line is inset by the corner thickness and is 2 dp tall.
        canvas.drawRect(mFrame.left + thick, y, mFrame.right - thick, y + density * 2, mLinePaint);
        postInvalidateOnAnimation();
    }
}
