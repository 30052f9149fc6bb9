/*
 * Scrolls its single row sideways. onMeasure stretches the row's first view to the scroll view's
 * width, so the second view, the button, starts just off the right edge. Down and move events go
 * to the listener before normal scrolling. The release is handled here and snaps the row fully
 * open or shut, depending on how far it was dragged. mOpen records the open state, which closeMenu
 * uses to decide whether to scroll back.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the delete button behind its right end. Its content is its
 * child's first view (sized to the row's width) and the button the second. Let go past half the
 * button's width, the row opens and tells the listener (onMenuIsOpen); otherwise it closes. A
 * touch on any row is reported first (onDownOrMove), so a list can close the row left open.
 */
public class SlidingDeleteView extends HorizontalScrollView {
    private IonSlidingButtonListener mListener;
    private boolean mOpen;

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingDeleteView slidingDeleteView);
    }

    public SlidingDeleteView(Context context) {
        this(context, null);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    /**
     * Returns null when there is no child, when the child is not a ViewGroup, or when the row has
     * fewer than two views; the release code treats that as a zero-width button.
     */
    private View deleteButton() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        return row.getChildCount() > 1 ? row.getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            View content = ((ViewGroup) getChildAt(0)).getChildAt(0);
            // Writes the width into the content's layout params before measuring, so the content
            // fills exactly the visible width and only the button can be scrolled into view.
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    // Reported on every move as well as the down, so the listener hears about this
                    // row throughout the drag.
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View button = deleteButton();
                int buttonWidth = button == null ? 0 : button.getWidth();
                // The row opens once dragged at least half the button's width: with a 160 px
                // button, scrollX 80 opens to 160 while 79 closes. With no button, the row always
                // closes.
                if (getScrollX() >= buttonWidth / 2 && buttonWidth > 0) {
                    smoothScrollTo(buttonWidth, 0);
                    mOpen = true;
                    if (mListener != null) {
                        mListener.onMenuIsOpen(this);
                    }
                } else {
                    closeMenu();
                }
                // Returning here keeps the release from the scroll view's own handling, so only
                // the snap above moves the row.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        // Skips the scroll when the row is already closed and at rest; checking scrollX as well
        // closes a row that was dragged partly open but never opened.
        if (mOpen || getScrollX() != 0) {
            smoothScrollTo(0, 0);
            mOpen = false;
        }
    }
}
