/*
 * Works with the device's shared media: it hides a folder from the media scanner, asks the scanner
 * to index a new file and reads the most recent image or video from MediaStore. Both queries sort
 * by DATE_ADDED in descending order and read only the first row. They fill small holder objects
 * whose fields keep their defaults when nothing is found.
 */
package com.miterix.utilslibrary.file;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class MediaFileUtils {

    private MediaFileUtils() {
    }

    /**
     * Puts a .nomedia file in the folder, creating it, so the media scanner skips what it holds.
     */
    public static void createNoMediaFile(String dirPath) {
        // The folder is created first, because createNewFile cannot make a file in a missing
        // folder.
        File dir = FileUtils.createSDCardDir(dirPath);
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                // A failure to create the file is ignored, and the folder stays visible to the
                // scanner.
                noMedia.createNewFile();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Asks the media scanner to add the file, so galleries show it.
     */
    public static void notifyMediaAdd(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * The newest photo in the media store; its path is "" when there is none.
     */
    public static LocalImage getFirstLocalPhoto(Context context) {
        LocalImage image = new LocalImage();
        // The projection fixes the column order read below: 0 is the path and 1 is the time added.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // try-with-resources accepts a null cursor and then skips closing; with no rows the
            // image keeps path "" and time 0.
            if (cursor != null && cursor.moveToFirst()) {
                image.path = cursor.getString(0);
                image.time = cursor.getLong(1);
            }
        }
        return image;
    }

    /**
     * The newest video in the media store; its path is "" when there is none.
     */
    public static LocalVideo getFirstLocalVideo(Context context) {
        LocalVideo video = new LocalVideo();
        // Same layout as the image query, with the media id as column 2.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                video.path = cursor.getString(0);
                video.time = cursor.getLong(1);
                // videoId stays 0 when no video is found.
                video.videoId = cursor.getLong(2);
            }
        }
        return video;
    }

    /**
     * A photo in the media store: its path and when it was added, in seconds.
     */
    public static class LocalImage {
        /**
         * The fields are package-private so the query methods can fill them; other code reads them
         * through the getters.
         */
        String path = "";
        long time;

        public String getPath() {
            return path;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * A video in the media store: its path, when it was added in seconds, and its media id.
     */
    public static class LocalVideo {
        String path = "";
        long time;
        long videoId;

        public String getPath() {
            return path;
        }

        public long getTime() {
            return time;
        }

        public long getVideoId() {
            return videoId;
        }
    }
}
