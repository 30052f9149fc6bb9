/*
 * Moves a root view up and down by translationY, between 0 (closed) and openDistance (open, 30% of
 * the screen height). Vertical drags past the touch slop are taken from the children and follow
 * the finger within those bounds. On release, a 250 ms animation snaps the view to whichever end
 * is nearer. Every step reports the closed fraction to the listener. setRootViewAndMargin must be
 * called first, since without a root all touch handling and animation are skipped.
 */
package com.calbeza.forum.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the body of the red-packet page be pulled down to show the pictures above it (open) and
 * pushed back up (close). The body is the root view given to
 * {@link #setRootViewAndMargin(View, int, int)}; type 2 pages start open. While it moves the
 * listener hears how far it is closed (1 closed, 0 open).
 */
public class MoveGroupView extends FrameLayout {

    /**
     * Hears the body move: its closed fraction, and when it ends open, closed, or pushed to the
     * top while closed.
     */
    public interface ViewStateListener {
        void getAlphone(float alphone);

        void open();

        void close();

        void top();
    }

    private static final int TYPE_CAROUSEL = 2;

    private View rootView;
    private ViewStateListener listener;
    /**
     * Open travel in pixels, for example 600 on a 2000-pixel-tall screen; it also scales the
     * reported fraction.
     */
    private float openDistance;
    /**
     * Raw screen coordinates, so moving the root itself does not shift the reference point during
     * a drag.
     */
    private float downY;
    private float startTranslation;
    private boolean dragging = false;
    private final int touchSlop;

    public MoveGroupView(Context context) {
        this(context, null);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    /**
     * The body that moves, its kind (2 starts open) and its top margin while closed.
     */
    public void setRootViewAndMargin(View root, int type, int margin) {
        this.rootView = root;
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = margin;
            root.setLayoutParams(params);
        }
        // Recomputed on every call from the display height, before it sets the start position for
        // type 2.
        openDistance = getResources().getDisplayMetrics().heightPixels * 0.3f;
        if (type == TYPE_CAROUSEL) {
            root.setTranslationY(openDistance);
            report();
        } else {
            root.setTranslationY(0);
        }
    }

    public boolean isExpand() {
        // Halfway rule: with openDistance 600, a translation of 300 or more counts as open.
        return rootView != null && rootView.getTranslationY() >= openDistance / 2f;
    }

    public void expand() {
        animateTo(openDistance);
    }

    public void close() {
        animateTo(0);
    }

    private void animateTo(final float target) {
        if (rootView == null) {
            return;
        }
        // Starts from the current translation, so a release mid-drag animates only the remaining
        // distance.
        ValueAnimator animator = ValueAnimator.ofFloat(rootView.getTranslationY(), target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            rootView.setTranslationY((Float) animation.getAnimatedValue());
            report();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener != null) {
                    // Ending with a target above 0 means open; a target of 0 means closed.
                    if (target > 0) {
                        listener.open();
                    } else {
                        listener.close();
                    }
                }
            }
        });
        animator.start();
    }

    private void report() {
        if (listener != null && openDistance > 0) {
            // A translation of 150 out of 600 reports 1 - 0.25 = 0.75; fully open reports 0 and
            // fully closed reports 1. The guard avoids dividing by an openDistance of 0.
            listener.getAlphone(1f - rootView.getTranslationY() / openDistance);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (rootView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startTranslation = rootView.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Interception starts only once the finger has moved past the slop in either
                // direction; until then, taps reach the children.
                if (Math.abs(event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rootView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startTranslation = rootView.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Offset from where the drag began: starting at 200 and moving 100 px up gives
                // 100. The result is clamped to 0..openDistance below.
                float moved = startTranslation + event.getRawY() - downY;
                // top() fires on every move event that pushes upward from a fully closed start.
                if (moved < 0 && listener != null && startTranslation == 0) {
                    listener.top();
                }
                rootView.setTranslationY(Math.max(0, Math.min(openDistance, moved)));
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release snaps to the nearer end by the halfway rule in isExpand().
                if (isExpand()) {
                    expand();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
