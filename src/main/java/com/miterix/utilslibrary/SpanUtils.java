/*
 * Keeps one SpannableStringBuilder and the offset where the last appended piece begins, and every
 * style setter spans from that offset to the end.
 */
package com.miterix.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the text appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Offset of the latest piece: after append("Hi ") and then append("Bob") it is 3, so setBold
     * covers "Bob".
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    /**
     * @param isDp whether size is in dp rather than pixels
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return setSpan(new AbsoluteSizeSpan(size, isDp));
    }

    /**
     * The TextView needs a LinkMovementMethod for the click to arrive.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpan(clickSpan);
    }

    private SpanUtils setSpan(Object span) {
        // Exclusive at both ends, so text appended later does not take on the style; several
        // setters in a row stack on the same piece.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the live builder rather than a copy, so later appends change text already handed
        // out.
        return builder;
    }
}
