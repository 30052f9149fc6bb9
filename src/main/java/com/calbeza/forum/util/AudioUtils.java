/*
 * Lists the device's music files for a chooser. It queries the media store and keeps only rows
 * whose file still exists on disk. Each kept row becomes a SongEntity with its title, singer,
 * path, file name and duration.
 */
package com.calbeza.forum.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.miterix.dbhelper.model.SongEntity;

import java.io.File;
import java.util.ArrayList;

/** The music on the device, as the background-music chooser of the publish page lists it. */
public class AudioUtils {

    /**
     * Holds static methods only, so it is never instantiated.
     */
    private AudioUtils() {
    }

    /**
     * Every music file the media store knows whose file still exists, newest first; an empty list
     * when the store cannot be read (no permission).
     */
    public static ArrayList<SongEntity> getAllSongs(Context context) {
        ArrayList<SongEntity> songs = new ArrayList<>();
        if (context == null) {
            return songs;
        }
        // The column order here fixes the cursor indexes read below: 1 is title, 2 is artist, 3 is
        // path, 4 is display name and 5 is duration.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
        };
        Cursor cursor = null;
        try {
            // Only rows flagged as music are returned, so ringtones and other non-music audio are
            // left out. Sorting on DATE_ADDED descending puts the newest first.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return songs;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                // A media-store row can outlive its file. Rows with no path, or whose file is
                // gone, are skipped so the chooser never offers a song that cannot be played.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                SongEntity song = new SongEntity();
                song.setTitle(cursor.getString(1));
                song.setSinger(cursor.getString(2));
                song.setFilePath(path);
                song.setFileName(cursor.getString(4));
                song.setDuration(cursor.getInt(5));
                songs.add(song);
            }
        } catch (Exception e) {
            // A failing query, for example one made without storage permission, is swallowed. The
            // caller gets whatever songs were collected before the failure, which is possibly an
            // empty list.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return songs;
    }
}
