/*
 * Records voice messages from the microphone into AMR files and reports loudness while recording.
 * startRecording sets up a fresh MediaRecorder and file, and starts a thread that polls the peak
 * amplitude every 100 ms and posts it to the handler. stopRecoding or discardRecording then stops
 * and releases the recorder, which also ends the polling thread. isRecording and recorder are
 * shared between the caller's thread and that polling thread.
 */
package com.calbeza.forum.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.calbeza.forum.common.AppConfig;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message (AMR) into {@link AppConfig#SDCARD_PATH_VOI}. While recording, the
 * handler gets a message every 100 ms whose what is the loudness, 0..13.
 */
public class VoiceRecordUtil {

    /** stopRecoding: no file was written (usually no microphone permission). */
    public static final int FILE_INVALID = -1011;

    /**
     * May be null; loudness is then still measured but not posted.
     */
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean isRecording;
    private long startTime;
    private String voiceFilePath;
    private File file;

    public VoiceRecordUtil(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording into a new file named after fileName (prefix + fileName + ".amr"); returns its
     * path, or throws IllegalStateException when the recorder could not start.
     */
    public String startRecording(String prefix, String fileName) {
        file = null;
        try {
            // A recorder left from an earlier start is released first, so only one recorder holds
            // the microphone.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            String dirPath = AppConfig.SDCARD_PATH_VOI;
            File dir = new File(dirPath == null ? "" : dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // E.g. prefix "v_" and fileName "123" give <folder>/v_123.amr; a null prefix adds
            // nothing.
            voiceFilePath = new File(dir, (prefix == null ? "" : prefix) + fileName + ".amr").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(voiceFilePath);
            // prepare must come before start; isRecording is set just before start, so the catch
            // can reset it if start throws.
            recorder.prepare();
            isRecording = true;
            recorder.start();
        } catch (IOException | RuntimeException e) {
            isRecording = false;
            throw new IllegalStateException("recorder failed to start", e);
        }
        file = new File(voiceFilePath);
        startTime = SystemClock.elapsedRealtime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRecording) {
                    try {
                        MediaRecorder current = recorder;
                        if (current == null) {
                            break;
                        }
                        Message msg = Message.obtain();
                        // getMaxAmplitude returns the peak since the last call, up to 32767, which
                        // scales it to 0..13; e.g. 16384 gives 16384*13/32767 = 6.
                        msg.what = current.getMaxAmplitude() * 13 / 0x7FFF;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                        SystemClock.sleep(100);
                    } catch (Exception e) {
                        // Once the recorder is released, the amplitude call can throw; the loop
                        // then just ends.
                        break;
                    }
                }
            }
        }).start();
        return voiceFilePath;
    }

    /** Stops and deletes the recording. */
    public void discardRecording() {
        if (recorder != null) {
            try {
                // stop throws when no audio was captured, e.g. right after start; the recorder is
                // still released and the file removed.
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
            isRecording = false;
        }
    }

    /** Stops recording; returns the length in seconds, or {@link #FILE_INVALID} when no file was written. */
    public int stopRecoding() {
        if (recorder != null) {
            // Cleared before stopping, so the polling thread leaves its loop.
            isRecording = false;
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
            // A missing or zero-length file, as when the microphone gave no data, is deleted and
            // reported as FILE_INVALID.
            if (file == null || !file.exists() || !file.isFile() || file.length() == 0) {
                if (file != null) {
                    file.delete();
                }
                return FILE_INVALID;
            }
            // Whole seconds since start, truncated: 3900 ms gives 3.
            return (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
        }
        // 0 when no recorder is running.
        return 0;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }
}
