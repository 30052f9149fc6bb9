/*
 * Keeps the deadline as endAt on the elapsedRealtime clock and recomputes timeLeft from it, so
 * drawing and callbacks always agree with the clock rather than with how many ticks ran. setTime
 * posts start, which checks the time and schedules tick one second later. tick then redraws and
 * reschedules itself until the deadline. Both runnables run on the main looper, the same thread as
 * the view's attach, detach and draw callbacks. running and stoppedByDetach together decide
 * whether a reattach resumes the count.
 */
package com.qianfanyun.qfui.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Shows a time left as HH:MM:SS and counts it down once a second; the count pauses while the view
 * is off screen and goes on from the clock when it comes back. The listener hears when the count
 * starts, stops (the view left the screen, with the time left), reaches zero, or is given a time
 * that is already over.
 */
public class EasyCountDownTextureView extends View {

    public interface EasyCountDownListener {
        void onCountDownStart();

        /**
         * lasTime is the time left in milliseconds as of the last tick.
         */
        void onCountDownStop(long lasTime);

        void onCountDownCompleted();

        void onCountDownTimeError();
    }

    private static final long SECOND = 1000L;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EasyCountDownListener listener;
    /**
     * The elapsedRealtime clock keeps counting through deep sleep and does not change when the
     * wall clock is set.
     */
    private long endAt;
    private long timeLeft;
    /**
     * running is true from start until completion or detach; stoppedByDetach marks a count that a
     * detach paused and a reattach should resume.
     */
    private boolean running;
    private boolean stoppedByDetach;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Subtracting from the clock, instead of taking off a second each time, keeps late
            // callbacks from drifting. For setTime(5500): the ticks at 1, 2, 3, 4 and 5 s show 4,
            // 3, 2, 1 and 0 s left (500 ms floors to 00:00:00), and the tick at 6 s finds -500,
            // clamps it to 0 and completes.
            timeLeft = endAt - SystemClock.elapsedRealtime();
            if (timeLeft <= 0) {
                timeLeft = 0;
                running = false;
                invalidate();
                if (listener != null) {
                    listener.onCountDownCompleted();
                }
                return;
            }
            invalidate();
            handler.postDelayed(this, SECOND);
        }
    };

    private final Runnable start = new Runnable() {
        @Override
        public void run() {
            // A time of zero or less reports an error instead of starting, and running stays
            // false, so a later detach reports no stop.
            if (timeLeft <= 0) {
                if (listener != null) {
                    listener.onCountDownTimeError();
                }
                return;
            }
            running = true;
            if (listener != null) {
                listener.onCountDownStart();
            }
            // The first tick comes a second later; until then the text drawn by setTime stays up.
            handler.postDelayed(tick, SECOND);
        }
    };

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#FE3737"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the time left in milliseconds and (re)starts the count on the next frame.
     */
    public void setTime(long millis) {
        // Pending runnables are removed first so an earlier count's tick or start cannot run
        // against the new deadline.
        handler.removeCallbacks(tick);
        handler.removeCallbacks(start);
        running = false;
        stoppedByDetach = false;
        timeLeft = millis;
        endAt = SystemClock.elapsedRealtime() + millis;
        requestLayout();
        invalidate();
        // start runs on a later turn of the main loop, after the current work, so a listener set
        // right after setTime in the same turn still hears the start.
        handler.post(start);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a count that a detach paused resumes. tick is posted at once so the shown time
        // catches up to the clock, and if the deadline passed while off screen, it completes
        // instead. No start callback is made on resume.
        if (stoppedByDetach) {
            stoppedByDetach = false;
            running = true;
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The reported time is timeLeft from the last tick, so it can be up to a second older than
        // the clock.
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
            stoppedByDetach = true;
            if (listener != null) {
                listener.onCountDownStop(timeLeft);
            }
        }
    }

    String text() {
        // Negative values clamp to zero, and milliseconds floor to whole seconds: 3,725,999 ms
        // gives 3725 s, shown as 01:02:05. Hours are not wrapped at 24.
        long seconds = Math.max(timeLeft, 0) / SECOND;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Sizing to a fixed sample keeps the view's size steady while the digits change;
        // resolveSize then lets an exact or smaller parent limit win.
        int width = (int) Math.ceil(textPaint.measureText("00:00:00")) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so this centers the glyph box: a height of 60,
        // ascent -30 and descent 8 give 30 + 11 = 41.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text(), getWidth() / 2f, baseline, textPaint);
    }
}
