// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): where and how
// long to record.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;

public class PLRecordSetting {

    private long maxRecordDuration = 10 * 1000;
    private boolean recordSpeedVariable;
    private String videoCacheDir;
    private String videoFilepath;

    /** In ms. */
    public PLRecordSetting setMaxRecordDuration(long maxRecordDuration) {
        this.maxRecordDuration = maxRecordDuration;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public PLRecordSetting setRecordSpeedVariable(boolean recordSpeedVariable) {
        this.recordSpeedVariable = recordSpeedVariable;
        return this;
    }

    public boolean IsRecordSpeedVariable() {
        return recordSpeedVariable;
    }

    /** The folder for the recorded sections. */
    public PLRecordSetting setVideoCacheDir(String videoCacheDir) {
        this.videoCacheDir = videoCacheDir;
        return this;
    }

    public PLRecordSetting setVideoCacheDir(File videoCacheDir) {
        return setVideoCacheDir(videoCacheDir.getAbsolutePath());
    }

    public String getVideoCacheDir() {
        return videoCacheDir;
    }

    /** The file the sections are joined into. */
    public PLRecordSetting setVideoFilepath(String videoFilepath) {
        this.videoFilepath = videoFilepath;
        return this;
    }

    public String getVideoFilepath() {
        return videoFilepath;
    }
}
