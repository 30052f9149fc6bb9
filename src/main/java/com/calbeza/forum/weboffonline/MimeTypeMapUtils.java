/*
 * Maps URLs and extensions to MIME types: a URL's extension is cut out by string slicing, then
 * looked up in the platform map or the X5 SDK's map.
 */
package com.calbeza.forum.weboffonline;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeMapUtils {

    // Drops the fragment and query, then returns what follows the last dot of the last path segment.
    public static String getFileExtensionFromUrl(String url) {
        // Lowercasing comes first, so the extension returned and looked up is always lowercase.
        String url_temp = url.toLowerCase();
        if (!TextUtils.isEmpty(url_temp)) {
            int fragment = url_temp.lastIndexOf('#');
            // A '#' or '?' at index 0 is kept, because both checks need a position above zero.
            if (fragment > 0) {
                url_temp = url_temp.substring(0, fragment);
            }

            int query = url_temp.lastIndexOf('?');
            if (query > 0) {
                url_temp = url_temp.substring(0, query);
            }

            int filenamePos = url_temp.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? url_temp.substring(filenamePos + 1) : url_temp;

            // A path ending in "/" gives an empty filename, and a name without a dot has no
            // dotPos; both fall through to "".
            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    /**
     * The map returns null when it has no entry for the extension, including "".
     */
    public static String getMimeTypeFromUrl(String url) {
        MimeTypeMap typeMap = MimeTypeMap.getSingleton();
        return typeMap.getMimeTypeFromExtension(getFileExtensionFromUrl(url));
    }

    public static String getMimeTypeFromUrlX5(String url) {
        com.tencent.smtt.sdk.MimeTypeMap typeMap = com.tencent.smtt.sdk.MimeTypeMap.getSingleton();
        return typeMap.getMimeTypeFromExtension(getFileExtensionFromUrl(url));
    }

    /**
     * The extension is passed through unchanged, with no lowercasing as in the URL methods.
     */
    public static String getMimeTypeFromExtension(String extension) {
        MimeTypeMap typeMap = MimeTypeMap.getSingleton();
        return typeMap.getMimeTypeFromExtension(extension);
    }
}
