/*
 * All geometry is in pixels across the view's width, which splits into GRID_COUNT + 2 equal cells.
 * The marks stay -1 until the view has a width, then start at the inner edges of the two spacer
 * cells. A touch near a handle drags it within the inner cells, keeping at least minGap between
 * the marks. On release a ValueAnimator moves the indicator over the crop time and restarts itself
 * each time it completes. Pixel spans turn into milliseconds through getSingleWidth and
 * getDurationPerGrid.
 */
package com.calbeza.forum.video.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The crop bar laid over a video's thumbnail strip. The strip shows GRID_COUNT cells of the
 * longest clip allowed (mConfigDuration seconds, at most the video's length) between a spacer cell
 * at each end; the two handles mark the part to keep, at least MIN_SECONDS long. Dragging a handle
 * pauses the video (onPause) and letting go plays from the left mark (onStart); an indicator runs
 * from the left mark to the right one in step with playback, and reaching the right mark calls
 * onEnd.
 */
public class TwoSideSeekBar extends View {
    private static final int GRID_COUNT = 10;
    private static final int MIN_SECONDS = 3;
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint();
    /**
     * Seconds covered by the whole strip; 10 until setTotalDuration runs.
     */
    private int mConfigDuration = 10;
    /**
     * -1 means no width yet; ensureMarks fills both marks on first use after layout.
     */
    private float mLeft = -1;
    private float mRight = -1;
    /**
     * -1 hides the indicator; otherwise it is an x position between the marks.
     */
    private float mIndicator = -1;
    /**
     * 0 none, 1 left handle, 2 right handle; set on down and cleared on up or cancel.
     */
    private int mDragging;
    private ValueAnimator mIndicatorAnimator;
    private OnVideoStateChangeListener mListener;

    public interface OnVideoStateChangeListener {
        void onStart(float position, float width);

        void onPause();

        void onEnd();
    }

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mFramePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke. onDraw insets the frame by half of it and uses that half as the
        // indicator's half-width.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.WHITE);
        mHandlePaint.setColor(Color.WHITE);
        mIndicatorPaint.setColor(Color.parseColor("#FE2641"));
    }

    /**
     * @param totalSeconds the video's length
     * @param maxSeconds   the longest clip allowed (0 or less: no limit)
     */
    public void setTotalDuration(int totalSeconds, int maxSeconds) {
        int limit = maxSeconds > 0 ? maxSeconds : totalSeconds;
        // A 45-second video with maxSeconds 15 gives 15, with maxSeconds 0 it gives 45, and a
        // 0-second video gives 1, which keeps the divisors above zero.
        mConfigDuration = Math.max(1, Math.min(totalSeconds, limit));
        // The marks go back to -1, so the next ensureMarks spans the whole inner strip for the new
        // length.
        mLeft = -1;
        mRight = -1;
        invalidate();
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        mListener = listener;
    }

    public int getmConfigDuration() {
        return mConfigDuration;
    }

    /**
     * Milliseconds of video under one cell of the strip.
     */
    public int getDurationPerGrid() {
        // Integer milliseconds: 15 s over 10 cells gives 1500.
        return mConfigDuration * 1000 / GRID_COUNT;
    }

    public int getSingleWidth() {
        // Never below 1, so callers can divide by it; a 1080-px view gives 90.
        return Math.max(1, getWidth() / (GRID_COUNT + 2));
    }

    public int getSingleHeight() {
        return getHeight();
    }

    public float getLeftMarkPosition() {
        ensureMarks();
        return mLeft;
    }

    /**
     * Milliseconds between the two marks.
     */
    public long getCropTime() {
        ensureMarks();
        // The span in cells times milliseconds per cell. Marks at 90 and 990 with 90-px cells and
        // 15 s give 900 / 90 = 10 cells × 1500 = 15000 ms; before layout both marks are -1, giving
        // 0.
        return (long) ((mRight - mLeft) / getSingleWidth() * getDurationPerGrid());
    }

    private void ensureMarks() {
        if (mLeft < 0 && getWidth() > 0) {
            mLeft = getSingleWidth();
            mRight = getWidth() - getSingleWidth();
        }
    }

    private float minGap() {
        // The minimum span in pixels is MIN_SECONDS of the strip, or the whole inner strip for
        // shorter videos. With 90-px cells, 15 s gives 3 × 10 / 15 × 90 = 180 px, and 2 s gives
        // 900 px.
        return Math.min(mConfigDuration, MIN_SECONDS) * GRID_COUNT / (float) mConfigDuration * getSingleWidth();
    }

    public void resetIndicatorAnimator() {
        cancelIndicatorAnimator();
        ensureMarks();
        // A zero span, as before layout, starts nothing and leaves the indicator hidden.
        long duration = getCropTime();
        if (duration <= 0) {
            return;
        }
        // Linear over the crop time, so the indicator moves one cell per getDurationPerGrid ms, in
        // step with playback.
        mIndicatorAnimator = ValueAnimator.ofFloat(mLeft, mRight);
        mIndicatorAnimator.setDuration(duration);
        mIndicatorAnimator.setInterpolator(new LinearInterpolator());
        mIndicatorAnimator.addUpdateListener(a -> {
            mIndicator = (float) a.getAnimatedValue();
            invalidate();
        });
        mIndicatorAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel also triggers onAnimationEnd; without this flag, a cancel would fire onEnd
            // and restart the loop.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    if (mListener != null) {
                        mListener.onEnd();
                    }
                    // Reaching the right mark loops: after onEnd a fresh animator starts from the
                    // left mark.
                    resetIndicatorAnimator();
                }
            }
        });
        mIndicatorAnimator.start();
    }

    public void cancelIndicatorAnimator() {
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.cancel();
            mIndicatorAnimator = null;
        }
        mIndicator = -1;
        invalidate();
    }

    public void release() {
        // Ends the indicator loop and drops the listener, so no later callback reaches it.
        cancelIndicatorAnimator();
        mListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureMarks();
        float x = event.getX();
        // The grab zone is one cell either side of a mark, and the left handle wins where the
        // zones overlap.
        float touch = getSingleWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.abs(x - mLeft) <= touch) {
                    mDragging = 1;
                } else if (Math.abs(x - mRight) <= touch) {
                    mDragging = 2;
                } else {
                    // Touches away from both handles are not consumed, so a parent can handle
                    // them.
                    return false;
                }
                cancelIndicatorAnimator();
                if (mListener != null) {
                    mListener.onPause();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 1) {
                    // With 90-px cells, right at 990 and a gap of 180, a drag to x = 900 stops at
                    // 810 and one to x = 20 stops at 90.
                    mLeft = Math.max(getSingleWidth(), Math.min(x, mRight - minGap()));
                } else if (mDragging == 2) {
                    // The same rule mirrored: no closer than minGap to the left mark and no
                    // further than the start of the right spacer.
                    mRight = Math.min(getWidth() - getSingleWidth(), Math.max(x, mLeft + minGap()));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag counts as a release, so the listener hears onStart then too.
                mDragging = 0;
                if (mListener != null) {
                    // Both values are pixels, the left mark and the span, not milliseconds.
                    mListener.onStart(mLeft, mRight - mLeft);
                }
                resetIndicatorAnimator();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ensureMarks();
        if (mLeft < 0) {
            return;
        }
        canvas.drawRect(0, 0, mLeft, getHeight(), mMaskPaint);
        canvas.drawRect(mRight, 0, getWidth(), getHeight(), mMaskPaint);
        float half = mFramePaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the view's bounds do not clip the frame's top and bottom
        // edges.
        canvas.drawRect(mLeft, half, mRight, getHeight() - half, mFramePaint);
        float handle = 6 * getResources().getDisplayMetrics().density;
        // Handles sit outside the kept part, 6 dp wide, beyond each mark.
        canvas.drawRect(mLeft - handle, 0, mLeft, getHeight(), mHandlePaint);
        canvas.drawRect(mRight, 0, mRight + handle, getHeight(), mHandlePaint);
        if (mIndicator >= 0) {
            canvas.drawRect(mIndicator - half, 0, mIndicator + half, getHeight(), mIndicatorPaint);
        }
    }
}
