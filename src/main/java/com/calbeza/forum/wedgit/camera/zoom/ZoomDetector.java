/*
 * Every event goes straight to a ScaleGestureDetector. Its onScale multiplies the running zoom by
 * that step's scale factor, clamps the result and reports it, so the zoom carries over from one
 * pinch to the next.
 */
package com.calbeza.forum.wedgit.camera.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns a pinch on the camera preview into a zoom level (1 to 4 times), reported on each step.
 */
public class ZoomDetector {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector mDetector;
    /**
     * The running zoom, kept between pinches; 1 means no zoom.
     */
    private float mZoom = 1f;
    private OnZoomListener mListener;

    public interface OnZoomListener {
        void onZoom(float zoom);
    }

    public ZoomDetector(Context context) {
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the range 1 to 4: at 3.5, a step factor of 1.2 gives 4.2, which is
                // held at 4.
                mZoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                if (mListener != null) {
                    mListener.onZoom(mZoom);
                }
                return true;
            }
        });
    }

    public void setOnZoomListener(OnZoomListener listener) {
        mListener = listener;
    }

    public void handleEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
    }
}
