/*
 * Bitmap helpers for saving to a file, capturing a view, rotating, scaling and decoding a reduced
 * copy of an image file. writeBitmapToFile does the saving, and saveBitmapToSdCard calls it with
 * quality 100 and no recycling. Rotation and scaling return new bitmaps, except that a rotation by
 * whole turns returns the input itself.
 */
package com.miterix.utilslibrary.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Writes the bitmap as JPEG, or PNG when the file name ends in .png, creating the folder;
     * recycles the bitmap afterwards when asked. Returns the file's path, or null when writing
     * fails.
     */
    public static String writeBitmapToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null || file == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing parent folders are created; if that fails, opening the stream throws and the
            // method returns null.
            parent.mkdirs();
        }
        // The format depends only on the file name; for PNG the quality argument has no effect,
        // since PNG is lossless.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream before the finally block runs, so the bitmap is
            // recycled only after the data is written.
            return bitmap.compress(format, quality, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the folder.
     */
    public static boolean saveBitmapToSdCard(Bitmap bitmap, String dirPath, String fileName) {
        // The format still comes from the name, so a name ending in .png is written as PNG.
        return writeBitmapToFile(bitmap, new File(dirPath, fileName), 100, false) != null;
    }

    /**
     * Draws the view as it is now into a bitmap of its size.
     */
    public static Bitmap screenShots(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // A view that is not yet laid out has zero size and gives null.
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            // Multiples of 360, such as -360 or 720, return the same bitmap instance.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The true argument filters the pixels, and the new bitmap is sized to fit the rotated
        // image, so 90 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap scaled by the factor in both directions.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A small version of the image file, decoded at a power-of-two sample size so it is no
     * smaller than width x height.
     */
    public static Bitmap getBitmapThumbFromSDCard(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles only while halving once more would still meet both bounds: a 4000x3000 image
        // asked for 1000x700 stops at 4 and decodes to 1000x750. Zero or negative bounds keep the
        // full size, and a file whose size cannot be read leaves the sample size at 1.
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }
}
