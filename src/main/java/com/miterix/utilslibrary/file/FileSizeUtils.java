/*
 * Measures files and folders in bytes and presents the count either as a number in a chosen unit
 * or as text in the largest fitting unit. getSize walks folders recursively and adds up file
 * lengths, and the two public methods divide that count by powers of 1024. FileUtils.getFileSize
 * also uses the package-private helpers.
 */
package com.miterix.utilslibrary.file;

import java.io.File;
import java.math.BigDecimal;
import java.util.Locale;

public class FileSizeUtils {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private FileSizeUtils() {
    }

    /**
     * The size of a file, or of a folder with all it holds, in the unit {@link #SIZETYPE_B} to
     * {@link #SIZETYPE_GB}, rounded to two decimals.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long bytes = getSize(new File(path));
        double size;
        switch (sizeType) {
            case SIZETYPE_KB:
                // For example, 1536 bytes as SIZETYPE_KB gives 1.5.
                size = bytes / 1024d;
                break;
            case SIZETYPE_MB:
                size = bytes / 1048576d;
                break;
            case SIZETYPE_GB:
                size = bytes / 1073741824d;
                break;
            default:
                // Any unknown size type falls back to plain bytes.
                size = bytes;
        }
        // Rounds to two decimals: 1000 bytes as KB is 0.9765625, which gives 0.98.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * A byte count written with the largest fitting unit: 512B, 1.50KB, 2.25MB, 1.00GB.
     */
    public static String formatIntFileSize(long bytes) {
        return formatFileSize(bytes);
    }

    static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            // Below 1024 bytes the count is written whole, with no decimals.
            return bytes + "B";
        } else if (bytes < 1048576) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024d);
        } else if (bytes < 1073741824) {
            return String.format(Locale.US, "%.2fMB", bytes / 1048576d);
        }
        return String.format(Locale.US, "%.2fGB", bytes / 1073741824d);
    }

    static long getSize(File file) {
        if (file == null || !file.exists()) {
            // A missing path counts as 0, the same as an empty file.
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the folder cannot be read, and such a folder adds nothing.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
