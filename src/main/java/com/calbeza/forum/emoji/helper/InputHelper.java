/*
 * Static helpers for an emoji keyboard: input replaces the field's selection with the emoji's text
 * and draws the emoji's image over that text, and backspace sends one delete key press to a view.
 */
package com.calbeza.forum.emoji.helper;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.calbeza.forum.emoji.model.Emojicon;

/**
 * Types from the emoji keyboard: input puts an emoji's text at the cursor, shown as its image;
 * backspace deletes as the keyboard's delete key does.
 */
public class InputHelper {

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        String text = emojicon.getValue();
        SpannableString spannable = new SpannableString(text);
        // A resource id of 0 means there is no image, so only the plain text goes in.
        if (emojicon.getResId() != 0) {
            Drawable drawable = editText.getResources().getDrawable(emojicon.getResId(), null);
            // E.g. a text size of 40px gives a 52px square drawable.
            int size = (int) (editText.getTextSize() * 1.3f);
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole text, so the image is drawn in its place while the text
            // itself stays in the field.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Editable editable = editText.getText();
        // The selection ends may come reversed, or be -1 when there is no cursor; min, max and
        // clamping to 0 give an ordered range, and an equal pair simply inserts.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editable.replace(start, end, spannable);
    }

    public static void backspace(View view) {
        if (view == null) {
            return;
        }
        // A down event and then an up event, so the view sees one full press of the delete key.
        view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0));
        view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0));
    }
}
