package com.miterix.utilslibrary.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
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

    public static Drawable getTintDrawable(Context context, int drawableRes, int color) {
        return getTintDrawable(ContextCompat.getDrawable(context, drawableRes), color);
    }
}
