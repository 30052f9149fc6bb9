/*
 * Tracks @mentions as RObjects in a list, separately from the text. setObject writes a coloured
 * "@name " span and records the object. getObjects, getAtUid and getAbbContent find mentions again
 * by searching the plain text for rule+name, so a mention counts only while that string is still
 * in the input. Backspace from the soft keyboard (two paths) or a hardware key goes through
 * deleteMention, which removes a whole mention ending at the cursor. Pastes are reduced to plain
 * text.
 */
package com.calbeza.forum.wedgit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.miterix.dbhelper.wedgit.RObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The text input of the publish and reply pages. Pasting puts plain text in. setObject inserts an
 * @mention ("@name ") at the cursor, coloured and kept as one piece: a backspace at its end deletes
 * it whole and tells the OndeleteObjectListener. getAbbContent gives the text with each mention
 * written as [at=uid]@name[/at]; getObjects and getAtUid give the mentions still in the text.
 */
public class PasteEditText extends AppCompatEditText {
    public static final String AT_UBB_FORMAT = "[at=%s]%s[/at]";
    /**
     * Grows with setObject and shrinks only through deleteMention. Mentions erased another way
     * stay here, but getObjects filters them out.
     */
    private final List<RObject> mRObjectsList = new ArrayList<>();
    private OndeleteObjectListener mOndeleteObjectListener;
    private int mMentionColor = Color.parseColor("#507DAF");

    public interface OndeleteObjectListener {
        /**
         * Receives the mention's text without its trailing space, and its uid.
         */
        void OnDelete(String text, int uid);
    }

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOndeleteObjectListener(OndeleteObjectListener listener) {
        mOndeleteObjectListener = listener;
    }

    /**
     * Returns the live list; callers adding to it change what getObjects and deleteMention see.
     */
    public List<RObject> getmRObjectsList() {
        return mRObjectsList;
    }

    /**
     * Inserts the mention at the cursor, replacing the "@" just typed if there is one, and keeps it
     * in the mention list (once per uid).
     */
    public void setObject(RObject object) {
        if (object == null || object.getObjectText() == null) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // A null rule is treated as "@"; the same default is used wherever mentions are matched.
        String rule = object.getObjectRule() == null ? "@" : object.getObjectRule();
        String mention = rule + object.getObjectText() + " ";
        int start = Math.max(0, getSelectionStart());
        // With "hi @" and the cursor at 4, start moves to 3, so inserting "@Ann " replaces the
        // typed "@" to give "hi @Ann " with the cursor at 8.
        if (start > 0 && editable.charAt(start - 1) == '@') {
            start--;
        }
        // A selection is replaced by the mention; a negative or reversed end is clamped up to
        // start.
        int end = Math.max(start, getSelectionEnd());
        SpannableString span = new SpannableString(mention);
        // The colour covers the name but not the trailing space, and the exclusive flags keep text
        // typed right before or after it uncoloured.
        span.setSpan(new ForegroundColorSpan(mMentionColor), 0, mention.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.replace(start, end, span);
        setSelection(Math.min(editable.length(), start + mention.length()));
        for (RObject known : mRObjectsList) {
            if (known.getUid() == object.getUid()) {
                return;
            }
        }
        mRObjectsList.add(object);
    }

    /**
     * The mentions whose text is still in the input.
     */
    public List<RObject> getObjects() {
        List<RObject> present = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (RObject object : mRObjectsList) {
            String rule = object.getObjectRule() == null ? "@" : object.getObjectRule();
            // A plain substring test, so a name typed by hand that matches a recorded mention also
            // counts.
            if (text.contains(rule + object.getObjectText())) {
                present.add(object);
            }
        }
        return present;
    }

    public int[] getAtUid() {
        // The uids come out in the order the mentions were first recorded, with no repeats, since
        // setObject keeps one entry per uid.
        List<RObject> objects = getObjects();
        int[] uids = new int[objects.size()];
        for (int i = 0; i < uids.length; i++) {
            uids[i] = objects.get(i).getUid();
        }
        return uids;
    }

    public String getAbbContent() {
        String text = getText() == null ? "" : getText().toString();
        List<RObject> objects = getObjects();
        StringBuilder out = new StringBuilder();
        int i = 0;
        // Scans left to right. At each position it takes the longest recorded mention that starts
        // there, otherwise it copies one character. With "@Ann" and "@Anna" both present, "@Anna
        // hi" becomes "[at=uid]@Anna[/at] hi" rather than matching the shorter name.
        while (i < text.length()) {
            RObject match = null;
            String matchPlain = null;
            for (RObject object : objects) {
                String rule = object.getObjectRule() == null ? "@" : object.getObjectRule();
                String plain = rule + object.getObjectText();
                if (!plain.isEmpty() && text.startsWith(plain, i)
                        && (matchPlain == null || plain.length() > matchPlain.length())) {
                    match = object;
                    matchPlain = plain;
                }
            }
            if (match == null) {
                out.append(text.charAt(i));
                i++;
            } else {
                out.append(String.format(AT_UBB_FORMAT, match.getUid(), matchPlain));
                i += matchPlain.length();
            }
        }
        return out.toString();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && getText() != null) {
                // coerceToText drops the clip's styling, so pasted spans and formatting don't come
                // in; only the first clip item is used.
                CharSequence pasted = clip.getItemAt(0).coerceToText(getContext()).toString();
                int start = Math.max(0, getSelectionStart());
                int end = Math.max(start, getSelectionEnd());
                getText().replace(start, end, pasted);
                // Returning true stops the framework's own paste from inserting the clip a second
                // time.
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // Soft keyboards delete through either a DEL key event or deleteSurroundingText(1, 0), so
        // both are caught; any other deletion passes through unchanged.
        return target == null ? null : new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && deleteMention()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deleteMention()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles hardware backspace, which reaches the view as a key event rather than through
        // the input connection.
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteMention()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Deletes the whole mention that ends at the cursor, if there is one.
     */
    private boolean deleteMention() {
        Editable editable = getText();
        int cursor = getSelectionStart();
        // Only a collapsed cursor counts; with a selection, backspace deletes the selection
        // normally.
        if (editable == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        String before = editable.subSequence(0, cursor).toString();
        // Iterates over a copy because the matching object is removed from mRObjectsList inside
        // the loop.
        for (RObject object : new ArrayList<>(mRObjectsList)) {
            String rule = object.getObjectRule() == null ? "@" : object.getObjectRule();
            String plain = rule + object.getObjectText();
            String withSpace = plain + " ";
            // "@Ann " is tried before "@Ann", so a backspace right after the trailing space also
            // removes the name and the space together.
            String found = before.endsWith(withSpace) ? withSpace : before.endsWith(plain) ? plain : null;
            if (found != null) {
                editable.delete(cursor - found.length(), cursor);
                mRObjectsList.remove(object);
                if (mOndeleteObjectListener != null) {
                    mOndeleteObjectListener.OnDelete(plain, object.getUid());
                }
                return true;
            }
        }
        return false;
    }
}
