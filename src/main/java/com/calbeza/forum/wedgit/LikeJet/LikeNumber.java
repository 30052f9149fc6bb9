/*
 * An AppCompatTextView with only the code and XML constructors; it adds no behaviour of its own.
 */
package com.calbeza.forum.wedgit.LikeJet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "+1" of the like burst of a thread page.
 */
public class LikeNumber extends AppCompatTextView {
    public LikeNumber(Context context) {
        super(context);
    }

    public LikeNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
