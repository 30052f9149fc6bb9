// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): a drawing pass
// from one texture to the screen or to another texture. Nothing is drawn here: a pass hands its input on.
package com.qiniu.droid.shortvideo.gles;

public class GlFilter {

    protected int viewportWidth;
    protected int viewportHeight;
    protected int outputWidth;
    protected int outputHeight;

    public void setViewportSize(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public boolean setup() {
        return true;
    }

    /** Draws the texture to the current surface. */
    public void drawFrame(int textureId, boolean clear) {
    }

    /** Draws the texture into the pass's own texture and returns it. */
    public int drawToTexture(int textureId, boolean clear) {
        return textureId;
    }

    public void release() {
    }
}
