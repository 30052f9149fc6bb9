/*
 * Adds nothing of its own to AppCompatEditText: its three constructors pass their arguments
 * straight to the parent, so it inflates from layouts and takes styles and default attributes as
 * the parent does.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input of a voting option; it edits as an EditText does.
 */
public class ExtendedEditText extends AppCompatEditText {
    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
