/*
 * setSpacing divides its argument by ten and passes the result to the platform letter spacing,
 * which is measured in ems.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with a settable space between its letters (setSpacing, in units of the text size
 * tenths).
 */
public class TextSpaceView extends AppCompatTextView {
    public TextSpaceView(Context context) {
        this(context, null);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        // setSpacing(2) gives 0.2 em, which is 3.2 px of extra space per letter at 16 px text.
        setLetterSpacing(spacing / 10f);
    }

}
