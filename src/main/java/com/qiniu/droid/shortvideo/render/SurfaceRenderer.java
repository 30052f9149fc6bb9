/*
 * Draws a given texture onto a window surface through a GlFilter on a private GL thread, setting
 * each frame's presentation time before swapping buffers. Calls go init, then setSurface or
 * setSurfaceTexture, then setSize, which creates the filter, and only then renderFrame.
 */
package com.qiniu.droid.shortvideo.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.qiniu.droid.shortvideo.gles.GlFilter;

public class SurfaceRenderer {
    private GlThread glThread;
    private GlFilter filter;
    private int width, height;


    public SurfaceRenderer() {
        glThread = new GlThread();
    }

    /**
     * The filter is released on the GL thread before the thread shuts down.
     */
    public void release() {
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.release();
                    filter = null;
                }
            }
        });
        glThread.release();
    }

    public boolean init(Object sharedContext, final boolean isLightSDK) {
        glThread.init(sharedContext, isLightSDK);
        return true;
    }

    public void setSurface(Surface surface, boolean isDecodingExternalTexture) {
        glThread.createWindowSurface(surface, isDecodingExternalTexture);
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        glThread.createWindowSurface(surfaceTexture);
    }


    public void setSize(final int newWidth, final int newHeight) {
        // Sizes are compared off the GL thread but written on it; an unchanged size skips the
        // rebuild.
        if (width != newWidth || height != newHeight) {
            glThread.runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    width = newWidth;
                    height = newHeight;
                    rebuildFilter();
                }
            });
        }
    }

    public void renderFrame(final int textureId, final long timestampMs) {
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // Draws into the current window surface; the presentation time below turns 40 ms
                // into 40,000,000 ns.
                filter.drawFrame(textureId, true);
                //  timestamp unit: nanosecond
                glThread.getWindowSurface().setPresentationTime(timestampMs * 1000 * 1000);
                glThread.getWindowSurface().swapBuffers();
            }
        });
    }

    /**
     * Runs on the GL thread from setSize, and the old filter is released first.
     */
    private void rebuildFilter() {
        if (filter != null) {
            filter.release();
        }
        filter = new GlFilter();
        filter.setViewportSize(width, height);
        filter.setup();
    }
}
