/*
 * Fixes the one path, skin/skin.apk under the app's private files, that ResourcesHelper loads the
 * skin from. deleteApk removes that file, and the next loadResource then finds no skin and drops
 * the old one.
 */
package com.qianfanyun.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/**
 * Where the skin package the server sends is kept: one file in the app's private files.
 */
public class SkinApkManager {

    private static final String SKIN_DIR = "skin";
    private static final String SKIN_FILE = "skin.apk";

    /**
     * The path the skin package is downloaded to; its folder is created if missing.
     */
    public static String getApkPath(Context context) {
        File dir = new File(context.getFilesDir(), SKIN_DIR);
        dir.mkdirs();
        return new File(dir, SKIN_FILE).getAbsolutePath();
    }

    public static void deleteApk(Context context) {
        new File(getApkPath(context)).delete();
    }
}
