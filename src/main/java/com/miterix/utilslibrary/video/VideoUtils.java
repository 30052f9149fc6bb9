package com.miterix.utilslibrary.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Pair;

import com.miterix.StoragePath;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtils {
    /**
     * Highest bitrate, in bits per second, that a video is transcoded to for publishing.
     */
    private static final int MAX_PUBLISH_BITRATE = 2000 * 1000;

    private VideoUtils() {
    }

    /**
     * The first frame of the video file; null when it cannot be read.
     */
    public static Bitmap getCover(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /**
     * The length of the video file in milliseconds; 0 when it cannot be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * The video's size as shown, (width, height): a rotation of 90 or 270 degrees swaps them.
     */
    public static Pair<Integer, Integer> getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                return new Pair<>(height, width);
            }
            return new Pair<>(width, height);
        } finally {
            release(retriever);
        }
    }

    /**
     * The media store's thumbnail of a video, by its media id.
     */
    public static Bitmap getVideoThumbnail(ContentResolver resolver, long videoId) {
        return MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    /**
     * The size to transcode a video to: its shorter side brought down to {@code target} with the
     * aspect ratio kept, both sides even; a smaller video keeps its size.
     */
    public static Pair<Integer, Integer> getTargetPublishVideoSize(int width, int height, int target) {
        int shortSide = Math.min(width, height);
        if (shortSide <= target || shortSide <= 0) {
            return new Pair<>(width / 2 * 2, height / 2 * 2);
        }
        float scale = target / (float) shortSide;
        return new Pair<>(Math.round(width * scale) / 2 * 2, Math.round(height * scale) / 2 * 2);
    }

    /**
     * The source bitrate, capped at {@link #MAX_PUBLISH_BITRATE}; the cap when it is unknown.
     */
    public static int getTargetBitrate(int bitrate) {
        return bitrate <= 0 ? MAX_PUBLISH_BITRATE : Math.min(bitrate, MAX_PUBLISH_BITRATE);
    }

    /**
     * Copies the video into the public movies folder, off the main thread, and tells the listener
     * on the main thread.
     */
    public static void saveLocalPathToAlbum(Context context, String path, SaveVideoListener listener) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            boolean saved = copyToAlbum(appContext, path);
            HandlerUtils.getInstance().post(() -> {
                if (saved) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }).start();
    }

    private static boolean copyToAlbum(Context context, String path) {
        File source = new File(path);
        if (!source.exists()) {
            return false;
        }
        String name = System.currentTimeMillis() + "_" + source.getName();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicVideoPath);
                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                return uri != null && FileUtils.copyFile(context.getContentResolver().openOutputStream(uri), new FileInputStream(source));
            }
            File target = new File(FileUtils.createSDCardDir(StoragePath.PublicOldVideoPath), name);
            if (FileUtils.copyFile(new FileOutputStream(target), new FileInputStream(source))) {
                MediaFileUtils.notifyMediaAdd(context, target.getPath());
                return true;
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        return false;
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    public interface SaveVideoListener {
        void onSuccess();

        void onFail();
    }
}
