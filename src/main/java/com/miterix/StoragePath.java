/*
 * Works out, once, the folders the app saves into and publishes them as static strings that
 * callers read directly. init must run before any field is read, since every field stays null
 * until then and nothing recomputes it afterwards.
 */
package com.miterix;

import android.content.Context;
import android.os.Environment;

import com.miterix.utilslibrary.ApplicationUtils;

import java.io.File;

/**
 * Where the app keeps its files: its own scoped folders, and the public picture and video folders
 * that saved media go to (relative paths for the media store from Android 10, absolute ones
 * before).
 */
public class StoragePath {
    /**
     * The app's own external files folder (internal files folder when there is no external one).
     */
    public static String SCOPE;
    /**
     * Images the app makes for itself; ends with a separator.
     */
    public static String SCOPE_IMG;
    /**
     * Relative to the shared storage root, with no trailing separator; for example
     * Pictures/gallery when the package name ends in .gallery.
     */
    public static String PublicPicPath;
    public static String PublicVideoPath;
    /**
     * Absolute public folders; each ends with a separator.
     */
    public static String PublicOldPicPath;
    public static String PublicOldVideoPath;

    private StoragePath() {
    }

    public static void init() {
        Context context = ApplicationUtils.getApp();
        File scope = context.getExternalFilesDir(null);
        if (scope == null) {
            // getExternalFilesDir returns null when shared storage is not available, so the
            // internal folder is used instead and SCOPE is never null.
            scope = context.getFilesDir();
        }
        SCOPE = scope.getAbsolutePath();
        SCOPE_IMG = SCOPE + File.separator + "image" + File.separator;
        // Takes the last segment of the package name, so com.example.gallery gives gallery; with
        // no dot, lastIndexOf returns -1, the substring starts at 0 and the whole name is used.
        String folder = context.getPackageName().substring(context.getPackageName().lastIndexOf('.') + 1);
        PublicPicPath = Environment.DIRECTORY_PICTURES + File.separator + folder;
        PublicVideoPath = Environment.DIRECTORY_MOVIES + File.separator + folder;
        File root = Environment.getExternalStorageDirectory();
        PublicOldPicPath = new File(root, PublicPicPath).getAbsolutePath() + File.separator;
        PublicOldVideoPath = new File(root, PublicVideoPath).getAbsolutePath() + File.separator;
    }
}
