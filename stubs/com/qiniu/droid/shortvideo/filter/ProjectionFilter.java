// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): a pass that fits
// content of one size into the output through the app's AspectProjection.
package com.qiniu.droid.shortvideo.filter;

import com.qiniu.droid.shortvideo.gles.GlFilter;
import com.qiniu.droid.shortvideo.projection.AspectProjection;

public class ProjectionFilter extends GlFilter {

    private final AspectProjection projection = new AspectProjection();

    public void setScaleMode(AspectProjection.ScaleMode scaleMode) {
        projection.setScaleMode(scaleMode);
    }

    public void setContentSize(int width, int height) {
        projection.setContentSize(width, height);
    }

    @Override
    public void setViewportSize(int width, int height) {
        super.setViewportSize(width, height);
        projection.setViewSize(width, height);
    }
}
