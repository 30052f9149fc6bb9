/*
 * Gives one EGL context a dedicated single thread and runs work there synchronously. init must
 * come first: it starts the executor and creates the EglCore on that thread, recording the
 * thread's id. Work then goes through runOnGlThread, and a surface, offscreen or window, must be
 * made current before drawing. release tears down the surfaces and the context on the thread and
 * then shuts the executor down.
 */
package com.qiniu.droid.shortvideo.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.qiniu.droid.shortvideo.egl.EglCore;
import com.qiniu.droid.shortvideo.egl.OffscreenSurface;
import com.qiniu.droid.shortvideo.egl.WindowSurface;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class GlThread {
    private EglCore     eglCore;
    private WindowSurface windowSurface;
    private OffscreenSurface offscreenSurface;
    private ExecutorService executor;
    /**
     * Id of the executor's thread; it is 0 until init's first task runs, and runOnGlThread
     * compares against it.
     */
    private long threadId;

    public EglCore getEglCore() {
        return eglCore;
    }

    public WindowSurface getWindowSurface() {
        return windowSurface;
    }

    public void init(final Object sharedContext, final boolean isLightSDK) {
        executor = Executors.newSingleThreadExecutor();
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                threadId = Thread.currentThread().getId();
                eglCore = new EglCore(sharedContext, isLightSDK ? 1 : 0);
            }
        });
    }

    /**
     * A 1x1 offscreen surface lets the context be current for texture-only rendering without a
     * window; a second call replaces the first surface.
     */
    public void makeOffscreenCurrent() {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (offscreenSurface != null) {
                    offscreenSurface.release();
                }
                offscreenSurface = new OffscreenSurface(eglCore, 1, 1);
                // make it current
                offscreenSurface.makeCurrent();
            }
        });
    }

    /**
     * Surfaces are released before the context that created them. shutdown runs after the task has
     * already completed, because runOnGlThread waited for it.
     */
    public void release() {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (offscreenSurface != null) {
                    // release current EGLSurface
                    offscreenSurface.release();
                    offscreenSurface = null;
                }
                if (windowSurface != null) {
                    // release current EGLSurface
                    windowSurface.release();
                    windowSurface = null;
                }
                if (eglCore != null) {
                    // Release the EGLDisplay/EGLContext
                    eglCore.release();
                    eglCore = null;
                }
            }
        });
        executor.shutdown();
    }

    /**
     * Code already on the GL thread runs inline, because submitting to the single thread and then
     * waiting would deadlock; other callers block until the task finishes. A task's exception, or
     * an interrupt while waiting, is printed and swallowed, so callers return normally.
     */
    public void runOnGlThread(final Runnable runnable) {
        if (threadId == Thread.currentThread().getId()) {
            runnable.run();
        } else {
            Future<?> future = executor.submit(runnable);
            try {
                future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any existing window surface and makes the new one current, so later draws go to the
     * Surface instead of the offscreen one.
     */
    public void createWindowSurface(final Surface surface, final boolean isDecodingExternalTexture) {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // release current EGLSurface
                if (windowSurface != null) {
                    windowSurface.release();
                }
                // create EGLSurface
                windowSurface = new WindowSurface(eglCore, surface, isDecodingExternalTexture);
                // make it current
                windowSurface.makeCurrent();
            }
        });
    }

    public void createWindowSurface(final SurfaceTexture surfaceTexture) {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // release current EGLSurface
                if (windowSurface != null) {
                    windowSurface.release();
                }
                // create EGLSurface
                windowSurface = new WindowSurface(eglCore, surfaceTexture);
                // make it current
                windowSurface.makeCurrent();
            }
        });
    }
}
