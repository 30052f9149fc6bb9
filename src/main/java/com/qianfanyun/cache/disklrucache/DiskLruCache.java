/*
 * open checks its arguments, makes sure the folder exists, and compares the journal's first three
 * lines with the magic word, app version and value count. On any mismatch it wipes the folder and
 * writes a fresh header. It then trims the folder to maxSize by deleting the least recently
 * modified files, and keeps the journal open for appending until close. The instance holds no
 * index of entries, so sizes and ages are read from the file system at open time.
 */
package com.qianfanyun.cache.disklrucache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/**
 * A size-bounded cache folder whose journal file records the app version and the number of values
 * per entry it was made for. Opening it for another version or layout empties the folder, so an
 * app upgrade starts with an empty cache.
 */
public final class DiskLruCache implements Closeable {

    static final String JOURNAL_FILE = "journal";
    /**
     * The first journal line; a journal that starts with anything else is treated as foreign, and
     * the folder is wiped.
     */
    static final String MAGIC = "DiskLruCache";

    private final File directory;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;
    /**
     * Null after close; close checks it, so a second close does nothing.
     */
    private Writer journalWriter;

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in directory, creating it if needed.
     *
     * @param valueCount the number of values per entry, at least 1
     * @param maxSize    the most bytes the folder may hold
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        // isDirectory is checked first, so an existing folder skips mkdirs, whose false return
        // would otherwise look like a failure.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File journal = new File(directory, JOURNAL_FILE);
        // A missing, unreadable or mismatched journal all count as a mismatch; for example,
        // appVersion 3 against a journal line "2" empties the folder.
        if (!cache.headerMatches(journal)) {
            // This deletes the old journal too, so writeHeader starts a fresh file.
            cache.deleteContents();
            cache.writeHeader(journal);
        }
        // Runs on every open, so a smaller maxSize takes effect at once.
        cache.trimToSize();
        // Append mode keeps the header that was just written or checked.
        cache.journalWriter = new FileWriter(journal, true);
        return cache;
    }

    private boolean headerMatches(File journal) {
        if (!journal.exists()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(journal))) {
            // readLine returns null at end of file, and null equals none of the expected strings,
            // so a journal with fewer than three lines fails the check.
            return MAGIC.equals(reader.readLine())
                    && String.valueOf(appVersion).equals(reader.readLine())
                    && String.valueOf(valueCount).equals(reader.readLine());
        } catch (IOException e) {
            return false;
        }
    }

    private void writeHeader(File journal) throws IOException {
        try (Writer writer = new FileWriter(journal)) {
            // The header is three lines followed by one blank line.
            writer.write(MAGIC + "\n" + appVersion + "\n" + valueCount + "\n\n");
        }
    }

    private void deleteContents() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the oldest files, journal aside, until the folder holds at most maxSize bytes.
     */
    private void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        // Oldest modification time first, so the loop below deletes files in that order.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Example: with maxSize 100, an oldest file of 50 bytes, then one of 60, then a 20-byte
        // journal, the total is 130. Deleting the 50-byte file leaves 80, and the loop stops.
        for (File file : files) {
            if (size <= maxSize) {
                break;
            }
            // The journal's bytes count toward size, but the journal is never deleted, so its own
            // length can push deletion on to later files.
            if (!JOURNAL_FILE.equals(file.getName())) {
                size -= file.length();
                file.delete();
            }
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        // Closing the writer releases the journal file; the cached files stay on disk.
        journalWriter.close();
        journalWriter = null;
    }
}
