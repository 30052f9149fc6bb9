// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): a surface on a
// window; frames drawn to it are not shown here.
package com.qiniu.droid.shortvideo.egl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class WindowSurface {

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
    }

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
    }

    public void makeCurrent() {
    }

    /** In ns. */
    public void setPresentationTime(long nsecs) {
    }

    public void swapBuffers() {
    }

    public void release() {
    }
}
