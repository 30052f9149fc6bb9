/*
 * Pairs successive ACTION_UP events by event time. An up that comes within the double-tap timeout
 * of the previous lone up fires every listener and clears the pending tap.
 */
package com.calbeza.forum.wedgit.doubleclick;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the DoubleTap views: counts two taps within the double-tap timeout as one double
 * click and reports it to every listener added.
 */
class DoubleTapDetector {
    private final List<OnDoubleClickListener> mListeners = new ArrayList<>();
    /**
     * Time of the unpaired up, where 0 means none is waiting.
     */
    private long mLastTapTime;

    void addListener(OnDoubleClickListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        long now = event.getEventTime();
        if (mLastTapTime != 0 && now - mLastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            mLastTapTime = 0;
            // Iterates over a copy, so a listener may add listeners while being notified.
            for (OnDoubleClickListener listener : new ArrayList<>(mListeners)) {
                listener.onDoubleClick();
            }
        } else {
            mLastTapTime = now;
        }
    }
}
