/*
 * File helpers for copying streams, deleting recursively, creating folders, checking existence,
 * writing sizes as text and copying a file under a new name into the cache. deleteAutoFile and
 * cleanDir call each other to empty a folder depth first before removing it. getRenamedFile builds
 * on createSDCardDir and copyFile, and getFileSize relies on FileSizeUtils.
 */
package com.miterix.utilslibrary.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies the stream to the other one and closes both; false when reading or writing fails.
     */
    public static boolean copyFile(OutputStream outputStream, InputStream inputStream) {
        if (outputStream == null || inputStream == null) {
            // Null arguments return false at once, and nothing is closed.
            return false;
        }
        try {
            // Copies 8 KB at a time; read returns -1 at the end of the input.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed even after a failure, so callers cannot use them afterwards.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteAutoFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children go first, because File.delete fails on a folder that still holds anything.
            cleanDir(file);
        }
        // The delete result is not checked here; deleteFile checks afterwards whether anything is
        // still there.
        file.delete();
    }

    /**
     * Deletes everything inside the folder and keeps the folder.
     */
    public static void cleanDir(File dir) {
        // A null, missing or unreadable folder, or a plain file, gives null here and is left
        // alone.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteAutoFile(child);
        }
    }

    /**
     * Deletes the file or folder at the path.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        deleteAutoFile(file);
        // True when nothing is left at the path, including when nothing was there to begin with.
        return !file.exists();
    }

    /**
     * Creates the folder and its parents when missing.
     */
    public static File createSDCardDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The mkdirs result is not checked; the File is returned whether or not the folder now
            // exists.
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean fileIsExists(String path) {
        // Null and empty paths give false.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * The size of the file or folder at the path, written with a unit, such as 1.5MB.
     */
    public static String getFileSize(String path) {
        return FileSizeUtils.formatFileSize(FileSizeUtils.getSize(new File(path)));
    }

    /**
     * The file name without its last extension: "song.mp3" gives "song".
     */
    public static String getNameWithoutSuffix(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot, such as ".nomedia", whole; "archive.tar.gz"
        // gives "archive.tar".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * A copy of the file in the app's cache folder under the new name, the original extension
     * kept; the original file itself when it cannot be copied.
     */
    public static File getRenamedFile(Context context, String path, String newName) {
        // String.valueOf turns a null path into the text "null" instead of throwing here.
        File source = new File(String.valueOf(path));
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File dir = createSDCardDir(new File(context.getCacheDir(), "renamed").getPath());
        // The extension comes from the last dot, as in getNameWithoutSuffix: "a/clip.mp4" with
        // newName "intro" gives renamed/intro.mp4 in the cache. An existing file of that name is
        // overwritten.
        File target = new File(dir, newName + (dot > 0 ? name.substring(dot) : ""));
        try {
            if (copyFile(new FileOutputStream(target), new FileInputStream(source))) {
                return target;
            }
        } catch (IOException e) {
            // Opening either stream can throw, for example when the source is missing; the source
            // is then returned, as it is when the copy fails.
            return source;
        }
        return source;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
