/*
 * Turns one image file into a texture sized for the view. loadImage starts a private GL thread
 * that shares the given context, then decodes and uploads the image. rebuildFilters draws it once
 * through a Y-flip pass and a FIT projection into outputTexture, which is reused until the view
 * size changes. All GL work runs on that thread.
 */
package com.qiniu.droid.shortvideo.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.qiniu.droid.shortvideo.filter.PassFilter;
import com.qiniu.droid.shortvideo.filter.ProjectionFilter;
import com.qiniu.droid.shortvideo.projection.AspectProjection;
import com.qiniu.droid.shortvideo.util.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ImageRenderer {
    private GlThread glThread;
    private PassFilter passFilter;
    private ProjectionFilter projectionFilter;
    private int textureId, outputTexture;
    private int imageWidth, imageHeight;
    /**
     * These defaults apply if loadImage runs before any setViewSize.
     */
    private int viewWidth = 480, viewHeight = 480;
    private String imagePath;

    /**
     * Can be called on the GL thread or from outside, since runOnGlThread runs it inline when
     * already there. Old filters are released and rebuilt, so each call redraws the image; the
     * pass output becomes the projection's input.
     */
    private void rebuildFilters() {
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (passFilter != null) {
                    passFilter.release();
                }
                passFilter = new PassFilter();
                passFilter.setFlipY(true);
                passFilter.setViewportSize(imageWidth, imageHeight);
                passFilter.setOutputSize(imageWidth, imageHeight);
                passFilter.setup();
                int inputTexture = passFilter.drawToTexture(textureId, true);
                if (projectionFilter != null) {
                    projectionFilter.release();
                }
                projectionFilter = new ProjectionFilter();
                projectionFilter.setScaleMode(AspectProjection.ScaleMode.FIT);
                projectionFilter.setViewportSize(viewWidth, viewHeight);
                projectionFilter.setOutputSize(viewWidth, viewHeight);
                projectionFilter.setContentSize(imageWidth, imageHeight);
                projectionFilter.setup();
                outputTexture = projectionFilter.drawToTexture(inputTexture, true);
                GLES20.glFlush();
            }
        });
    }

    public void release() {
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // Deletes the uploaded source texture, then the filters, then shuts down this
                // renderer's own GL thread from inside its last task.
                GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
                if (projectionFilter != null) {
                    projectionFilter.release();
                }
                if (passFilter != null) {
                    passFilter.release();
                }
                glThread.release();
            }
        });
    }

    public void loadImage(Object sharedContext, String imagePath) {
        this.imagePath = imagePath;
        glThread = new GlThread();
        glThread.init(sharedContext, true);
        glThread.makeOffscreenCurrent();
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                // A file that cannot be decoded leaves textureId and outputTexture at 0 and builds
                // no filters.
                if (bitmap == null) {
                    return;
                }
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                // Four bytes per pixel for the RGBA texture upload.
                ByteBuffer buffer = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                    bitmap.copyPixelsToBuffer(buffer);
                    buffer.position(0);
                }
                textureId = TextureUtils.createTexture(buffer, imageWidth, imageHeight, GLES20.GL_RGBA);
                // The bitmap's memory is freed once its pixels are in the texture.
                bitmap.recycle();
                rebuildFilters();
            }
        });
    }

    public void setViewSize(int viewWidth, int viewHeight) {
        if (this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            // Before loadImage only the size is stored, and loadImage's rebuild then uses it.
            if (glThread != null) {
                rebuildFilters();
            }
        }
    }

    public int getOutputTexture() {
        return outputTexture;
    }
}
