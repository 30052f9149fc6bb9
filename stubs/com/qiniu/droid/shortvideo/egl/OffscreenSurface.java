// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): a surface off
// screen to make a context current on.
package com.qiniu.droid.shortvideo.egl;

public class OffscreenSurface {

    public OffscreenSurface(EglCore eglCore, int width, int height) {
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
