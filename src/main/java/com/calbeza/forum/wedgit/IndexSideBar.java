/*
 * Draws the entries of LETTERS evenly down its height and maps a touch's y position to one of
 * them. On every touch event it reports that letter, and whether the finger is still down, to the
 * listener.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z (and #) strip at the right of the indexed lists: a touch or drag on it reports the
 * letter under the finger. Used by IndexableListView and IndexableRecyclerView.
 */
class IndexSideBar extends View {
    /**
     * IndexableListView draws and hit-tests the same array; the order here is the order on screen.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterTouchListener mListener;

    interface OnLetterTouchListener {
        void onLetterTouch(String letter, boolean touching);
    }

    IndexSideBar(Context context) {
        super(context);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    void setOnLetterTouchListener(OnLetterTouchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each cell is height/27, and the ascent and descent offset centres the text
            // vertically in its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. height 540 gives cells of 20, so y 45 maps to index 2, C. A drag above or below the
        // bar yields an out-of-range index, which is clamped next.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Up and cancel report touching false with the letter under the last position, so the
        // listener can end its pressed state.
        boolean touching = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
        if (mListener != null) {
            mListener.onLetterTouch(LETTERS[index], touching);
        }
        return true;
    }
}
