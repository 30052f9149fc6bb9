/*
 * Feeds each touch to a scale detector and, while no pinch is in progress, also to a tap detector.
 * Detected gestures go to the Listener, whose return values decide whether the event counts as
 * handled.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The camera preview surface of live streaming: it passes a single tap (to focus) and pinch
 * zooming (the scale factor of each step) to its Listener.
 */
public class CameraGLSurfaceView extends GLSurfaceView {
    private Listener mListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public interface Listener {
        /**
         * Return true to consume the tap.
         */
        boolean onSingleTapUp(MotionEvent e);

        /**
         * factor is the span ratio since the last scale step, e.g. 1.05 when the fingers spread by
         * 5%. It is relative, not a total zoom.
         */
        boolean onZoomValueChanged(float factor);
    }

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener != null && mListener.onSingleTapUp(e);
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return mListener != null && mListener.onZoomValueChanged(detector.getScaleFactor());
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress its events never reach the tap detector.
        if (!mScaleDetector.isInProgress()) {
            handled = mGestureDetector.onTouchEvent(event) || handled;
        }
        // When nothing handled the event, GLSurfaceView's own handling runs.
        return handled || super.onTouchEvent(event);
    }
}
