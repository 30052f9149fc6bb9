// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): the file work
// behind saving. Nothing is encoded, so a saved video is the source copied, or a small file standing for a
// recording. The work runs on a worker thread; the listener is told on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class VideoFiles {

    /** The error code for a source or destination that cannot be read or written. */
    static final int ERROR_IO = -4;
    /** The error codes for a camera or a microphone that the device does not give (no permission). */
    static final int ERROR_CAMERA = -5;
    static final int ERROR_MICROPHONE = -6;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoFiles() {
    }

    interface Work {
        void run() throws IOException;
    }

    static void onMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void onMainDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    static void onMainRemove(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /** Runs the work, then tells the listener the result path, or the failure. */
    static void save(Work work, String resultPath, PLVideoSaveListener listener) {
        new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                onMain(() -> listener.onSaveVideoFailed(ERROR_IO));
                return;
            }
            onMain(() -> {
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(resultPath);
            });
        }, "PLShortVideo").start();
    }

    static void copy(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** A small file standing for a recording of the given length. */
    static void writeRecording(String path, long durationMs) throws IOException {
        File target = new File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(("stand-in recording, " + durationMs + " ms\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
