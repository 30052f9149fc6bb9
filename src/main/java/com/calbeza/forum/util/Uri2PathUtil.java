/*
 * Resolves a picker's Uri to a readable file path. File Uris return their own path. Content Uris
 * are queried once: a readable media-store DATA path is returned directly. Otherwise the display
 * name is noted and the content is copied into a "picked" folder in the cache under that name, and
 * the copy's path is returned. Null means the Uri was null or the content could not be opened or
 * copied.
 */
package com.calbeza.forum.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file behind a content link a picker handed back.
 */
public class Uri2PathUtil {

    /**
     * The file's path: a file link's own path, the media store's path when it gives one, else a
     * copy of the content in the app's cache.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is used only if the file can actually be read, since the column
                // may be missing, null or point to a file the app cannot open.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                    if (name != null) {
                        // Only the last part of the display name is kept, so the copy always lands
                        // directly inside the picked folder.
                        name = new File(name).getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // A display name reuses the same file, so picking two files with one name overwrites the
        // earlier copy. Without a name, the current time gives a new file each time.
        File target = new File(dir, name != null ? name : "file_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            // The content is copied in 8 KB chunks until read returns -1, and both streams are
            // closed by the try block.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
