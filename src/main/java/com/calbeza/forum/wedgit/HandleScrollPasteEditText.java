/*
 * Asks the parent chain not to intercept while this field's text can scroll either way, and drops
 * the request on up or cancel.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A PasteEditText inside a scrolling page that scrolls its own long text first: while its text can
 * still scroll, a drag on it is kept from the page.
 */
public class HandleScrollPasteEditText extends PasteEditText {
    public HandleScrollPasteEditText(Context context) {
        super(context);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the text fits, nothing is requested and the page scrolls as usual.
        if (canScrollVertically(-1) || canScrollVertically(1)) {
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
