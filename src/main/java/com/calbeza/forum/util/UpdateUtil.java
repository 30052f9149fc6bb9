/*
 * Helpers for the in-app update, used through the single INSTANCE. A finished download is known by
 * the "downloadFinish" preference together with an .apk file in the download folder.
 * getUpdateAppPath finds that file, and getLocalVersion reads its version name from the package
 * manager. isNeedDownloadApp compares that name with the wanted one. deleteApkFile clears both the
 * flag and the folder. Links that are not APKs open in the browser instead.
 */
package com.calbeza.forum.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.calbeza.forum.common.AppConfig;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.File;

/**
 * The app update: the new version's APK is downloaded into {@link AppConfig#SAVE_APK_PATH_INSIDE}
 * (SP "downloadFinish" says the download completed); these helpers tell whether a link is a direct
 * APK, where the downloaded one is, which version it is, and clean it up.
 */
public final class UpdateUtil {

    public static final UpdateUtil INSTANCE = new UpdateUtil();

    static final String KEY_DOWNLOAD_FINISH = "downloadFinish";

    private UpdateUtil() {
    }

    /** Whether the update link is a direct APK download (otherwise it opens in the browser). */
    public boolean isApkDownloadPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return (path != null && path.toLowerCase().endsWith(".apk")) || url.toLowerCase().contains(".apk");
    }

    private File apkDir() {
        // With no download path configured, the folder is null and callers treat it as empty.
        return AppConfig.SAVE_APK_PATH_INSIDE == null ? null : new File(AppConfig.SAVE_APK_PATH_INSIDE);
    }

    /** The downloaded APK, or "" when no finished download is there. */
    public String getUpdateAppPath() {
        // Without the finished flag, a file still in the folder is ignored, so a part-downloaded
        // APK is never returned.
        if (!SpUtils.getInstance().getBoolean(KEY_DOWNLOAD_FINISH, false)) {
            return "";
        }
        File dir = apkDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return "";
        }
        // The first .apk file in listing order is returned; listFiles promises no order, so the
        // folder is expected to hold a single APK.
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                return file.getAbsolutePath();
            }
        }
        return "";
    }

    /** The version name of the downloaded APK, or null when there is none or it cannot be read. */
    public String getLocalVersion() {
        String path = getUpdateAppPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            // Reading the archive may fail on a damaged or partial file, which is reported as no
            // version.
            PackageInfo info = ApplicationUtils.getApp().getPackageManager().getPackageArchiveInfo(path, 0);
            return info == null ? null : info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether versionName still has to be downloaded: no finished APK, or one of another version. */
    public boolean isNeedDownloadApp(String versionName) {
        String local = getLocalVersion();
        if (local == null) {
            return true;
        }
        // A null wanted version always asks for a download, as does any name that differs from the
        // local one even if it is older.
        return versionName == null || !versionName.equals(local);
    }

    /** Opens the update link in the browser. */
    public void updateInBroswer(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The browser is started only when some activity can handle the link, so a device without
        // one does nothing instead of throwing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Deletes every downloaded APK and forgets the finished download. */
    public void deleteApkFile() {
        // The flag is cleared before the files, so even if a delete fails the leftover file is no
        // longer seen as a finished download.
        SpUtils.getInstance().putBoolean(KEY_DOWNLOAD_FINISH, false);
        File dir = apkDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Every file in the folder is deleted, not only .apk ones; subfolders are left alone.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
