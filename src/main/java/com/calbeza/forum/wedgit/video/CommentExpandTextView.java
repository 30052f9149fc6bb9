/*
 * dispatchTouchEvent notes on each down whether the touch landed on a clickable span. When
 * isAbandonClick(true) is set, performClick uses that note to swallow the click on the whole view
 * that would follow a tap on the span. The other members adapt ExpandTextView: the listener
 * wrapper passes out this view's own type, and the four-argument update sets the colour before the
 * text.
 */
package com.calbeza.forum.wedgit.video;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The folding comment and feed text: an ExpandTextView (shown shrunk with a "more" hint, the
 * CommentExpandTextView attributes) whose listener gets this view, with the text colour given
 * with the text. With isAbandonClick(true) a tap on the hint is only the hint's: it does not also
 * count as a click on the whole text.
 */
public class CommentExpandTextView extends ExpandTextView {
    private boolean mAbandonClick;
    /**
     * Recomputed on every down; it is also cleared when a click is swallowed.
     */
    private boolean mTouchOnHint;

    public interface OnExpandListener {
        void onExpand(CommentExpandTextView view);

        void onShrink(CommentExpandTextView view);
    }

    public CommentExpandTextView(Context context) {
        super(context);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void isAbandonClick(boolean abandonClick) {
        mAbandonClick = abandonClick;
    }

    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, boolean expandState, int textColor) {
        setTextColor(textColor);
        // The colour is set before the text is laid out, and this overload always passes false as
        // the last argument.
        updateForRecyclerView(text, futureTextViewWidth, expandState, false);
    }

    public void setExpandListener(final OnExpandListener listener) {
        // A null listener is passed on as null rather than as a wrapper that would call a null
        // listener.
        setExpandListener(listener == null ? null : new ExpandTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandTextView view) {
                listener.onExpand(CommentExpandTextView.this);
            }

            @Override
            public void onShrink(ExpandTextView view) {
                listener.onShrink(CommentExpandTextView.this);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided on the down only, so a drag that moves from the span onto plain text still
            // counts as a tap on the span.
            mTouchOnHint = isOnClickableSpan(event.getX(), event.getY());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Returning true reports the click as handled without calling the view's click listener.
        if (mAbandonClick && mTouchOnHint) {
            mTouchOnHint = false;
            return true;
        }
        return super.performClick();
    }

    private boolean isOnClickableSpan(float x, float y) {
        // With no spanned text, or before layout, there can be no span under the finger.
        if (!(getText() instanceof Spanned) || getLayout() == null) {
            return false;
        }
        // getOffsetForPosition maps the touch to the nearest character offset, and the spans
        // covering that offset decide the result.
        int offset = getOffsetForPosition(x, y);
        return ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
