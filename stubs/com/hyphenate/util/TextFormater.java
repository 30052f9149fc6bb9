// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): sizes as text.
package com.hyphenate.util;

import java.util.Locale;

public final class TextFormater {

    private TextFormater() {
    }

    /** A byte count in B, KB, MB or GB. */
    public static String getDataSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.ROOT, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
