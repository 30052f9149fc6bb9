// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): a plain copy
// pass, optionally turned upside down.
package com.qiniu.droid.shortvideo.filter;

import com.qiniu.droid.shortvideo.gles.GlFilter;

public class PassFilter extends GlFilter {

    private boolean flipY;

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }
}
