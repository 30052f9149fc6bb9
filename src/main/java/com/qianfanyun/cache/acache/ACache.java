/*
 * Gives each distinct cache folder one shared ACache, kept in a static map keyed by the folder's
 * absolute path, so all callers for the same folder reach the same object and its lock. Keys
 * become file names through their MD5 hex digest, so any string works as a key. Every read and
 * write is synchronized on that instance, so within one process two writers to the same key never
 * interleave.
 */
package com.qianfanyun.cache.acache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key/value cache on disk, one file per key in the app's cache folder ("ACache"), so
 * entries outlive the process. Objects are stored with Java serialization, strings as UTF-8 text.
 */
public class ACache {

    private static final String CACHE_DIR_NAME = "ACache";
    /**
     * One instance per cache-folder path; get guards it by synchronizing on the map itself.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    public static ACache get(Context context) {
        // The folder is only named here; newFile creates it on the first write.
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Stores the text under key. It is read back as text only: getAsObject gives null for it.
     */
    public synchronized void put(String key, String value) {
        // Delegates to write, which replaces any earlier file for the key with the raw UTF-8
        // bytes.
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Stores the object under key, replacing what was there. A null value removes the key.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            // Removing the key, rather than writing nothing, keeps a later getAsObject from
            // finding older data under it.
            remove(key);
            return;
        }
        File file = newFile(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write can leave a partial file; deleting it makes the key read as absent
            // rather than as a corrupt object.
            file.delete();
        }
    }

    /**
     * The object stored under key, or null when there is none or it can no longer be read (a
     * class that changed since it was written, or an entry stored as text).
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // A truncated file counts as a miss too, and none of these read errors reach the
            // caller.
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key, as File.delete does.
        return fileOf(key).delete();
    }

    /**
     * Removes every entry.
     */
    public synchronized void clear() {
        // listFiles gives null when the folder was never created, and then there is nothing to
        // clear.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void write(String key, byte[] bytes) {
        File file = newFile(key);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // As in put, a partial file is deleted so the key reads as absent.
            file.delete();
        }
    }

    private File newFile(String key) {
        // Creates the folder on demand; an existing folder is left as it is.
        cacheDir.mkdirs();
        return fileOf(key);
    }

    private File fileOf(String key) {
        // Hashing gives a fixed-length name without separators, so a key such as "user/42" cannot
        // create subfolders.
        return new File(cacheDir, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so every byte gives two hex digits and an MD5 name is
                // always 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch should not run; if it did, the
            // file would be named by the key's decimal hash code.
            return String.valueOf(key.hashCode());
        }
    }
}
