package com.miterix.utilslibrary.image;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtil {

    private TintUtil() {
    }

    /**
     * A tinted copy of the drawable; other users of the same resource keep their colour.
     */
    public static Drawable getTintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
