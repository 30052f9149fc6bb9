/*
 * Adds the cache path for pictures, kept under a picture folder and named by the same link hash as
 * videos; a null link is treated as an empty one.
 */
package com.calbeza.forum.base.ImageDownLoader;

import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;

/**
 * Told how an original picture download goes; called on the download thread.
 */
public abstract class PicDownloadCallback extends DownloadCallback {

    /** Where the original of this picture link is (or will be) kept. */
    public static String getDownLoadPictureCacheFilePath(String url) {
        return VideoDownloader.cacheFile("picture", url == null ? "" : url).getAbsolutePath();
    }
}
