/*
 * Stateless static helpers. The decode reads the file twice, once for its bounds only and once for
 * the pixels.
 */
package com.calbeza.forum.scanner.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers: a picture file decoded small enough for a size (sampled down by powers of two,
 * then scaled to fit), and a bitmap as base64 PNG text.
 */
public class BitmapUtils {

    public static Bitmap getCompressedBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Zero or negative bounds mean the file could not be read as an image, so null is
        // returned.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while both halved sides still reach the limits. E.g. 4000×3000 into
        // 1000×1000: sample 2 passes (2000, 1500), but 4 fails on height (750). The file decodes
        // at 2000×1500, and scale = min(0.5, 0.667) = 0.5 gives 1000×750.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // The sampled bitmap is freed only when scaling produced a different object.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static String getPNGImageBase64Str(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; NO_WRAP keeps the base64 text free
        // of line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
