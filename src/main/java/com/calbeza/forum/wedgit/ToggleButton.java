/*
 * State lives in mToggleOn and the drawn position in mOffset, a value from 0 to 1. takeEffect
 * moves mOffset toward the state, either with a 200 ms animator or at once. onDraw derives both
 * the track colour and the knob position from mOffset. Every state change goes through takeEffect,
 * and only toggle, reached by a tap through the click listener, notifies OnToggleChanged, after
 * the state and the animation have been updated.
 */
package com.calbeza.forum.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn as a rounded track with a round knob. A tap flips it and calls
 * OnToggleChanged; the setters only change the state shown, animated unless asked not to be.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#4CD964");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mToggleOn;
    /** 0 = knob at the off end, 1 = at the on end. */
    private float mOffset;
    private ValueAnimator mAnimator;
    private OnToggleChanged mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A tap flips the state; the public setters below change it without calling the listener.
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        mToggleOn = !mToggleOn;
        takeEffect(true);
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    public void setToggleOn() {
        setToggleOn(true);
    }

    public void setToggleOn(boolean animate) {
        mToggleOn = true;
        takeEffect(animate);
    }

    public void setToggleOff() {
        setToggleOff(true);
    }

    public void setToggleOff(boolean animate) {
        mToggleOn = false;
        takeEffect(animate);
    }

    public void setToggle(boolean on) {
        setToggle(on, true);
    }

    public void setToggle(boolean on, boolean animate) {
        mToggleOn = on;
        takeEffect(animate);
    }


    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    private void takeEffect(boolean animate) {
        float target = mToggleOn ? 1f : 0f;
        // Cancelling the running animator first means a quick second tap starts from wherever the
        // knob is now, so it reverses smoothly instead of jumping.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Before the view is attached, the knob is placed straight at its end position without
        // animating.
        if (animate && isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(mOffset, target);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(a -> {
                mOffset = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mOffset = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50 × 30 dp when the parent allows it; resolveSize keeps an exact size and
        // caps the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track's corner radius is half its height, which gives it round ends.
        float radius = height / 2f;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setColor(blend(OFF_COLOR, ON_COLOR, mOffset));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The knob radius is 2 dp smaller than the track ends, leaving a rim of track colour
        // around it.
        float knobRadius = radius - getResources().getDisplayMetrics().density * 2;
        // The knob centre slides from radius to width - radius: with width 150 and height 90 at
        // offset 0.5, it sits at 45 + 60 × 0.5 = 75 past the left padding.
        float cx = getPaddingLeft() + radius + (width - 2 * radius) * mOffset;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, getPaddingTop() + radius, knobRadius, mPaint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is interpolated linearly, so 200 to 100 at 0.25 gives 175. Alpha is not
        // blended, so the result is always fully opaque.
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
