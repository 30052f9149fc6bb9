// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): a pass that
// moves from one picture to the next as its progress runs from 0 to 1; without drawing, it cuts at halfway.
package com.qiniu.droid.shortvideo.transition;

import com.qiniu.droid.shortvideo.gles.GlFilter;

public class TransitionEffect extends GlFilter {

    private float progress;
    private int nextTexture = -1;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** The picture that comes; -1 when only the going one takes part. */
    public void setNextTexture(int nextTexture) {
        this.nextTexture = nextTexture;
    }

    @Override
    public int drawToTexture(int textureId, boolean clear) {
        return nextTexture >= 0 && progress >= 0.5f ? nextTexture : textureId;
    }
}
