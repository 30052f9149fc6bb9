/*
 * Reads a texture's pixels back into a ByteBuffer on a private GL thread whose context shares the
 * one passed to start, which must be called first. readFrame blocks until the read has finished.
 */
package com.qiniu.droid.shortvideo.render;

import com.qiniu.pili.droid.shortvideo.gl.texread.TextureReader;

import java.nio.ByteBuffer;

public class FrameReader {
    private GlThread       glThread;
    private TextureReader  textureReader;


    public FrameReader () {
        glThread = new GlThread();
    }

    public boolean start(Object sharedContext, final boolean isLightSDK) {
        glThread.init(sharedContext, isLightSDK);
        glThread.makeOffscreenCurrent();
        return true;
    }

    public ByteBuffer readFrame(final int textureId, final int width, final int height) {
        final ByteBuffer[] byteBuffer = {null};

        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // The reader is created on the first read with that call's width and height, and
                // later calls reuse it as it is.
                if (textureReader == null) {
                    textureReader = new TextureReader(width, height);
                }
                byteBuffer[0] = textureReader.readTexture(textureId);
            }
        });
        return byteBuffer[0];
    }

    /**
     * The reader is released on the GL thread before that thread is shut down.
     */
    public void release() {
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (textureReader != null) {
                    textureReader.release();
                }
            }
        });
        glThread.release();
    }
}
