// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): textures.
// Nothing is uploaded to a GPU here; each texture gets a new id.
package com.qiniu.droid.shortvideo.util;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class TextureUtils {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private TextureUtils() {
    }

    public static int createTexture(ByteBuffer pixels, int width, int height, int format) {
        return NEXT_ID.getAndIncrement();
    }
}
