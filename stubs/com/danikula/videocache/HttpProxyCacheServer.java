// Stand-in for AndroidVideoCache (com.danikula:videocache, not served): no local caching proxy is run, so a video
// is played straight from its own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        this.maxCacheSize = builder.maxCacheSize;
    }

    /** The URL to play: the video's own URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public static final class Builder {

        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
