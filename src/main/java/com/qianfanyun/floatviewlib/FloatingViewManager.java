/*
 * Puts views into their own overlay windows through the WindowManager and moves them by touch.
 * addFloatingView builds one LayoutParams per view and shares it with that view's touch listener.
 * During a drag the listener rewrites x and y and pushes them back with updateViewLayout, and on
 * release edgeX picks the final x. Views that were added are kept in floatingViews so
 * removeAllFloatingView can take them all down. A view the window manager refuses is never kept,
 * and the listener is told to finish instead.
 */
package com.qianfanyun.floatviewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows views floating over other apps. A floating view can be dragged; when let go it moves to
 * the nearer side of the screen, overMargin pixels from the edge (negative: partly past it). A
 * tap without a drag is a click on the view.
 */
public class FloatingViewManager {

    /**
     * Where a floating view starts and how big it is (0: its own size), in pixels.
     */
    public static class Configs {
        /**
         * x and y are measured from the top edge and the start edge, matching the TOP | START
         * gravity set in addFloatingView.
         */
        public int floatingViewX;
        public int floatingViewY;
        /**
         * A width or height of zero or less means WRAP_CONTENT, so the window takes the view's
         * measured size.
         */
        public int floatingViewWidth;
        public int floatingViewHeight;
        public int overMargin;
    }

    private final Context context;
    private final FloatingViewListener listener;
    private final WindowManager windowManager;
    /**
     * Holds only views whose addView succeeded, so removeAllFloatingView never removes a view that
     * was never added.
     */
    private final List<View> floatingViews = new ArrayList<>();

    public FloatingViewManager(Context context, FloatingViewListener listener) {
        this.context = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addFloatingView(final View view, final Configs configs) {
        // From Android O on, apps must use TYPE_APPLICATION_OVERLAY for overlays, since TYPE_PHONE
        // is no longer allowed for them. FLAG_NOT_FOCUSABLE leaves key input with the app below.
        // FLAG_LAYOUT_NO_LIMITS lets x place the window partly off screen, which a negative
        // overMargin needs.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                configs.floatingViewWidth > 0 ? configs.floatingViewWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                configs.floatingViewHeight > 0 ? configs.floatingViewHeight : ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = configs.floatingViewX;
        params.y = configs.floatingViewY;
        // Movement of up to this many pixels in both directions still counts as a tap.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            // Touch point and window position at ACTION_DOWN. Each move places the window at its
            // down position plus the finger's total offset, so rounding never builds up across
            // moves.
            private float downRawX;
            private float downRawY;
            private int downX;
            private int downY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        // Reads the shared params, so a second drag starts where the first left
                        // the view, including after the edge snap.
                        downX = params.x;
                        downY = params.y;
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Once past the slop, the drag stays on until the next down, even if the
                        // finger comes back near its start. With a slop of 16, a 10 px move is
                        // ignored and a 20 px move shifts the window the full 20.
                        if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            dragging = true;
                            params.x = downX + (int) dx;
                            params.y = downY + (int) dy;
                            windowManager.updateViewLayout(view, params);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            // Only x snaps; y stays where the finger let go.
                            params.x = edgeX(params.x, view.getWidth(), configs.overMargin);
                            windowManager.updateViewLayout(view, params);
                        } else {
                            // Every event is consumed here, so the view's own click handling never
                            // runs; a tap with no drag is turned into its click instead.
                            v.performClick();
                        }
                        return true;
                    // Cancel and other actions are not consumed, and they cause neither a snap nor
                    // a click.
                    default:
                        return false;
                }
            }
        });
        // On failure the view is not tracked, and the listener is told to finish because the view
        // cannot be shown.
        try {
            windowManager.addView(view, params);
            floatingViews.add(view);
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFinishFloatingView();
            }
        }
    }

    /**
     * Picks the side by comparing the view's center with the screen's. With a 1080 px wide screen,
     * a 200 px view and overMargin 20: x 300 gives center 400 < 540 and returns 20, while x 700
     * gives 800 and returns 1080 - 200 - 20 = 860.
     */
    private int edgeX(int x, int width, int overMargin) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean left = x + width / 2 < metrics.widthPixels / 2;
        return left ? overMargin : metrics.widthPixels - width - overMargin;
    }

    /**
     * Removes each view at once and catches failures one by one, so one bad view does not keep the
     * rest on screen; the list is cleared even for views whose removal failed.
     */
    public void removeAllFloatingView() {
        for (View view : floatingViews) {
            try {
                windowManager.removeViewImmediate(view);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        floatingViews.clear();
    }
}
