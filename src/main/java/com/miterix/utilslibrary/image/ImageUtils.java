package com.miterix.utilslibrary.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.miterix.utilslibrary.encrypt.MD5Utils;

import java.io.File;
import java.io.IOException;

public class ImageUtils {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_JPEG = 2;
    public static final int TYPE_PNG = 3;
    public static final int TYPE_WEBP = 4;

    private ImageUtils() {
    }

    /**
     * The image file's format from its content: {@link #TYPE_GIF}, {@link #TYPE_JPEG},
     * {@link #TYPE_PNG}, {@link #TYPE_WEBP}, or {@link #TYPE_UNKNOWN}.
     */
    public static int getImageMineType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mimeType = options.outMimeType;
        if (mimeType == null) {
            return TYPE_UNKNOWN;
        }
        switch (mimeType) {
            case "image/gif":
                return TYPE_GIF;
            case "image/jpeg":
                return TYPE_JPEG;
            case "image/png":
                return TYPE_PNG;
            case "image/webp":
                return TYPE_WEBP;
            default:
                return TYPE_UNKNOWN;
        }
    }

    public static boolean isGifImage(String path) {
        return getImageMineType(path) == TYPE_GIF;
    }

    /**
     * How many degrees the image must turn to stand upright, from its EXIF orientation.
     */
    public static int getImageRotationAngle(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The image's size once turned upright.
     */
    public static Size getRotationImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int angle = getImageRotationAngle(path);
        if (angle == 90 || angle == 270) {
            return new Size(options.outHeight, options.outWidth);
        }
        return new Size(options.outWidth, options.outHeight);
    }

    /**
     * The image turned upright and scaled to width x height, decoded no larger than needed; null
     * when the file cannot be decoded.
     */
    public static Bitmap compressBySize2(String path, int width, int height) {
        Size size = getRotationImageSize(path);
        if (size.getWidth() <= 0 || size.getHeight() <= 0 || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        while (size.getWidth() / (sampleSize * 2) >= width && size.getHeight() / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int angle = getImageRotationAngle(path);
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the image, upright and scaled to width x height, into the folder targetPath (which
     * ends with a separator) at the quality, as PNG for a PNG source and JPEG otherwise. Returns
     * the new file's path, or the source path when it cannot be decoded or written.
     */
    public static String compressImage(String sourcePath, String targetPath, float width, float height, int quality) {
        Bitmap bitmap = compressBySize2(sourcePath, Math.round(width), Math.round(height));
        if (bitmap == null) {
            return sourcePath;
        }
        String suffix = getImageMineType(sourcePath) == TYPE_PNG ? ".png" : ".jpg";
        File target = new File(targetPath + MD5Utils.getCode(sourcePath + System.nanoTime()) + suffix);
        String path = BitmapUtils.writeBitmapToFile(bitmap, target, quality, true);
        return path != null ? path : sourcePath;
    }
}
