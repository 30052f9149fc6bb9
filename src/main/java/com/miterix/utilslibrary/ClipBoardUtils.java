/*
 * Copies a string to the system clipboard as plain text.
 */
package com.miterix.utilslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtils {

    private ClipBoardUtils() {
    }

    /**
     * Puts plain text on the clipboard under the given label.
     */
    public static void addContentToClip(Context context, String label, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service, nothing is copied and the call returns without error.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, content));
        }
    }
}
