/*
 * Downloads a video and saves it through MediaStore. show stores the URL, makes the dialog
 * non-cancellable and shows it under a fixed tag. onCreateView starts a worker thread that streams
 * the response into a new movies entry and posts percentages to the main thread. When the copy
 * ends, or any IO or runtime error occurs, one toast reports the outcome and the dialog dismisses
 * itself if it is still added.
 */
package com.calbeza.forum.wedgit.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video into the device's movies and shows the percentage done (layout
 * dialog_download_video); it closes by itself with a toast when the download ends or fails.
 * show(manager, url) takes the video's address in place of a fragment tag.
 */
public class DownVideoDialog extends DialogFragment {
    private static final String TAG = "DownVideoDialog";
    /**
     * Bound to the main looper, so progress and result posts from the worker run on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private TextView mTvProgress;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String url) {
        mUrl = url;
        // Not cancellable, so the dialog stays until the download finishes or fails.
        setCancelable(false);
        super.show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_video, container, false);
        mTvProgress = view.findViewById(R.id.tv_progress);
        mTvProgress.setText("0%");
        // The application context outlives the fragment, so the worker can still reach the content
        // resolver and show the toast after the dialog is gone.
        final Context context = view.getContext().getApplicationContext();
        // Copied into a local so the worker uses the URL as it was when the view was created.
        final String url = mUrl;
        new Thread(() -> download(context, url), TAG).start();
        return view;
    }

    private void download(Context context, String url) {
        boolean ok = false;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                ContentValues values = new ContentValues();
                // The current time in the name gives repeated downloads different file names.
                values.put(MediaStore.Video.Media.DISPLAY_NAME, "video_" + System.currentTimeMillis() + ".mp4");
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    // contentLength is -1 when the server sends no length; then no percentage is
                    // posted and the view stays at 0%.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Multiplying before dividing keeps precision: 500,000 of
                                // 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25%.
                                final int percent = (int) (done * 100 / total);
                                mMainHandler.post(() -> mTvProgress.setText(percent + "%"));
                            }
                        }
                    }
                    // Reached only after try-with-resources has closed both streams without an
                    // exception.
                    ok = true;
                }
            }
            response.close();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        final boolean saved = ok;
        mMainHandler.post(() -> {
            Toast.makeText(context, saved ? "视频已保存到相册" : "视频下载失败", Toast.LENGTH_SHORT).show();
            // The fragment may already be detached when this runs, so dismissing is skipped then;
            // the state-loss variant avoids an exception after onSaveInstanceState.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        });
    }
}
