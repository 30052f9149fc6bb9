// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): reads a
// texture's pixels back; as nothing is drawn on a GPU here, they are blank.
package com.qiniu.pili.droid.shortvideo.gl.texread;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TextureReader {

    private final int width;
    private final int height;

    public TextureReader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The texture as RGBA bytes, four a pixel. */
    public ByteBuffer readTexture(int textureId) {
        // textureId is ignored: every call gives a new zero-filled buffer of the full size.
        return ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
    }

    public void release() {
    }
}
