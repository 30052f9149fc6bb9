/*
 * Works entirely in dispatchTouchEvent. On a down, it claims the gesture from its parents if its
 * text can scroll at all. On a move past the touch slop, it hands the gesture back when the drag
 * is mostly sideways or heads where the text cannot go further. ScrollingMovementMethod does the
 * actual scrolling, and the scroll bar is hidden.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text scrolls inside it when it has more lines than fit, while its parents keep
 * the drags it cannot use.
 */
public class ScrollableTextView extends AppCompatTextView {
    private float mDownX;
    private float mDownY;

    public ScrollableTextView(Context context) {
        super(context);
        init();
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down position is kept for the whole gesture, so each move is measured from where
            // the finger landed, not from the previous move.
            mDownX = event.getX();
            mDownY = event.getY();
        }
        // Text that fits without scrolling never blocks the parents.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && (canScrollVertically(1) || canScrollVertically(-1))) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - mDownX;
            float dy = event.getY() - mDownY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // With a slop of 16, a move of dx 5, dy 30 downward while already at the top passes
            // the slop and lets the parents intercept, since the text cannot scroll up further;
            // the same move in the middle of the text keeps the gesture here.
            if (Math.max(Math.abs(dx), Math.abs(dy)) > slop
                    && (Math.abs(dx) > Math.abs(dy) || !canScrollVertically(dy > 0 ? -1 : 1))) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Always passes the event on, so the movement method still sees it.
        return super.dispatchTouchEvent(event);
    }
}
