/*
 * Downloads files through one lazily built Retrofit service that takes full links, and manages the
 * app's video cache folders. downloadFile enqueues the request and copies the body to disk on a
 * new thread. It then posts the outcome to the main thread through the shared MAIN handler, where
 * the progress dialog is closed, any APK notification is cleared and the callback is called. For
 * MODE_APK, progress flows from save through showProgress into a single notification under
 * NOTIFICATION_ID, which finish then cancels.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.calbeza.forum.R;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads (update APKs, skins, images) and the app's cache folders. Plain file helpers live in
 * com.miterix.utilslibrary.file.FileUtils.
 */
public class FileUtils {

    /** Download of an image to the app's image folder. */
    public interface ImageDownLoadListener {
        void onSuccess(String path);

        void onfali();
    }

    /** downloadFile modes: what is downloaded, which decides how progress shows. */
    public static final int MODE_SKIN = 0;
    /**
     * Saved into the folder dir under the link's file name, with no notification.
     */
    public static final int MODE_IMAGE = 1;
    /** An update the user asked for: its progress shows as a notification. */
    public static final int MODE_APK = 2;
    /**
     * Handled like any non-skin mode: saved in the folder with no notification, since only
     * MODE_APK reports progress.
     */
    public static final int MODE_APK_SILENT = 3;

    /**
     * Shared by showProgress and cancelNotification, so each APK download updates one notification
     * slot and then clears it.
     */
    static final int NOTIFICATION_ID = 0x5a11;

    interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    private static DownloadService service;
    /**
     * Bound to the main looper, so callbacks and dialog dismissal run on the UI thread whichever
     * thread finishes the download.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FileUtils() {
    }

    private static synchronized DownloadService service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(new OkHttpClient())
                    .build()
                    .create(DownloadService.class);
        }
        return service;
    }

    /** The file name a download of url is saved as. */
    static String fileNameOf(String url) {
        // A link whose path ends in /files/app.apk and carries a query gives app.apk, since the
        // query is not part of the path.
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            // A link with no path segment, such as a bare host, falls back to the decimal string
            // of the whole link's hashCode, which may carry a minus sign.
            path = String.valueOf(url.hashCode());
        }
        return path;
    }

    /**
     * Downloads url into the folder dir (created if missing), named as the link's last path
     * segment; a {@link #MODE_SKIN} download is saved as the file dir itself. showDialog shows a progress dialog over the context's screen; mode
     * {@link #MODE_APK} shows the progress as a notification. The callback hears (on the main
     * thread) onBefore, then onSuccess(the file's path) or onError, then onAfter. The returned call
     * cancels the download.
     */
    public static Call<ResponseBody> downloadFile(Context context, boolean showDialog, String url, int mode,
                                                  String dir, ResultCallback<String> callback) {
        return downloadFile(context, showDialog, url, mode, dir, callback, null, null);
    }

    /**
     * As the six-argument form; the file is saved as fileName (else the link's last path segment)
     * and a {@link #MODE_APK} notification is titled with appName.
     */
    public static Call<ResponseBody> downloadFile(final Context context, boolean showDialog, final String url, final int mode,
                                                  final String dir, final ResultCallback<String> callback,
                                                  final String appName, final String fileName) {
        final ProgressDialog dialog;
        // A progress dialog needs an activity window, so it shows only over a live Activity. A
        // plain context or a finishing screen downloads without one.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = BaseProgressDialogFactory.getProgressDialog(context);
            dialog.setMessage("正在下载...");
            dialog.show();
        } else {
            dialog = null;
        }
        // This OkHttp Request is built only to hand to onBefore and onError. The download itself
        // goes through the Retrofit call.
        final Request request = new Request.Builder().url(url).build();
        if (callback != null) {
            callback.onBefore(request);
        }
        // The returned call can be cancelled. Cancelling before a response arrives reaches
        // onFailure below, and so onError.
        Call<ResponseBody> call = service().download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Non-2xx answers are reported with their HTTP status as the code. For example, a
                // 404 gives onError(request, IOException "HTTP 404", 404).
                if (!response.isSuccessful() || response.body() == null) {
                    finish(null, new IOException("HTTP " + response.code()), response.code());
                    return;
                }
                // The body is read on a new thread so that a large file is not copied on
                // Retrofit's callback thread, which on Android is the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // a skin is saved as the file that dir names; anything else goes into the folder dir
                            File folder = mode == MODE_SKIN ? new File(dir).getParentFile() : new File(dir);
                            if (!folder.exists()) {
                                // The result of mkdirs is not checked. If the folder still cannot
                                // be made, the FileOutputStream in save throws and the download
                                // ends in onError with code 0.
                                folder.mkdirs();
                            }
                            File file = mode == MODE_SKIN ? new File(dir)
                                    : new File(folder, TextUtils.isEmpty(fileName) ? fileNameOf(url) : fileName);
                            save(context, response.body(), file, mode, appName);
                            // The code is not passed on when a path is given, so 200 here only
                            // marks success.
                            finish(file.getAbsolutePath(), null, 200);
                        } catch (Exception e) {
                            // Any folder, read or write error ends here with code 0, which keeps
                            // local failures apart from HTTP statuses.
                            finish(null, e, 0);
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure or a cancelled call also reports code 0. A Throwable that is
                // not an Exception is wrapped, so onError always receives an Exception.
                finish(null, t instanceof Exception ? (Exception) t : new Exception(t), 0);
            }

            // Every outcome funnels through here once per download. The dialog closes and the APK
            // notification clears on the main thread before the callback runs.
            private void finish(final String path, final Exception error, final int code) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            // Dismissing may throw if the activity's window is already gone. That
                            // is ignored so the callback still runs.
                            try {
                                dialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                        if (mode == MODE_APK) {
                            cancelNotification(context);
                        }
                        // With no callback, the cleanup above still happens.
                        if (callback == null) {
                            return;
                        }
                        if (path != null) {
                            callback.onSuccess(path);
                        } else {
                            callback.onError(request, error, code);
                        }
                        // onAfter follows both success and error, pairing with the onBefore sent
                        // at the start.
                        callback.onAfter();
                    }
                });
            }
        });
        return call;
    }

    private static void save(Context context, ResponseBody body, File file, int mode, String appName) throws IOException {
        // contentLength is -1 when the server sends no length, and then no percentage is shown.
        // The total > 0 test below also guards the division.
        long total = body.contentLength();
        long done = 0;
        // Starting at -1 ensures the first chunk posts a notification, even at 0%.
        int lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (mode == MODE_APK && total > 0) {
                    // For example, 3,000,000 of 12,000,000 bytes gives 25. The long product avoids
                    // int overflow, and the notification updates only when the whole percent
                    // changes, so at most 101 times.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        showProgress(context, percent, appName);
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
            body.close();
        }
    }

    private static void showProgress(Context context, int percent, String appName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist from API 26 on. The channel is created once and reused, and
        // low importance keeps progress updates silent.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID,
                    AppConfig.NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps repeated updates from alerting again. setOngoing stops the user
        // swiping the notification away until cancelNotification clears it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AppConfig.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle((TextUtils.isEmpty(appName) ? "" : appName + " ") + "正在下载新版本")
                .setContentText(percent + "%")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, percent, false);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /** Downloads an image into the app's image folder. */
    public static void downLoadImageWithUrl(String url, final ImageDownLoadListener listener) {
        // An empty link fails at once, without any request. The listener must not be null, since
        // it is called without a check.
        if (TextUtils.isEmpty(url)) {
            listener.onfali();
            return;
        }
        // With no context, no dialog is shown. Only MODE_APK uses the context, so this image
        // download does not need one.
        downloadFile(null, false, url, MODE_IMAGE, AppConfig.IMAGE_SAVE_PATH, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e, int httpCode) {
                listener.onfali();
            }

            @Override
            public void onSuccess(String response) {
                listener.onSuccess(response);
            }
        });
    }

    /** Deletes the files in the folder of compressed videos. */
    public static void deleteCompressVideo(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        // listFiles returns null when the path is missing or is not a folder, which is treated as
        // nothing to delete.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only files directly in the folder are deleted. Subfolders and their contents stay.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /** The cache of played videos (the video proxy's folder). */
    public static File getVideoCacheDir(Context context) {
        // The external cache is preferred, and the internal cache is used when no external one is
        // available.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "video-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void cleanVideoCacheDir(Context context) {
        // Deletion is handed to the library class of the same name, on the folder that
        // getVideoCacheDir resolves and creates if needed.
        com.miterix.utilslibrary.file.FileUtils.deleteAutoFile(getVideoCacheDir(context));
    }

    /** The folder of videos kept on the device for the feeds. */
    public static String getVideoPath() {
        return AppConfig.VIDEO_LOCAL_FOLDER;
    }
}
