/*
 * Keeps a float level and the last y of the drag. handleEvent needs ACTION_DOWN before the moves,
 * so that the first change is measured from the touch point. The listener hears only whole-number
 * changes.
 */
package com.calbeza.forum.wedgit.camera.brightness;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Turns a vertical one-finger drag on the camera preview into an exposure level between min and
 * max: up brightens, down darkens, the whole screen height spanning the range. Each change of
 * level is reported.
 */
public class BrightnessDetector {
    private final int mMin;
    private final int mMax;
    /**
     * Drag distances are scaled against this height.
     */
    private final float mScreenHeight;
    private float mLastY;
    private float mLevel;
    private int mReported;
    private OnBrightnessChangedListener mListener;

    public interface OnBrightnessChangedListener {
        void onBrightnessChanged(int brightness);
    }

    public BrightnessDetector(Context context, int min, int max) {
        mMin = min;
        mMax = max;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Starts at 0 clamped into the range: min -4 and max 4 give 0; min 1 and max 10 give 1.
        mLevel = Math.max(min, Math.min(max, 0));
        mReported = Math.round(mLevel);
    }

    public void setOnBrightnessChangedListener(OnBrightnessChangedListener listener) {
        mListener = listener;
    }

    public void handleEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, since y grows downwards.
                float dy = mLastY - event.getY();
                mLastY = event.getY();
                // A drag over the full screen height spans the whole range: on a 2000 px screen
                // with range -4 to 4, 250 px up adds 250 / 2000 * 8 = 1.
                mLevel = Math.max(mMin, Math.min(mMax, mLevel + dy / mScreenHeight * (mMax - mMin)));
                // The float level lets small moves add up; the listener is called only when the
                // rounded value changes.
                int level = Math.round(mLevel);
                if (level != mReported) {
                    mReported = level;
                    if (mListener != null) {
                        mListener.onBrightnessChanged(level);
                    }
                }
                break;
            default:
                break;
        }
    }
}
