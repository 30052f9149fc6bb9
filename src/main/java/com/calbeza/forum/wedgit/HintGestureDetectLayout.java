/*
 * Consumes every touch that reaches it, so views below get none. On the first finger lift it sets
 * mDismissed and calls the listener; later lifts do nothing.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The swipe hint laid over the first video: any touch ends it (the finger has shown it knows the
 * gesture), and the OnDismissListener is told once.
 */
public class HintGestureDetectLayout extends FrameLayout {
    private OnDismissListener mOnDismissListener;
    private boolean mDismissed;

    public interface OnDismissListener {
        void onDismiss();
    }

    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dismissal waits for ACTION_UP, so a cancelled press does not count. The layout never
        // hides itself; the listener has to do that.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mDismissed) {
            mDismissed = true;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        }
        return true;
    }
}
