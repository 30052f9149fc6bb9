/*
 * Holds the view size, the content size and a 4x4 matrix that subclasses recompute through
 * updateMatrix whenever either size actually changes.
 */
package com.qiniu.droid.shortvideo.projection;

import android.opengl.Matrix;

public abstract class BaseProjection {
    protected float[] matrix;
    protected float viewWidth, viewHeight;
    protected float contentWidth, contentHeight;


    public BaseProjection() {
        matrix = newIdentityMatrix();
    }

    public void setContentSize(int width, int height) {
        // Int arguments are compared with float fields that all start at 0, so the first nonzero
        // size always triggers an update.
        if (width != contentWidth || height != contentHeight) {
            contentWidth = width;
            contentHeight = height;
            updateMatrix();
        }
    }

    protected abstract void updateMatrix();

    public static float[] newIdentityMatrix() {
        float[] result = new float[16];
        Matrix.setIdentityM(result, 0);
        return result;
    }

    public void setViewSize(int w, int h) {
        if (w != viewWidth || h != viewHeight) {
            viewWidth = w;
            viewHeight = h;
            updateMatrix();
        }
    }

    /**
     * Returns the field itself, so callers see later updates in place.
     */
    public float[] getMatrix() {
        return matrix;
    }
}
