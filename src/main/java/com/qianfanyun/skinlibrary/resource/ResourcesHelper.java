/*
 * Resolves drawables against an optional skin APK before the app's own resources. loadSkin builds
 * a Resources object for the file at SkinApkManager.getApkPath and remembers its package name.
 * Lookups use these, loading them lazily on first use, and fall back to the app's resource of the
 * same type and entry name. loadResource redoes the load and then has ConfigProvider reload, so
 * pictures and config change together.
 */
package com.qianfanyun.skinlibrary.resource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.qianfanyun.skinlibrary.ConfigProvider;

import java.io.File;

/**
 * Finds skinnable pictures by resource type and entry name: first in the skin package the server
 * last sent, then in the app's own resources.
 */
public class ResourcesHelper {

    /**
     * False until the first loadSkin; after that a missing skin file is not looked for again until
     * loadResource runs.
     */
    private static boolean loaded;
    /**
     * Null when there is no skin file or it could not be read; every lookup then uses the app's
     * resources.
     */
    private static Resources skinResources;
    private static String skinPackageName;

    /**
     * Loads the skin package (or drops the old one when it was deleted) and reloads the layout
     * config from it.
     */
    public static synchronized void loadResource(Context context) {
        loadSkin(context);
        ConfigProvider.getInstance(context).reload(context);
    }

    private static void loadSkin(Context context) {
        // Cleared first, so a deleted or unreadable skin file leaves no earlier skin in use.
        skinResources = null;
        skinPackageName = null;
        String path = SkinApkManager.getApkPath(context);
        if (new File(path).isFile()) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
                if (info != null && info.applicationInfo != null) {
                    // An archive that is not installed has no source path of its own; pointing
                    // sourceDir and publicSourceDir at the file lets getResourcesForApplication
                    // open it.
                    info.applicationInfo.sourceDir = path;
                    info.applicationInfo.publicSourceDir = path;
                    skinResources = packageManager.getResourcesForApplication(info.applicationInfo);
                    skinPackageName = info.packageName;
                }
            } catch (Exception e) {
                // Any failure, such as a damaged archive, leaves skinResources null, so lookups
                // fall back to the app.
                e.printStackTrace();
                skinResources = null;
            }
        }
        // Set even when no skin was found, so later lookups do not check the disk again.
        loaded = true;
    }

    /**
     * The drawable of this type ("mipmap", "drawable") and entry name, or null when neither the
     * skin nor the app has it.
     */
    public static Drawable getDrawableByResEntry(Context context, String type, String entryName) {
        if (TextUtils.isEmpty(entryName)) {
            return null;
        }
        Drawable skinDrawable = getSkinDrawable(context, type, entryName);
        if (skinDrawable != null) {
            return skinDrawable;
        }
        // getIdentifier returns 0 when the app has no entry of that type and name; that gives null
        // instead of a failed load.
        int id = context.getResources().getIdentifier(entryName, type, context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static Drawable getMipmapDrawableByEntryName(Context context, String entryName) {
        return getDrawableByResEntry(context, "mipmap", entryName);
    }

    /**
     * The skin's picture of the same type and name as this app resource, or the app's own.
     */
    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        Resources resources = context.getResources();
        // The app's id becomes its type and entry name because the skin package numbers its
        // resources separately; the two are matched by name alone.
        Drawable skinDrawable = getSkinDrawable(context, resources.getResourceTypeName(resId), resources.getResourceEntryName(resId));
        return skinDrawable != null ? skinDrawable : ContextCompat.getDrawable(context, resId);
    }

    /**
     * Static synchronized like loadResource, so a lookup never sees skinResources and
     * skinPackageName from two different loads.
     */
    private static synchronized Drawable getSkinDrawable(Context context, String type, String entryName) {
        if (!loaded) {
            loadSkin(context);
        }
        if (skinResources == null) {
            return null;
        }
        int id = skinResources.getIdentifier(entryName, type, skinPackageName);
        if (id == 0) {
            return null;
        }
        // An entry that exists but cannot be built raises NotFoundException; that counts as not
        // found, so the caller falls back to the app.
        try {
            return skinResources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
