/*
 * Loads a chat video thumbnail off the main thread and shows it in the given view. The local file
 * comes first; if it is missing and a usable http url is given, the file is downloaded to that
 * path, then decoded at reduced size. onPostExecute puts the bitmap in ImageCache and sets it on
 * the view.
 */
package com.calbeza.forum.easemob.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.calbeza.forum.easemob.utils.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a chat video's thumbnail in the background: the local thumbnail file, or else the
 * thumbnail downloaded from its url (and kept as the local file). execute(localThumb, remoteUrl,
 * imageView, activity, message, adapter); the picture is cached in {@link ImageCache}.
 */
public class LoadVideoImageTask extends AsyncTask<Object, Void, Bitmap> {

    /**
     * One client shared by every task.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** The longest side of a thumbnail, in pixels. */
    static final int MAX_SIDE = 480;

    private String localThumb;
    private ImageView imageView;
    private Activity activity;

    @Override
    protected Bitmap doInBackground(Object... params) {
        // Arguments are read by position; missing ones become null, and a wrong type throws
        // ClassCastException.
        localThumb = params.length > 0 ? (String) params[0] : null;
        String remoteUrl = params.length > 1 ? (String) params[1] : null;
        imageView = params.length > 2 ? (ImageView) params[2] : null;
        activity = params.length > 3 ? (Activity) params[3] : null;
        // Without a local path there is nowhere to keep a download, so nothing loads even when a
        // url is given.
        if (TextUtils.isEmpty(localThumb)) {
            return null;
        }
        File file = new File(localThumb);
        // Downloads only when the file is missing and the url is non-empty, not the text "null",
        // and starts with "http".
        if (!file.exists() && !TextUtils.isEmpty(remoteUrl) && !"null".equals(remoteUrl) && remoteUrl.startsWith("http")) {
            download(remoteUrl, file);
        }
        if (!file.exists()) {
            return null;
        }
        return decode(file.getAbsolutePath());
    }

    private static void download(String url, File file) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A failed reply writes no file, so the check after this finds none and the task
            // returns null.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            // Any failure deletes the partial file, so a later check never decodes half an image.
            file.delete();
        }
    }

    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size; on an unreadable file the sizes are -1, the loop
        // never runs and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves until both sides fit: 2000x1000 needs 8, giving 250x125.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Nothing is shown or cached when decoding failed, no view was given, or the activity is
        // finishing.
        if (bitmap == null || imageView == null || (activity != null && activity.isFinishing())) {
            return;
        }
        ImageCache.getInstance().put(localThumb, bitmap);
        imageView.setImageBitmap(bitmap);
    }
}
