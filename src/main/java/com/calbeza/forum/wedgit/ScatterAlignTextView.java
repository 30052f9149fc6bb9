/*
 * setAlingText stores the label and also sets it as the normal text, so measuring and the fallback
 * draw still work. For labels of two or more characters, onDraw ignores the normal text and places
 * each character itself. The free width is divided among the spaces between the characters.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws a short label with its characters spread evenly over the view's width, so labels of two,
 * three or four characters line up at both ends.
 */
public class ScatterAlignTextView extends AppCompatTextView {
    private String mAlignText = "";

    public ScatterAlignTextView(Context context) {
        this(context, null);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlingText(String text) {
        mAlignText = text == null ? "" : text;
        setText(mAlignText);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mAlignText.length();
        // Empty or single-character labels have no gaps to spread, so the normal drawing is used.
        if (count <= 1) {
            super.onDraw(canvas);
            return;
        }
        // Uses the text colour resolved for the view's current state.
        getPaint().setColor(getCurrentTextColor());
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = getPaint().measureText(mAlignText);
        // Free width is shared by count - 1 gaps: width 100, text width 40 and 3 characters give
        // 30 px between letters. The gap is clamped to 0 when the text is wider than the view, so
        // the letters then sit side by side.
        float gap = Math.max(0, (width - textWidth) / (count - 1));
        // Ascent is negative, so height 60, ascent -20 and descent 5 give a baseline of (60 - 5 +
        // 20) / 2 = 37.5, which centres the glyphs vertically.
        float baseline = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
        float x = left;
        for (int i = 0; i < count; i++) {
            String ch = String.valueOf(mAlignText.charAt(i));
            canvas.drawText(ch, x, baseline, getPaint());
            // Each step advances by that character's own width plus the gap, so the last character
            // ends about at the right padding edge.
            x += getPaint().measureText(ch) + gap;
        }
    }
}
