/*
 * Takes over a touch sequence only after it moves more than 8 dp from the down point, so taps
 * still reach the cards; from then on onTouchEvent moves the last child. On release the card
 * either slides off and is moved to index 0, under the others, or animates back to where it
 * rested. Raw screen coordinates are used throughout, so moving the card does not change the
 * measured drag.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A stack of cards: the top card (the last child) follows a drag and tilts with it, and is thrown
 * off and put at the bottom of the stack when let go far enough to one side; otherwise it springs
 * back.
 */
public class DragCardsView extends FrameLayout {
    private float mDownX;
    private float mDownY;
    /**
     * The card being dragged; set only on a move, so a down and up with no move animates nothing.
     */
    private View mDragged;

    public DragCardsView(Context context) {
        super(context);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            // With a density of 3 the threshold is 24 px.
            return Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > 8 * getResources().getDisplayMetrics().density;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        View top = getChildAt(getChildCount() - 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragged = top;
                float dx = event.getRawX() - mDownX;
                top.setTranslationX(dx);
                top.setTranslationY(event.getRawY() - mDownY);
                // The tilt in degrees grows with the share of the width dragged: 540 px on a 1080
                // px view gives 10 degrees.
                top.setRotation(dx / getWidth() * 20);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released more than a third of the width to the side (360 px on a 1080 px view),
                // the card is thrown; otherwise it springs back.
                if (mDragged != null && Math.abs(mDragged.getTranslationX()) > getWidth() / 3f) {
                    final View card = mDragged;
                    // Ends one and a half widths out on the side it was dragged to, outside the
                    // view.
                    float end = Math.signum(card.getTranslationX()) * getWidth() * 1.5f;
                    card.animate().translationX(end).setDuration(200).withEndAction(() -> {
                        removeView(card);
                        card.setTranslationX(0);
                        card.setTranslationY(0);
                        card.setRotation(0);
                        // In a FrameLayout index 0 is drawn first, so the card goes under the
                        // rest, with its transforms reset.
                        addView(card, 0);
                    }).start();
                } else if (mDragged != null) {
                    mDragged.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                mDragged = null;
                return true;
            default:
                return true;
        }
    }
}
