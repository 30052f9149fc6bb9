/*
 * Inserts a zero-width space between characters so the layout may break a line after any of them.
 * It also uses the simple break strategy and no hyphenation, so each line is filled up to the
 * edge. Only setMText applies the inserted spaces; plain setText does not.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose lines are filled to the right edge: lines break at any character instead of
 * only between words, so mixed Chinese, digits and Latin text leaves no ragged gaps.
 */
public class FullLineTextView extends AppCompatTextView {
    public FullLineTextView(Context context) {
        this(context, null);
    }

    public FullLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
    }

    public void setMText(String text) {
        if (text == null) {
            setText(null);
            return;
        }
        // A zero-width space after each character lets the line break fall anywhere.
        StringBuilder builder = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            // No space goes after the last character or between the two halves of a surrogate
            // pair, so supplementary characters such as emoji stay whole.
            if (i < text.length() - 1
                    && !Character.isSurrogatePair(text.charAt(i), text.charAt(i + 1))) {
                builder.append('\u200B');
            }
        }
        setText(builder);
    }
}
