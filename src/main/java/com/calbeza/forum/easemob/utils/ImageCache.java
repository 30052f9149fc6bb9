/*
 * A single shared in-memory bitmap cache: the instance built at class load and returned by
 * getInstance keeps bitmaps by string key, and drops the least recently used entries once their
 * byte total passes the budget.
 */
package com.calbeza.forum.easemob.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Thumbnails of chat videos in memory (an eighth of the app's memory), by path. */
public class ImageCache {

    private static final ImageCache INSTANCE = new ImageCache();

    private final LruCache<String, Bitmap> cache;

    private ImageCache() {
        // The budget is a byte count; min keeps the cast to int from wrapping when an eighth of
        // the heap limit exceeds Integer.MAX_VALUE.
        int size = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        cache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Gives each entry its byte size so it matches the budget, e.g. an ARGB_8888
                // bitmap 100 wide and 50 high has 400-byte rows, so it counts 20000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        // A null key or bitmap is skipped and yields null; otherwise returns whatever the key held
        // before.
        return key == null || bitmap == null ? null : cache.put(key, bitmap);
    }
}
