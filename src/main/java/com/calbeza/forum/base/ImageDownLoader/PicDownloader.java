/*
 * One shared instance hands each picture link and its cache file to the video downloader. Pictures
 * therefore share its client, its cached-file check and its part-file writing.
 */
package com.calbeza.forum.base.ImageDownLoader;

import com.calbeza.forum.base.VideoDownload.VideoDownloader;

import java.io.File;

/**
 * Downloads original pictures once into the app's cache, like the video downloader does videos.
 */
public class PicDownloader {

    private static final PicDownloader INSTANCE = new PicDownloader();

    public static PicDownloader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, PicDownloadCallback callback) {
        VideoDownloader.getInstance().load(url, new File(PicDownloadCallback.getDownLoadPictureCacheFilePath(url)), callback);
    }
}
