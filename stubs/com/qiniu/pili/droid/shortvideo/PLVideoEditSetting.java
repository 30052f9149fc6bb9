// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native).
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {

    private String sourceFilepath;
    private String destFilepath;
    private boolean keepOriginFile = true;

    public PLVideoEditSetting setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
        return this;
    }

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    public PLVideoEditSetting setDestFilepath(String destFilepath) {
        this.destFilepath = destFilepath;
        return this;
    }

    public String getDestFilepath() {
        return destFilepath;
    }

    /** Whether the source stays after the edit is saved. */
    public PLVideoEditSetting setKeepOriginFile(boolean keepOriginFile) {
        this.keepOriginFile = keepOriginFile;
        return this;
    }

    public boolean isKeepOriginFile() {
        return keepOriginFile;
    }
}
