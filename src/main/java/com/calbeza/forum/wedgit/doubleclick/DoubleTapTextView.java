/*
 * Text view that runs each touch event past its DoubleTapDetector before normal dispatch and
 * becomes clickable once a listener is added.
 */
package com.calbeza.forum.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that reports double taps to the listeners added with addDoubleClickListener, while its
 * touches still reach its own click handling.
 */
public class DoubleTapTextView extends AppCompatTextView {
    private final DoubleTapDetector mDetector = new DoubleTapDetector();

    public DoubleTapTextView(Context context) {
        super(context);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addDoubleClickListener(OnDoubleClickListener listener) {
        mDetector.addListener(listener);
        // Without this a non-clickable view would refuse ACTION_DOWN and never receive the
        // ACTION_UP the detector needs.
        setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // The detector only watches, and the normal dispatch decides the returned result.
        return super.dispatchTouchEvent(event);
    }
}
