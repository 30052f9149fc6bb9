// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): nothing is
// decoded or shown. Playback keeps a position; saving writes the source, unfiltered, to the destination.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;

public class PLShortVideoEditor {

    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private String builtinFilter;
    private boolean playing;
    private long positionMs;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void startPlayback() {
        playing = true;
        positionMs = 0;
    }

    public void resumePlayback() {
        playing = true;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        positionMs = 0;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, getDurationMs()));
    }

    public long getDurationMs() {
        return new PLMediaFile(setting.getSourceFilepath()).getDurationMs();
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.all();
    }

    /** The filter by name; null for none. */
    public void setBuiltinFilter(String name) {
        this.builtinFilter = name;
    }

    public void setVideoSaveListener(PLVideoSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /** Writes the edited video to the destination; without keeping the origin, the source is removed. */
    public void save() {
        final String source = setting.getSourceFilepath();
        final String dest = setting.getDestFilepath();
        final boolean keepOrigin = setting.isKeepOriginFile();
        PLVideoSaveListener listener = saveListener;
        if (listener == null) {
            return;
        }
        VideoFiles.save(() -> {
            VideoFiles.copy(source, dest);
            if (!keepOrigin) {
                new File(source).delete();
            }
        }, dest, listener);
    }
}
