/*
 * Keeps the start time, the end time and the planned next tick, and posts a single Runnable to the
 * main Looper. Each run checks the time left against the end time, then re-posts itself for the
 * next planned tick, capped at the end time. start resets the plan and cancel removes the pending
 * run, both under the same lock as the run itself.
 */
package com.calbeza.forum.wedgit;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: onTick every interval with the time left (the first at once),
 * then onFinish. Unlike the framework timer each tick is scheduled from the planned time, so no
 * tick is skipped when the main thread is busy. cancel stops it; start begins it again.
 */
public abstract class QFCountDownTimer {
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    /**
     * Advances by exactly one interval per tick from the start time, not from when the tick
     * actually ran, which keeps the ticks on a fixed grid.
     */
    private long mNextTick;
    private boolean mCancelled;

    public QFCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized QFCountDownTimer start() {
        mCancelled = false;
        // Removes any run still pending from an earlier start, so restarting never leaves two
        // chains ticking.
        mHandler.removeCallbacks(mTick);
        if (mMillisInFuture <= 0) {
            // A zero or negative length calls onFinish at once, on the calling thread, with no
            // onTick.
            onFinish();
            return this;
        }
        long now = SystemClock.elapsedRealtime();
        mStopTimeInFuture = now + mMillisInFuture;
        // The first planned tick is now, so the first onTick comes with about the full length
        // left.
        mNextTick = now;
        mHandler.post(mTick);
        return this;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            synchronized (QFCountDownTimer.this) {
                // Checked under the lock because a run already taken off the queue before cancel
                // can still execute once.
                if (mCancelled) {
                    return;
                }
                long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    onFinish();
                    return;
                }
                onTick(left);
                mNextTick += mCountdownInterval;
                // Capping at the end time makes the last post land when the time is up. For 3000
                // ms at 1000 ms there are ticks near 0, 1000 and 2000, then onFinish at 3000. A
                // late run gets a delay of 0 instead of a negative one.
                long delay = Math.min(mNextTick, mStopTimeInFuture) - SystemClock.elapsedRealtime();
                mHandler.postDelayed(this, Math.max(0, delay));
            }
        }
    };
}
