/*
 * Builds an orthographic matrix that maps a content rectangle onto a view, using the sizes kept by
 * BaseProjection and re-running updateMatrix on each change of size or mode. FIT and FULL choose
 * which axis range to scale from the two aspect ratios, and the result is written into the shared
 * matrix array in place.
 */
package com.qiniu.droid.shortvideo.projection;

import android.opengl.Matrix;

public class AspectProjection extends BaseProjection {
    private ScaleMode scaleMode;


    /**
     * FIT is the default, so calling setScaleMode with FIT does nothing until the mode has been
     * changed.
     */
    public AspectProjection() {
        scaleMode = ScaleMode.FIT;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        if (this.scaleMode != scaleMode) {
            this.scaleMode = scaleMode;
            updateMatrix();
        }
    }

    @Override
    protected void updateMatrix() {
        // Until all four sizes are nonzero the matrix keeps its last value, which is identity at
        // first; this also keeps the ratios below from dividing by zero.
        if (viewWidth == 0 || viewHeight == 0 || contentWidth == 0 || contentHeight == 0) {
            return;
        }

        float contentAspect = 1.f * contentWidth / contentHeight;
        float viewAspect = 1.f * viewWidth / viewHeight;

        if (scaleMode == ScaleMode.FIT) {
            // Widens the y range by contentAspect / viewAspect; 16:9 content in a square view
            // gives y in [-1.78, 1.78].
            if (viewAspect < contentAspect) {
                Matrix.orthoM(matrix, 0, -1, 1, -contentAspect / viewAspect, contentAspect / viewAspect, -1, 1);
            } else {
                Matrix.orthoM(matrix, 0, -viewAspect / contentAspect, viewAspect / contentAspect, -1, 1, -1, 1);
            }
        }
        // Full
        else {
            // FULL uses the reciprocal of each FIT range under the same condition.
            if (viewAspect < contentAspect) {
                Matrix.orthoM(matrix, 0, -1, 1, -viewAspect / contentAspect, viewAspect / contentAspect, -1, 1);
            } else {
                Matrix.orthoM(matrix, 0, -contentAspect / viewAspect, contentAspect / viewAspect, -1, 1, -1, 1);
            }
        }
    }



    public enum ScaleMode {
        FULL,
        FIT,
    }
}
