/*
 * Makes a new ARGB_8888 bitmap of a given size and draws a source bitmap into it, scaled and
 * centred, with bitmap filtering.
 */
package com.miterix.utilslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A width x height bitmap filled by the source scaled to cover it and centred; the parts
     * outside the window's aspect ratio are cut off.
     */
    public static Bitmap createFullWindowBitmap(int width, int height, Bitmap source) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The larger ratio makes the source cover both sides: a 100x200 source into 300x300 gives
        // max(3, 1.5) = 3, so the image is 300x600.
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Shifts by half the overflow: in that example x is (300 - 300) / 2 = 0 and y is (300 -
        // 600) / 2 = -150, which cuts 150 px off the top and the bottom.
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
