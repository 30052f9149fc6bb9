package com.miterix.utilslibrary.uri;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class Path2UriUtils {

    private Path2UriUtils() {
    }

    /**
     * The media store uri of the image or video at the path; a file uri when the media store does
     * not know the file.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri[] collections = {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
        for (Uri collection : collections) {
            try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(collection, cursor.getLong(0));
                }
            } catch (RuntimeException ignored) {
            }
        }
        return getImageUri(new File(path));
    }

    public static Uri getImageUri(File file) {
        return Uri.fromFile(file);
    }
}
