/*
 * Manages one folder of unpacked web packages for a manager singleton. update compares a package's
 * version with the one in shared preferences. When it differs or the host folder is gone, update
 * downloads the zip to a cache file. Then, on a new thread, it wipes the host folder, unpacks the
 * zip into it and records the version only after unpacking succeeded. find maps a URL's host and
 * path onto that folder, and open gives the file's stream to the web view.
 */
package com.calbeza.forum.weboffonline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.util.FileUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;

/**
 * Offline web packages on the device: each package's zip is unpacked into
 * files/&lt;folder&gt;/&lt;host&gt;/ and its version kept (SP "&lt;folder&gt;_version_&lt;host&gt;"); a page's
 * request is answered from there when the file exists.
 */
class OfflineStore {

    private final String folder;
    /**
     * Created from the first non-null context and then reused. root is synchronized because
     * update's worker thread and the web view threads may both call it.
     */
    private File root;

    OfflineStore(String folder) {
        this.folder = folder;
    }

    synchronized File root(Context context) {
        if (root == null && context != null) {
            root = new File(context.getFilesDir(), folder);
        }
        return root;
    }

    private String versionKey(String host) {
        return folder + "_version_" + host;
    }

    /**
     * Gives an empty string when no version was ever stored, so a package with a null or empty
     * version matches it and is skipped once its folder exists.
     */
    String getVersion(String host) {
        return SpUtils.getInstance().getString(versionKey(host), "");
    }

    /** Downloads and unpacks the package unless this version is already here. */
    void update(final Context context, final OfflinePackage pack) {
        if (pack == null || TextUtils.isEmpty(pack.getHost()) || TextUtils.isEmpty(pack.getUrl())) {
            return;
        }
        final String version = pack.getVersion() == null ? "" : pack.getVersion();
        // Both must hold: a matching version whose folder was deleted still triggers a new
        // download.
        if (version.equals(getVersion(pack.getHost())) && new File(root(context), pack.getHost()).exists()) {
            return;
        }
        // All packages of this store use this one download path in the cache directory.
        final File temp = new File(context.getCacheDir(), folder + "_download");
        FileUtils.downloadFile(context, false, pack.getUrl(), FileUtils.MODE_SKIN, temp.getAbsolutePath(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e, int httpCode) {
            }

            @Override
            public void onSuccess(final String zipPath) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File target = new File(root(context), pack.getHost());
                        try {
                            deleteTree(target);
                            unzip(new File(zipPath), target);
                            // The version is saved only after unzip returns, so an unpack that
                            // throws never records the new version.
                            SpUtils.getInstance().putString(versionKey(pack.getHost()), version);
                        } catch (IOException e) {
                            // A failed unpack leaves no folder, so find answers null and the next
                            // update downloads again.
                            deleteTree(target);
                        } finally {
                            // The downloaded zip is removed in every case once unpacking is over.
                            new File(zipPath).delete();
                        }
                    }
                }).start();
            }
        });
    }

    static void unzip(File zip, File target) throws IOException {
        // The trailing separator keeps a sibling such as files/x/host2 from passing as inside
        // files/x/host.
        String base = target.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                // Entry names that climb out of the target, e.g. ../a.html, resolve outside base
                // and are skipped.
                if (!file.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a zip may list a file without a separate
                // directory entry for it.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    int read;
                    // in.read returns only the current entry's bytes and -1 at its end, so each
                    // file gets exactly its entry.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Works depth-first: children are deleted before their directory, because File.delete fails on
     * a non-empty directory.
     */
    static void deleteTree(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** The local file for a GET of url, or null when this store has none. */
    File find(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        File base = root(context);
        if (host == null || base == null) {
            return null;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path) || path.endsWith("/")) {
            path = (path == null ? "/" : path) + "index.html";
        }
        File file = new File(new File(base, host), path);
        try {
            // A path whose dot segments resolve outside the host folder gives null.
            if (!file.getCanonicalPath().startsWith(new File(base, host).getCanonicalPath())) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // Directories and absent files give null, and the caller then falls back to the network.
        return file.isFile() ? file : null;
    }

    static InputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            // Gives null when the file vanished between find and open; callers treat that like no
            // file.
            return null;
        }
    }
}
