/*
 * Image view that hands every touch event to its own DoubleTapDetector before normal dispatch;
 * adding a listener also makes it clickable.
 */
package com.calbeza.forum.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A ImageView that reports double taps to the listeners added with addDoubleClickListener, while its
 * touches still reach its own click handling.
 */
public class DoubleTapImageView extends AppCompatImageView {
    private final DoubleTapDetector mDetector = new DoubleTapDetector();

    public DoubleTapImageView(Context context) {
        super(context);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addDoubleClickListener(OnDoubleClickListener listener) {
        mDetector.addListener(listener);
        // A clickable view claims the gesture on ACTION_DOWN, so the ACTION_UP that the detector
        // counts is delivered here.
        setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // The detector only observes, so the dispatch result is left unchanged.
        return super.dispatchTouchEvent(event);
    }
}
