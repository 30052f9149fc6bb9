/*
 * wrapView puts this panel in the page view's place, with the page inside it.
 * onInterceptTouchEvent watches each gesture and takes it over once a move that started at the
 * left edge is mostly horizontal. onTouchEvent then turns the horizontal distance into mProgress,
 * from 0 to 1 over the trigger width, and dispatchDraw paints the bulge over the children from
 * that value. Releasing at full progress calls the listener, which happens again only after close
 * clears mFullSwiped; anything less animates back.
 */
package com.calbeza.forum.wedgit.slideback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-back: a layout around a page's view that, when a drag starts at its left edge, draws a
 * growing bulge with an arrow, and once the drag passes the trigger width reports a full swipe to
 * its OnFullSwipeListener (which usually closes the page). close hides the bulge again.
 */
public class SwipePanel extends FrameLayout {
    public static final int LEFT = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Width of the strip along the left edge where a drag may begin: 24 dp.
     */
    private final float mEdgeSize;
    /**
     * The horizontal drag distance for a full swipe, 80 dp; it is also the bulge's half height.
     */
    private final float mTriggerSize;
    private boolean mLeftEnabled;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mProgress;
    /**
     * Set once the listener has been called, so later releases do not call it again until close
     * clears it.
     */
    private boolean mFullSwiped;
    private OnFullSwipeListener mListener;

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mEdgeSize = 24 * density;
        mTriggerSize = 80 * density;
        // Black with an alpha of 0xB0 out of 0xFF.
        mPaint.setColor(Color.argb(0xB0, 0, 0, 0));
    }

    public void setLeftEnabled(boolean enabled) {
        mLeftEnabled = enabled;
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        mListener = listener;
    }

    /**
     * Puts this panel where the view stands in its parent, with the view inside it.
     */
    public void wrapView(View view) {
        // The view's old layout params go to the panel, so the panel takes the view's place and
        // size, and the view then fills the panel. A view with no parent is only added inside.
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(this, index, params);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void close(boolean animate) {
        mFullSwiped = false;
        // With no animation asked for, or with nothing drawn, the progress is reset at once.
        if (!animate || mProgress == 0) {
            mProgress = 0;
            invalidate();
            return;
        }
        // Animates from the current progress down to zero in 150 ms, redrawing on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(mProgress, 0);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touches reach the children as usual.
        if (!mLeftEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // A drag is claimed when it started inside the edge strip, moved further right
                // than vertically, and moved right by more than a third of the strip. For example,
                // at density 2 the edge is 48 px: a down at x 30 that moves to x 50 with 5 px of
                // vertical travel is claimed, since 20 > 16 and 20 > 5.
                if (mDownX <= mEdgeSize && dx > Math.abs(ev.getY() - mDownY) && dx > mEdgeSize / 3) {
                    mDragging = true;
                    // Returning true sends ACTION_CANCEL to the child and delivers the rest of the
                    // gesture to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no child consumed the down, later events come straight here without the intercept's
        // move check, so the same test is repeated here.
        if (!mDragging) {
            float dx = event.getX() - mDownX;
            if (mLeftEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE && mDownX <= mEdgeSize
                    && dx > Math.abs(event.getY() - mDownY) && dx > mEdgeSize / 3) {
                mDragging = true;
            } else {
                // Claiming a down inside the edge strip keeps the following moves coming here; any
                // other event goes to the default FrameLayout handling.
                return mLeftEnabled && event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() <= mEdgeSize || super.onTouchEvent(event);
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Progress is the drag distance over the trigger width, clamped: with a 160 px
                // trigger, a 120 px drag gives 0.75 and a 200 px drag gives 1.
                mProgress = Math.max(0, Math.min(1, (event.getX() - mDownX) / mTriggerSize));
                // dispatchDraw centres the bulge on mDownY, so updating it here makes the bulge
                // follow the finger vertically.
                mDownY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Releasing or cancelling at full progress reports the swipe once, and the bulge
                // stays drawn until close is called; a shorter drag springs back.
                if (mProgress >= 1 && !mFullSwiped && mListener != null) {
                    mFullSwiped = true;
                    mListener.onFullSwipe(this, LEFT);
                } else {
                    close(true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mProgress <= 0) {
            return;
        }
        // The control point sits at twice width, so the curve peaks at width, which is at most
        // half the trigger size (80 px with a 160 px trigger). The bulge spans mTriggerSize above
        // and below mDownY.
        float width = mTriggerSize / 2 * mProgress;
        float half = mTriggerSize;
        mPath.reset();
        mPath.moveTo(0, mDownY - half);
        mPath.quadTo(width * 2, mDownY, 0, mDownY + half);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int direction);
    }
}
