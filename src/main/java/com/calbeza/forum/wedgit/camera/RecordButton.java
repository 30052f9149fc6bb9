/*
 * Draws a ring around an inner dot or rounded square, and turns touches into capture callbacks.
 * Touch handling reads the capture mode and mRecording. startRecord and stopRecord flip the flag,
 * redraw and notify the listener, while reset only flips the flag and redraws. onDraw draws from
 * the same mode and flag, so changing them through these methods keeps the look in step.
 */
package com.calbeza.forum.wedgit.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.calbeza.forum.activity.publish.camera.CameraConfig;

/**
 * The camera's shutter. In photo mode a tap takes a picture; in video mode a tap starts recording
 * and the next tap stops it, and while recording a drag upwards zooms in (the scale goes to the
 * listener). startClockRecord starts recording as a tap would (after the count-down); reset puts
 * it back to idle.
 */
public class RecordButton extends View {
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraConfig.CAPTURE_MODE mCaptureMode = CameraConfig.CAPTURE_MODE.PHOTO;
    /**
     * True between startRecord and stopRecord or reset; it makes onDraw draw the square instead of
     * the dot.
     */
    private boolean mRecording;
    private float mDownY;
    /**
     * Set once a drag passes the touch slop; a release after that leaves recording running.
     */
    private boolean mZoomed;
    private OnRecordStateChangedListener mListener;

    public interface OnRecordStateChangedListener {
        void onRecordStart();

        void onRecordStop();

        void onCapturePhoto();

        void onZoom(float currentScale);
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mOuterPaint.setColor(Color.argb(0xCC, 0xff, 0xff, 0xff));
        setClickable(true);
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        mListener = listener;
    }

    public void setCaptureMode(CameraConfig.CAPTURE_MODE mode) {
        mCaptureMode = mode;
        invalidate();
    }

    /**
     * Skipped while already recording, so onRecordStart isn't sent twice.
     */
    public void startClockRecord() {
        if (!mRecording) {
            startRecord();
        }
    }

    /**
     * No listener callback here, unlike stopRecord.
     */
    public void reset() {
        mRecording = false;
        invalidate();
    }

    private void startRecord() {
        mRecording = true;
        invalidate();
        if (mListener != null) {
            mListener.onRecordStart();
        }
    }

    private void stopRecord() {
        mRecording = false;
        invalidate();
        if (mListener != null) {
            mListener.onRecordStop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button returns false, so the gesture is not taken.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                mZoomed = false;
                // Returning true makes the rest of the gesture come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecording && mListener != null) {
                    // Only upward movement counts, measured in raw screen coordinates.
                    float distance = Math.max(0, mDownY - event.getRawY());
                    if (distance > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        mZoomed = true;
                    }
                    // The scale grows with the drag measured against half the screen height: on a
                    // 2000 px tall screen, 500 px up gives 1 + 500 / 1000 = 1.5. It is reported on
                    // every move, even under the slop.
                    mListener.onZoom(1 + distance / Math.max(1, getResources().getDisplayMetrics().heightPixels / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lets accessibility services and any click listener see the tap.
                performClick();
                if (mCaptureMode == CameraConfig.CAPTURE_MODE.PHOTO) {
                    if (mListener != null) {
                        mListener.onCapturePhoto();
                    }
                } else if (mRecording) {
                    // A release that ends a zoom drag doesn't stop recording; only a plain tap
                    // does.
                    if (!mZoomed) {
                        stopRecord();
                    }
                } else {
                    startRecord();
                }
                return true;
            // Other actions, cancel included, are consumed without changing state.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the whole stroke width, so the ring's stroke stays inside the view.
        float radius = Math.min(cx, cy) - mOuterPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, mOuterPaint);
        mInnerPaint.setColor(mCaptureMode == CameraConfig.CAPTURE_MODE.PHOTO ? Color.WHITE : Color.parseColor("#FE2641"));
        if (mRecording) {
            // Recording shows a rounded square whose half side is 0.4 of the ring's radius, with
            // corner radius a third of that half side.
            float half = radius * 0.4f;
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half / 3, half / 3, mInnerPaint);
        } else {
            canvas.drawCircle(cx, cy, radius * 0.8f, mInnerPaint);
        }
    }
}
