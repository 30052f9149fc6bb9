/*
 * Acts as the media store's content provider under MediaStore.AUTHORITY, backed by the static
 * pictures list. install() writes the named pictures into DCIM/Camera under the app's external
 * files directory and registers the provider. query() then lists rows for image or video URIs,
 * either all of them, one by id, or one by DATA path. insert() appends a file name and returns its
 * id, and openFile() opens the file behind that id. Because pictures and folder are static,
 * install() must run before any query or insert, and it clears whatever an earlier test left.
 */
package com.calbeza.forum.activity.photo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's gallery for the media tests (Robolectric has no media store): the pictures (and
 * videos, *.mp4) of one camera folder, listed, found by path, and added to when one is saved.
 */
public class DeviceGallery extends ContentProvider {
    /** The gallery's files; the item id is the index + 1. */
    public static final List<File> pictures = new ArrayList<>();
    /**
     * Set only by install(); insert() builds new files inside it.
     */
    private static File folder;

    /** Mounts the storage, grants its permission and fills the gallery with pictures of these names. */
    public static void install(String... names) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The app sees both storage permissions granted and the storage mounted, as on a device.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(app.getExternalFilesDir(null), "DCIM/Camera");
        folder.mkdirs();
        pictures.clear();
        for (String name : names) {
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Every picture is a blank 60 by 40 PNG, so query() reports a width of 60 and a
                // height of 40 for it.
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(file);
        }
        // Registering under MediaStore.AUTHORITY sends the app's media store calls to this class.
        Robolectric.buildContentProvider(DeviceGallery.class).create(MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Returns the trailing number, or 0 when the URI ends in a name; for example, a path ending in
     * media/3 gives 3, and one ending in media gives 0, meaning no single item.
     */
    private static long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("[0-9]+") ? Long.parseLong(last) : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // With no projection, only the id and the file path are returned.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Any other URI gets an empty cursor with the columns, never null.
        if (uri.getPath() == null || !uri.getPath().contains("images") && !uri.getPath().contains("video")) {
            return cursor;
        }
        boolean videos = uri.getPath().contains("video");
        long item = idOf(uri);
        // A selection starting with the DATA column is taken as a match on args[0]; nothing else
        // in the selection is parsed.
        boolean byPath = selection != null && selection.startsWith(MediaStore.MediaColumns.DATA);
        for (int i = 0; i < pictures.size(); i++) {
            File picture = pictures.get(i);
            // A file is skipped if an id was given and does not match, if a path was given and
            // differs, or if its kind differs from the URI's, since .mp4 files answer only video
            // URIs. With [a.png, b.mp4], for example, an images URI with id 2 gives no row.
            if (item != 0 && item != i + 1 || byPath && !picture.getAbsolutePath().equals(args[0])
                    || videos != picture.getName().endsWith(".mp4")) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.MediaColumns._ID:
                        // Ids are the index plus one, the same numbering that insert() and
                        // openFile() use.
                        row[c] = i + 1;
                        break;
                    case MediaStore.MediaColumns.DATA:
                        row[c] = picture.getAbsolutePath();
                        break;
                    case MediaStore.MediaColumns.SIZE:
                        row[c] = picture.length();
                        break;
                    case MediaStore.MediaColumns.DATE_MODIFIED:
                        row[c] = picture.lastModified();
                        break;
                    case MediaStore.MediaColumns.WIDTH:
                        // Images report their decoded bounds as an int, while videos report the
                        // retriever's String.
                        row[c] = videos ? decoded(picture, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) : bounds(picture).outWidth;
                        break;
                    case MediaStore.MediaColumns.HEIGHT:
                        row[c] = videos ? decoded(picture, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) : bounds(picture).outHeight;
                        break;
                    case MediaStore.MediaColumns.DURATION:
                        // Only videos have a duration.
                        row[c] = videos ? decoded(picture, MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
                        break;
                    default:
                        row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** A picture's own size, as the media scanner reads it. */
    private static BitmapFactory.Options bounds(File picture) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only bounds are decoded, so no pixels are loaded; decodeFile returns null while it fills
        // in options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getAbsolutePath(), options);
        return options;
    }

    /** What the device's decoder reads from a video, as its media scanner registers it (null when it reads none). */
    private static String decoded(File video, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing held
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the display name is used; the file exists once the caller opens the returned id for
        // writing.
        File file = new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        pictures.add(file);
        // The id is the list size after adding, so the first insert into an empty gallery gives 1,
        // which openFile maps back to index 0.
        return ContentUris.withAppendedId(uri, pictures.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long item = idOf(uri);
        // Ids outside 1 to size, including the 0 of a URI without an id, raise
        // FileNotFoundException.
        if (item < 1 || item > pictures.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        // parseMode turns strings such as r, w or rw into open flags, and a write mode creates the
        // file when it is missing.
        return ParcelFileDescriptor.open(pictures.get((int) item - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given, and delete and update change nothing and report 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
