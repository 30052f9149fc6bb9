/*
 * Keeps every match of a mention pattern colored and recorded as a Range, and rebuilds both on
 * each text change through colorMentionString. onSelectionChanged pushes a caret or selection edge
 * that falls inside a recorded mention out to the mention's edges, so a mention behaves as one
 * unit. HackInputConnection wraps the keyboard connection so that a delete with the caret in or
 * after a mention first selects the whole mention and only a second delete removes it. mIsSelected
 * and mLastSelectedRange carry that pending state between the two presses, and listeners hear
 * about a typed '@' and every finished edit.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.calbeza.forum.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText that highlights @mentions and deletes them as a whole.
 */
public class CustomAtEditText extends AppCompatEditText {


    /**
     * Default pattern used to match mentions, e.g. '@user-name'.
     */
    public static final String DEFAULT_MENTION_PATTERN = "@[\\u4e00-\\u9fa5\\w\\-]+";
    /**
     * Kept because init reads the default mention color resource through it.
     */
    private Context mContext;
    /**
     * A List used to store position each mentionSpans String.
     */
    private List<Range> mRangeArrayList;
    private OnMentionInputListener mOnMentionInputListener;
    private OnAfterTextChangedListner mOnAfterTextChangedListner;
    /**
     * Read by colorMentionString and getMentionList; a new pattern colors text only on the next
     * text change but affects getMentionList at once.
     */
    private Pattern mPattern;
    /**
     * Passed straight to ForegroundColorSpan as a color int; existing spans keep the old color
     * until the text changes again.
     */
    private int mMentionTextColor;
    private boolean mIsSelected = false; //Whether a mention is selected and waiting for a second delete
    /**
     * Range selected by the first delete; onSelectionChanged skips a selection equal to it so that
     * selection is not snapped or widened.
     */
    private Range mLastSelectedRange;
    /**
     * Created once and reused, so repeated setText calls post the same Runnable.
     */
    private Runnable mAction;

    /**
     * Each constructor stores the context before init, because init reads the color resource
     * through mContext.
     */
    public CustomAtEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomAtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomAtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every keyboard connection goes through HackInputConnection, so soft-keyboard deletes get
        // the two-step mention delete.
        return new HackInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);
        if (mAction == null) {
            mAction = new Runnable() {
                @Override
                public void run() {
                    setSelection(getText().length());
                }
            };
        }
        // Posting defers the caret move until after the current pass, so the caret lands after the
        // new text, e.g. a 12-character text leaves the caret at 12.
        post(mAction);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Every edit, including setText, recolors mentions, rebuilds mRangeArrayList and so
        // cancels a pending second delete.
        colorMentionString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Ignore the selection made for a pending mention deletion
        if (mLastSelectedRange != null && mLastSelectedRange.isEqual(selStart, selEnd)) {
            return;
        }
        Range rangeOfClosestMentionString = getRangeOfClosestMentionString(selStart, selEnd);
        // A caret or selection ending exactly at a mention's end cancels a pending delete, so the
        // next delete selects the mention again.
        if (rangeOfClosestMentionString != null && rangeOfClosestMentionString.to == selEnd) {
            mIsSelected = false;
        }
        Range rangeOfNearbyMentionString = getRangeOfNearbyMentionString(selStart, selEnd);
        int anchorPosition;
        if (rangeOfNearbyMentionString != null) {
            if (selStart == selEnd) {
                // Caret strictly inside a mention snaps to its nearer end; mention 4..10 with
                // caret at 6 gives distances 2 and 4, so it moves to 4.
                anchorPosition = rangeOfNearbyMentionString.getAnchorPosition(selStart);
                setSelection(anchorPosition);
            } else {
                // A selection edge inside the mention widens the selection to cover all of it,
                // e.g. selection 2..7 over mention 4..10 becomes 2..10; each setSelection
                // re-enters this method with the new bounds.
                if (selEnd < rangeOfNearbyMentionString.to) {
                    setSelection(selStart, rangeOfNearbyMentionString.to);
                }
                if (selStart > rangeOfNearbyMentionString.from) {
                    setSelection(rangeOfNearbyMentionString.from, selEnd);
                }
            }
        }
    }

    /**
     * Sets the pattern used to match mentions.
     *
     * @param pattern Your String Pattern
     */
    public void setPattern(String pattern) {
        // Pattern.compile throws PatternSyntaxException on an invalid pattern, leaving the old
        // pattern in place.
        mPattern = Pattern.compile(pattern);
    }

    /**
     * Sets the color applied to mentions.
     *
     * @param colorId color value for mentions
     */
    public void setMentionTextColor(int colorId) {
        mMentionTextColor = colorId;
    }

    /**
     * A easy way to get current mentionSpans list
     * @param removeSymbol whether to drop the leading '@' and return just the user name
     * @return current mentionsList
     */
    public List<String> getMentionList(boolean removeSymbol) {

        List<String> mentionStringList = new ArrayList<>();

        // Empty text yields an empty list without running the matcher.
        if (TextUtils.isEmpty(getText().toString())) return mentionStringList;

        Matcher matcher = mPattern.matcher(getText().toString());
        while (matcher.find()) {
            String mentionedString = matcher.group();
            if (removeSymbol) {
                // Drops the first character, which with the default pattern is the '@'.
                mentionedString = mentionedString.substring(1);
            }
            // Duplicates are kept once, in order of first appearance: "@a hi @b @a" gives [@a,
            // @b].
            if (!mentionStringList.contains(mentionedString)) {
                mentionStringList.add(mentionedString);
            }
        }
        return mentionStringList;
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        mOnMentionInputListener = onMentionInputListener;
    }

    public void setOnAfterTextChangedListner(OnAfterTextChangedListner onAfterTextChangedListner) {
        mOnAfterTextChangedListner = onAfterTextChangedListner;
    }

    /**
     * Initalizer For EditText
     */
    private void init() {
        mRangeArrayList = new ArrayList<>(5);
        mPattern = Pattern.compile(DEFAULT_MENTION_PATTERN);
        // Default color, replaceable through setMentionTextColor.
        mMentionTextColor = mContext.getResources().getColor(R.color.color_507daf);
        addTextChangedListener(new MentionTextWatcher());
        // Text set while the superclass constructor ran was skipped by the null guard in
        // colorMentionString, so it is colored here once the list and pattern exist.
        colorMentionString();
    }


    /**
     * Colors every mention in the current text and records its range.
     */
    private void colorMentionString() {
        // Any text change cancels a pending second delete, even when the method returns early
        // below.
        mIsSelected = false;
        // onTextChanged can run from the superclass constructor before init has created the list
        // and pattern.
        if (null == mRangeArrayList || null == mPattern) {
            return;
        }
        mRangeArrayList.clear();
        Editable editable = getText();

        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            return;
        }

        // Removes every ForegroundColorSpan, not only mention ones, so text that stopped matching
        // loses its color.
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            editable.removeSpan(span);
        }
        String string = editable.toString();
        Matcher matcher = mPattern.matcher(string);
        //End of the previous match, so a repeated mention is searched after it.
        int length = -1;

        // Each match is located again with indexOf, searching from the end of the previous one; in
        // "@a x @a" the first "@a" is found at 0 with end 2, the second at 5.
        while (matcher.find()) {
            String value = matcher.group();
            int start;
            if (length != -1) {
                start = string.indexOf(value, length);
            } else {
                start = string.indexOf(value);
            }
            int end = start + value.length();
            length = end;
            // Exclusive on both sides, so characters typed at a mention's edge are not colored by
            // this span; the next change rebuilds all spans anyway.
            editable.setSpan(new ForegroundColorSpan(mMentionTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRangeArrayList.add(new Range(start, end));
        }
    }


    /**
     * Returns the mention range that contains the whole selection, or null.
     */
    private Range getRangeOfClosestMentionString(int selectionStart, int selectionEnd) {
        if (mRangeArrayList == null) {
            return null;
        }
        // Ranges are in text order and the first containing one wins; in "@a@b" the caret at 2
        // lies in both 0..2 and 2..4 and gets 0..2.
        for (Range range : mRangeArrayList) {
            if (range.contains(selectionStart, selectionEnd)) return range;
        }
        return null;

    }

    /**
     * Returns the mention range that has a selection edge strictly inside it, or null.
     */
    private Range getRangeOfNearbyMentionString(int selectionStart, int selectionEnd) {
        if (mRangeArrayList == null) {
            return null;
        }
        for (Range range : mRangeArrayList) {
            // Only edges strictly inside a mention count, so a caret at either end is left where
            // it is.
            if (range.isWrappedBy(selectionStart, selectionEnd)) return range;
        }
        return null;

    }


    /**
     * Notifies the listeners when '@' is typed and after each text change.
     */
    private class MentionTextWatcher implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires only when exactly one character was inserted and it is '@'; pasting "@x" does
            // not fire.
            if (count == 1 && !TextUtils.isEmpty(s)
                    && '@' == s.toString().charAt(start)
                    && mOnMentionInputListener != null) {
                mOnMentionInputListener.onMentionCharacterInput();
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String afterString = s.toString();
            if (mOnAfterTextChangedListner != null) {
                // Receives plain text with the color spans dropped.
                mOnAfterTextChangedListner.onAfterTextChange(afterString);
            }
        }


    }

    /**
     * Class Range used for track every position of @xxx string
     * isWrappedBy: a selection edge lies strictly inside the range
     * contains: the selection lies within the range
     * isEqual: the selection matches the range in either direction
     * getAnchorPosition: the nearer end of the range
     */
    private class Range {

        int from;
        int to;

        public Range(int from, int to) {
            this.from = from;
            this.to = to;
        }


        public boolean isWrappedBy(int start, int end) {
            // Strict on both ends: for range 4..10, start 4 is false and start 5 is true.
            return (start > from && start < to || end > from && end < to);
        }

        public boolean contains(int start, int end) {
            return from <= start && to >= end;
        }

        public boolean isEqual(int start, int end) {
            return from == start && to == end || from == end && to == start;
        }

        public int getAnchorPosition(int selectionStart) {
            int distanceFromStart = selectionStart - from;
            int distanceFromTo = to - selectionStart;
            // A tie goes to the end: caret 7 in 4..10 gives 3 - 3 = 0, so it returns 10.
            return distanceFromStart - distanceFromTo < 0 ? from : to;

        }
    }

    /**
     * Callback invoked when '@' is typed.
     */
    public interface OnMentionInputListener {
        void onMentionCharacterInput();
    }

    public interface OnAfterTextChangedListner {
        void onAfterTextChange(String afterText);
    }

    /**
     * Makes the first delete select a whole mention and the second delete remove it.
     */
    private class HackInputConnection extends InputConnectionWrapper {
        /**
         * Used only to read the current selection; selection and state changes go through the
         * outer view.
         */
        private EditText editText;

        public HackInputConnection(InputConnection target, boolean mutable,
                                   CustomAtEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode()==KeyEvent.KEYCODE_DEL) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                Range rangeOfClosestMentionString = getRangeOfClosestMentionString(selectionStart, selectionEnd);

                // A caret or selection outside every mention deletes normally and clears any
                // pending state.
                if (rangeOfClosestMentionString == null) {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }

                // First delete with the caret anywhere in a mention except its start selects the
                // mention and swallows the key; the reversed order (to, from) is what isEqual in
                // onSelectionChanged matches, so it is not undone.
                if (!mIsSelected && selectionStart != rangeOfClosestMentionString.from) {
                    mIsSelected = true;
                    mLastSelectedRange = rangeOfClosestMentionString;
                    setSelection(rangeOfClosestMentionString.to, rangeOfClosestMentionString.from);
                    return true;
                }

                // Second delete, or caret at the mention's start: the normal delete runs, removing
                // the selected mention or the character before it.
                mIsSelected = false;
                return super.sendKeyEvent(event);
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backward delete sent as text instead of a key becomes DEL down then
            // up, so it follows the same two-step path; the up event is sent only if the down
            // returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }


}
