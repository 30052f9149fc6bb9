/*
 * Builds its background as a state list of three rounded rectangles made from one colour, and
 * setBgColor rebuilds it. A plain colour background from XML becomes the starting colour.
 */
package com.calbeza.forum.wedgit.Button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button with a rounded background of one colour whose state shows: full colour when enabled,
 * darker while pressed, half transparent when disabled. setBgColor changes the colour.
 */
public class VariableStateButton extends AppCompatButton {
    private static final int DEFAULT_COLOR = Color.parseColor("#4B8DFF");
    private int mBgColor = DEFAULT_COLOR;
    private float mRadius;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Corner radius is 4 dp, e.g. 12 px at density 3.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        Drawable background = getBackground();
        // Only a ColorDrawable yields a colour; any other XML background is replaced by the
        // default-colour shape.
        if (background instanceof ColorDrawable) {
            mBgColor = ((ColorDrawable) background).getColor();
        }
        setBgColor(mBgColor);
    }

    public void setBgColor(int color) {
        mBgColor = color;
        StateListDrawable states = new StateListDrawable();
        // Order matters because StateListDrawable picks the first matching set. Disabled is tested
        // before pressed, and the empty set, which matches every state, must come last.
        states.addState(new int[]{-android.R.attr.state_enabled}, roundRect(withAlpha(color, 0.5f)));
        states.addState(new int[]{android.R.attr.state_pressed}, roundRect(darker(color)));
        states.addState(new int[]{}, roundRect(color));
        setBackground(states);
    }

    public int getBgColor() {
        return mBgColor;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mRadius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Only alpha is scaled: an opaque 255 becomes 128, since 127.5 rounds up.
     */
    private static int withAlpha(int color, float factor) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    private static int darker(int color) {
        // Each colour channel is multiplied by 0.8 and truncated, e.g. 200 becomes 160 and 75
        // becomes 60; alpha is kept.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.8f), (int) (Color.green(color) * 0.8f), (int) (Color.blue(color) * 0.8f));
    }
}
