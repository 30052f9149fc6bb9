/*
 * EditText that calls clearFocus when a touch begins and then passes the event on to the standard
 * EditText touch handling.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        // Shorter constructors chain to the three-argument one with null attributes and style 0.
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Runs before super.onTouchEvent, so the standard handling sees the view unfocused.
            clearFocus();
        }
        return super.onTouchEvent(event);
    }
}
