/*
 * Draws three evenly spaced rings on every frame and, only while mLoading is set, a
 * gradient-filled disc rotated by an angle taken from the wall-clock time since showLoading.
 * showLoading and stopLoading set the flag, request a redraw and then notify the listener, in that
 * order. The sweep keeps itself moving because each loading frame posts the next one. The chain
 * ends on the first frame drawn after stopLoading, which returns before posting.
 */
package com.calbeza.forum.wedgit.RadarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.calbeza.forum.radar.RandomLinearlayout;

/**
 * The radar face: its rings, and while loading a beam sweeping round. showLoading and stopLoading
 * tell the OnLoadingStateChangedListener.
 */
public class RadarLoadingView extends View {
    /**
     * Milliseconds for one full turn of the beam.
     */
    private static final long TURN = 2000;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLoading;
    private long mStartTime;
    private OnLoadingStateChangedListener mListener;

    /**
     * Told when the radar starts and stops searching, and which user on it was tapped.
     */
    public interface OnLoadingStateChangedListener extends RandomLinearlayout.OnRippleViewClickListener {
        void onLoadingStart();

        void onLoadingStop();
    }

    public RadarLoadingView(Context context) {
        this(context, null);
    }

    public RadarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mRingPaint.setColor(Color.parseColor("#334B8DFF"));
    }

    public void setOnLoadingStateChangedListener(OnLoadingStateChangedListener listener) {
        mListener = listener;
    }

    public void showLoading() {
        mLoading = true;
        // The start time anchors the beam angle, so each showLoading restarts the sweep at angle
        // zero.
        mStartTime = System.currentTimeMillis();
        invalidate();
        if (mListener != null) {
            mListener.onLoadingStart();
        }
    }

    public void stopLoading() {
        mLoading = false;
        invalidate();
        if (mListener != null) {
            mListener.onLoadingStop();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings and sweep fit the smaller half-dimension, so on a 300 × 200 view the outer ring
        // has radius 100.
        float radius = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            // i = 1..3 gives radii of one third, two thirds and the full radius.
            canvas.drawCircle(cx, cy, radius * i / 3f, mRingPaint);
        }
        if (!mLoading) {
            return;
        }
        // Elapsed time wraps every TURN and is then scaled to degrees: 500 ms after the start
        // gives 500 × 360 / 2000 = 90°, and 2500 ms gives the same 90°.
        float angle = ((System.currentTimeMillis() - mStartTime) % TURN) * 360f / TURN;
        // The gradient runs round the centre from clear to coloured, so rotating the canvas turns
        // its bright edge into the moving beam.
        mSweepPaint.setShader(new SweepGradient(cx, cy, Color.TRANSPARENT, Color.parseColor("#884B8DFF")));
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawCircle(cx, cy, radius, mSweepPaint);
        canvas.restore();
        // Schedules the next frame only while loading, which is what keeps the beam turning.
        postInvalidateOnAnimation();
    }
}
