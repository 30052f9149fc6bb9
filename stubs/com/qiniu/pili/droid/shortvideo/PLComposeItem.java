// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): one picture
// of a video composed from pictures.
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {

    private final String filePath;
    private final long durationMs;
    private final PLTransitionType transitionType;
    private long transitionTimeMs;

    public PLComposeItem(String filePath, long durationMs, PLTransitionType transitionType, long transitionTimeMs) {
        this.filePath = filePath;
        this.durationMs = durationMs;
        this.transitionType = transitionType;
        this.transitionTimeMs = transitionTimeMs;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getTransitionTimeMs() {
        return transitionTimeMs;
    }

    public PLComposeItem setTransitionTimeMs(long transitionTimeMs) {
        this.transitionTimeMs = transitionTimeMs;
        return this;
    }

    public PLTransitionType getTransitionType() {
        return transitionType;
    }
}
