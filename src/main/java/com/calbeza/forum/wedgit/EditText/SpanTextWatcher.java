/*
 * beforeTextChanged records the first image span that a shrinking edit cuts only in part, and
 * afterTextChanged removes that span and deletes the text it still covers.
 */
package com.calbeza.forum.wedgit.EditText;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

/**
 * Keeps the image spans of an input (emojis, mentions shown as images) whole: when an edit
 * deletes part of a span's text, the rest of that text is deleted too, so no broken emoji code
 * stays behind.
 */
public class SpanTextWatcher implements TextWatcher {
    private ImageSpan mCutSpan;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mCutSpan = null;
        // Only edits that remove more than they insert are checked. For a span over 5 to 10,
        // deleting index 9 (start 9, count 1) leaves 5 to 9 outside the edit, so the span counts
        // as cut; deleting all of 5 to 10 does not.
        if (count > 0 && after < count && s instanceof Spanned) {
            Spanned spanned = (Spanned) s;
            for (ImageSpan span : spanned.getSpans(start, start + count, ImageSpan.class)) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                if (spanStart < start + count && spanEnd > start && (spanStart < start || spanEnd > start + count)) {
                    mCutSpan = span;
                    break;
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mCutSpan == null) {
            return;
        }
        ImageSpan span = mCutSpan;
        // The field is cleared and the span removed before the delete, because the delete runs
        // this watcher again and it must not find the same span.
        mCutSpan = null;
        int spanStart = s.getSpanStart(span);
        int spanEnd = s.getSpanEnd(span);
        s.removeSpan(span);
        // Skipped when the span is no longer attached (start of -1) or covers no text.
        if (spanStart >= 0 && spanEnd > spanStart) {
            s.delete(spanStart, spanEnd);
        }
    }
}
