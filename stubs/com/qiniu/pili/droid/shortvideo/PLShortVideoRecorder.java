// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): no camera
// is opened and nothing is filmed. Each section lasts as long as it was recording and is kept as a small file; the
// sections are joined into one small file. The listener is told everything on the main thread. As on a device, the
// recorder works only while the app holds the camera permission (else prepare reports an error, no frame is captured
// and nothing is recorded), and a recording with a microphone needs the microphone permission.
package com.qiniu.pili.droid.shortvideo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PLShortVideoRecorder {

    private final List<Long> sections = new ArrayList<>();
    private final List<String> sectionFiles = new ArrayList<>();
    private PLRecordStateListener listener;
    private PLRecordSetting recordSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private double recordSpeed = 1.0;
    private String builtinFilter;
    private float zoom = 1f;
    private int exposureCompensation;
    private long sectionStart = -1;
    private Context context;
    private PLMicrophoneSetting microphoneSetting;
    /** Ends a section when the total reaches the longest recording allowed. */
    private final Runnable limit = this::completeAtLimit;

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.context = preview == null ? null : preview.getContext();
        this.microphoneSetting = microphoneSetting;
        this.videoEncodeSetting = videoEncodeSetting;
        this.recordSetting = recordSetting;
        final boolean open = granted(Manifest.permission.CAMERA);
        VideoFiles.onMain(() -> {
            if (listener == null) {
                return;
            }
            if (open) {
                listener.onReady();
            } else {
                listener.onError(VideoFiles.ERROR_CAMERA);
            }
        });
    }

    /** Whether the app holds the permission: without it the device gives the SDK no camera or microphone. */
    private boolean granted(String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    public void resume() {
    }

    public void pause() {
        if (sectionStart >= 0) {
            endSection();
        }
    }

    public void destroy() {
        VideoFiles.onMainRemove(limit);
        sectionStart = -1;
    }

    public void setRecordSpeed(double recordSpeed) {
        this.recordSpeed = recordSpeed;
    }

    private long totalDuration() {
        long total = 0;
        for (long section : sections) {
            total += section;
        }
        return total;
    }

    /** Starts a section; false when one is already running or the longest recording is reached. */
    public boolean beginSection() {
        long max = recordSetting == null ? Long.MAX_VALUE : recordSetting.getMaxRecordDuration();
        if (sectionStart >= 0 || totalDuration() >= max) {
            return false;
        }
        if (!granted(Manifest.permission.CAMERA) || microphoneSetting != null && !granted(Manifest.permission.RECORD_AUDIO)) {
            VideoFiles.onMain(() -> {
                if (listener != null) {
                    listener.onError(granted(Manifest.permission.CAMERA) ? VideoFiles.ERROR_MICROPHONE : VideoFiles.ERROR_CAMERA);
                }
            });
            return false;
        }
        sectionStart = SystemClock.elapsedRealtime();
        if (max != Long.MAX_VALUE) {
            VideoFiles.onMainDelayed(limit, (long) ((max - totalDuration()) / recordSpeed));
        }
        VideoFiles.onMain(() -> {
            if (listener != null) {
                listener.onRecordStarted();
            }
        });
        return true;
    }

    /** Ends the running section and keeps it; false when none is running. */
    public boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        VideoFiles.onMainRemove(limit);
        long duration = (long) ((SystemClock.elapsedRealtime() - sectionStart) * recordSpeed);
        sectionStart = -1;
        if (recordSetting != null) {
            duration = Math.min(duration, Math.max(0, recordSetting.getMaxRecordDuration() - totalDuration()));
        }
        String dir = recordSetting == null || recordSetting.getVideoCacheDir() == null
                ? System.getProperty("java.io.tmpdir") : recordSetting.getVideoCacheDir();
        String file = new File(dir, "section_" + System.currentTimeMillis() + "_" + sections.size() + ".mp4").getPath();
        try {
            VideoFiles.writeRecording(file, duration);
        } catch (IOException e) {
            VideoFiles.onMain(() -> {
                if (listener != null) {
                    listener.onError(VideoFiles.ERROR_IO);
                }
            });
            return false;
        }
        sections.add(duration);
        sectionFiles.add(file);
        final long added = duration;
        final long total = totalDuration();
        final int count = sections.size();
        VideoFiles.onMain(() -> {
            if (listener != null) {
                listener.onRecordStopped();
                listener.onSectionIncreased(added, total, count);
            }
        });
        return true;
    }

    private void completeAtLimit() {
        if (endSection()) {
            VideoFiles.onMain(() -> {
                if (listener != null) {
                    listener.onRecordCompleted();
                }
            });
        }
    }

    public boolean deleteLastSection() {
        if (sections.isEmpty() || sectionStart >= 0) {
            return false;
        }
        final long removed = sections.remove(sections.size() - 1);
        new File(sectionFiles.remove(sectionFiles.size() - 1)).delete();
        final long total = totalDuration();
        final int count = sections.size();
        VideoFiles.onMain(() -> {
            if (listener != null) {
                listener.onSectionDecreased(removed, total, count);
            }
        });
        return true;
    }

    /** Joins the sections into the record setting's file. */
    public void concatSections(PLVideoSaveListener saveListener) {
        final String path = recordSetting == null ? null : recordSetting.getVideoFilepath();
        if (path == null || sections.isEmpty()) {
            VideoFiles.onMain(() -> saveListener.onSaveVideoFailed(VideoFiles.ERROR_IO));
            return;
        }
        final long total = totalDuration();
        VideoFiles.save(() -> VideoFiles.writeRecording(path, total), path, saveListener);
    }

    public void captureFrame(PLCaptureFrameListener frameListener) {
        int width = videoEncodeSetting == null ? 720 : videoEncodeSetting.getVideoEncodingWidth();
        int height = videoEncodeSetting == null ? 1280 : videoEncodeSetting.getVideoEncodingHeight();
        final boolean open = granted(Manifest.permission.CAMERA);
        new Thread(() -> frameListener.onFrameCaptured(open ? new PLVideoFrame(width, height) : null), "PLShortVideo").start();
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.all();
    }

    /** The filter by name; null for none. */
    public void setBuiltinFilter(String name) {
        this.builtinFilter = name;
    }

    /**
     * Empty in this stub, so the facing set in PLCameraSetting never changes, unlike the SDK's
     * recorder, which switches between the front and back cameras.
     */
    public void switchCamera() {
    }

    /** There is no flash to light. */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    /**
     * Does nothing in this stub, unlike the SDK's recorder, which focuses the camera on the given
     * block of the preview.
     */
    public void manualFocus(int focusBlockWidth, int focusBlockHeight, int focusX, int focusY) {
    }

    /**
     * This bound and the maximum below are both 0 in this stub, which leaves only the neutral
     * step. The SDK's recorder reports the open camera's own exposure range instead.
     */
    public int getMinExposureCompensation() {
        return 0;
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

    /** The zoom levels a camera offers; without one, only no zoom. */
    public List<Float> getZooms() {
        return new ArrayList<>(Arrays.asList(1f));
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
