package com.miterix.utilslibrary.image;

import android.net.Uri;

/**
 * Image links on the app's storage, whose processing is asked for in the query string.
 */
public class PLUrlFormat {
    private static final String GIF_TO_JPG = "imageMogr2/format/jpg";

    private PLUrlFormat() {
    }

    /**
     * Whether the link's path ends in .gif, whatever the query.
     */
    public static boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    /**
     * For a gif link, the link that asks storage for its first frame as a jpg; other links as
     * they are.
     */
    public static String getGif2JpgUrl(String url) {
        if (!isGifUrl(url) || url.contains(GIF_TO_JPG)) {
            return url;
        }
        return url + (url.contains("?") ? "|" : "?") + GIF_TO_JPG;
    }
}
