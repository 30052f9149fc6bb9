/*
 * Called by PhotoImageView after it has tried to decode and show the file, whether or not a bitmap
 * came out.
 */
package com.calbeza.forum.photoview.PhotoImageView;

import java.io.File;

/**
 * The image file of a PhotoImageView is on the device; the key is "big" for the full image and
 * "small" for a preview.
 */
public interface OnFileReadyListener {
    void onFileReady(File file, String key);
}
