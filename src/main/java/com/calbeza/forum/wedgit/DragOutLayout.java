/*
 * Watches touches for its first child: once setSlidable has been called, onInterceptTouchEvent
 * claims a one-finger, mostly downward drag, and onTouchEvent turns that drag into translation and
 * scale through apply while the background fades. On release the distance dragged picks
 * flyToTarget or springBack, and each one animates and then calls the listener. The target setters
 * should be called before a release, because flyToTarget reads them then; while they are 0 it uses
 * fallback values.
 */
package com.calbeza.forum.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Drag-down-to-close for a full-screen page: once setSlidable is called, a downward drag moves and
 * shrinks the content while the black background fades. Let go a quarter of the height down, the
 * content flies into the target rectangle (the spot the page was opened from) and the listener's
 * onArrive is called; let go earlier, it springs back and onRelease is called.
 */
public class DragOutLayout extends FrameLayout {
    private final int mTouchSlop;
    private boolean mSlidable;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * The last drag offsets, read on release to choose and start the closing animation.
     */
    private float mDx;
    private float mDy;
    private int mTargetX;
    private int mTargetY;
    private int mTargetWidth;
    private int mTargetHeight;
    private OnArriveTargetListener mListener;

    public interface OnArriveTargetListener {
        void onArrive();

        void onRelease();
    }

    public DragOutLayout(Context context) {
        this(context, null);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTargetX(int x) {
        mTargetX = x;
    }

    public void setTargetY(int y) {
        mTargetY = y;
    }

    public void setTargetWidth(int width) {
        mTargetWidth = width;
    }

    public void setTargetHeight(int height) {
        mTargetHeight = height;
    }

    public void setSlidable() {
        mSlidable = true;
        // The fade in apply acts on this background; without one there is nothing to fade.
        setBackgroundColor(Color.BLACK);
    }

    public void setOnArriveTargetListener(OnArriveTargetListener listener) {
        mListener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSlidable || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                // A drag counts only when it goes down past the touch slop, more than twice as far
                // down as sideways, with one pointer, so sideways swipes and two-finger gestures
                // stay with the content: 40 px down and 15 px across passes, 40 px down and 25 px
                // across does not.
                if (dy > mTouchSlop && dy > Math.abs(ev.getRawX() - mDownX) * 2 && ev.getPointerCount() == 1) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDx = event.getRawX() - mDownX;
                // Movement above the start point is clamped to 0, so the content never moves up;
                // sideways movement is not clamped.
                mDy = Math.max(0, event.getRawY() - mDownY);
                apply(mDx, mDy, scaleFor(mDy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A quarter of the height: on a 2000 px view, a release more than 500 px down
                // closes.
                if (mDy > getHeight() / 4f) {
                    flyToTarget();
                } else {
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private float scaleFor(float dy) {
        // Shrinks by 0.8 per full height dragged and never below half: on a 2000 px view, 500 px
        // gives 0.8 and 1250 px or more gives 0.5. Math.max(1, ...) avoids dividing by zero before
        // layout.
        return Math.max(0.5f, 1 - dy / Math.max(1, getHeight()) * 0.8f);
    }

    private void apply(float dx, float dy, float scale) {
        View content = content();
        // With the pivot at the centre, translation moves the content's centre and scaling keeps
        // it there.
        content.setPivotX(getWidth() / 2f);
        content.setPivotY(getHeight() / 2f);
        content.setTranslationX(dx);
        content.setTranslationY(dy);
        content.setScaleX(scale);
        content.setScaleY(scale);
        if (getBackground() != null) {
            // Alpha falls with the drag: 500 px down on a 2000 px view gives 255 times 0.75, which
            // is 191.
            getBackground().setAlpha((int) (255 * Math.max(0, 1 - dy / Math.max(1, getHeight()))));
        }
    }

    private void springBack() {
        // The start offsets are copied because mDx and mDy are cleared just after the animation
        // starts.
        final float startDx = mDx;
        final float startDy = mDy;
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // f runs from 1 to 0, taking the offsets and scale back along the same path apply
            // followed during the drag.
            apply(startDx * f, startDy * f, scaleFor(startDy * f));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onRelease();
                }
            }
        });
        animator.start();
        mDx = 0;
        mDy = 0;
    }

    private void flyToTarget() {
        View content = content();
        // Scales to the target's width: 270 px on a 1080 px view gives 0.25; with no target width
        // the content shrinks to 0.3.
        float endScale = mTargetWidth > 0 && getWidth() > 0 ? mTargetWidth / (float) getWidth() : 0.3f;
        // Moves the content's centre onto the target's centre, taking the target in this layout's
        // coordinates: x 100 and width 270 on a 1080 px view give 100 + 135 - 540 = -305. With no
        // target the horizontal offset stays and the content drops by half the height.
        float endDx = mTargetWidth > 0 ? mTargetX + mTargetWidth / 2f - getWidth() / 2f : mDx;
        float endDy = mTargetHeight > 0 ? mTargetY + mTargetHeight / 2f - getHeight() / 2f : getHeight() / 2f;
        content.animate().translationX(endDx).translationY(endDy).scaleX(endScale).scaleY(endScale).alpha(0.6f)
                .setDuration(200).withEndAction(() -> {
                    if (mListener != null) {
                        mListener.onArrive();
                    }
                }).start();
    }
}
