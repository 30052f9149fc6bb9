/*
 * Every load goes through download, which answers at once for empty, local or already cached links
 * and otherwise fetches with one shared OkHttp client. The body is streamed into a part file
 * beside the target and renamed onto it only when complete, so the cached-file check never sees
 * half a file.
 */
package com.calbeza.forum.base.VideoDownload;

import com.miterix.utilslibrary.ApplicationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a remote video once into the app's cache (one file per link) and hands back its path;
 * a link already downloaded, or a local path, is handed back at once.
 */
public class VideoDownloader {

    private static final VideoDownloader INSTANCE = new VideoDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    /** The cache file that a link downloads to. */
    public static File cacheFile(String dirName, String url) {
        File dir = new File(ApplicationUtils.getApp().getCacheDir(), dirName);
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // The MD5 digest is printed as 32 zero-padded hex digits, so equal links always map to
            // the same file.
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If hashing fails the name falls back to the link's hashCode, which different links
            // can share.
            name = String.valueOf(url.hashCode());
        }
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        // The extension is kept only when the last dot follows the last slash and lies at most 5
        // characters from the end, stripped of anything but letters, digits and dots. So clip.mp4
        // gives .mp4, while clip.mp4?t=1 or a dotted folder gives none.
        String ext = dot > slash && url.length() - dot <= 5 ? url.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "";
        return new File(dir, name + ext);
    }

    public void loadVideo(String url, DownloadCallback callback) {
        load(url, cacheFile("video", url), callback);
    }

    private static void download(OkHttpClient client, final String url, final File target, final DownloadCallback callback) {
        if (url == null || url.isEmpty()) {
            callback.failure("empty url");
            return;
        }
        // Anything not starting with http is handed back as it is, as a path that needs no
        // download.
        if (!url.startsWith("http")) {
            callback.success(url);
            return;
        }
        // An empty file is not taken as a hit and is downloaded again.
        if (target.exists() && target.length() > 0) {
            callback.success(target.getAbsolutePath());
            return;
        }
        Call call = client.newCall(new Request.Builder().url(url).build());
        callback.start(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    callback.cancel();
                } else {
                    callback.failure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.failure("http " + response.code());
                    response.close();
                    return;
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // The thread id in the part name keeps two downloads of the same link on different
                // threads from writing into one part file.
                File part = new File(target.getAbsolutePath() + "." + Thread.currentThread().getId() + ".part");
                // OkHttp gives -1 when the length is unknown, so progress totals can be -1 until
                // the last call.
                long total = body.contentLength();
                long read = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        callback.progress(read, total, false);
                    }
                } catch (IOException e) {
                    // The partial file is removed; an I/O error after the call was cancelled is
                    // reported as a cancel, not a failure.
                    part.delete();
                    if (call.isCanceled()) {
                        callback.cancel();
                    } else {
                        callback.failure(String.valueOf(e.getMessage()));
                    }
                    return;
                } finally {
                    response.close();
                }
                if (!part.renameTo(target)) {
                    callback.failure("cannot save " + target);
                    return;
                }
                // When the length was unknown the bytes read stand in as the total, so the done
                // call never carries -1.
                callback.progress(read, total < 0 ? read : total, true);
                callback.success(target.getAbsolutePath());
            }
        });
    }

    /** Downloads the link into the given file. */
    public void load(String url, File target, DownloadCallback callback) {
        download(client, url, target, callback);
    }
}
