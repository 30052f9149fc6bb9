/*
 * Resolves a uri to a file path: a file uri gives its own path, while any other uri is queried
 * through the content resolver for its data column, and the first row's value is returned.
 */
package com.miterix.utilslibrary.uri;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class Uri2PathUtils {

    private Uri2PathUtils() {
    }

    /**
     * The file path behind a file or content uri; null when the provider gives none.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Try-with-resources closes the cursor on every way out, and a runtime exception from the
        // query ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }
}
