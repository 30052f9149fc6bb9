/*
 * Opens a file from the app's assets and decodes it with BitmapFactory, with try-with-resources
 * closing the stream in every case.
 */
package com.miterix.utilslibrary.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

    private AssetUtils() {
    }

    /**
     * Decodes an image in the app's assets; null when it is missing or not an image.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // decodeStream returns null rather than throwing when the bytes are not an image.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            return null;
        }
    }
}
