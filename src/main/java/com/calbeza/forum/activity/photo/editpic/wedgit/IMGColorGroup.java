/*
 * A radio group of pen colours whose getCheckColor returns the colour of the checked
 * IMGColorRadio.
 */
package com.calbeza.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The pen colours of the picture editor; {@link #getCheckColor()} is the chosen one's colour
 * (white when none is chosen).
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        // With nothing checked, the id is -1 and no view is found; a checked child that is not an
        // IMGColorRadio also falls through to white.
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked instanceof IMGColorRadio) {
            return ((IMGColorRadio) checked).getColor();
        }
        return Color.WHITE;
    }
}
