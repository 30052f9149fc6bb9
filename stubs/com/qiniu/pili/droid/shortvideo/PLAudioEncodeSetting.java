// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    private boolean hwCodecEnabled;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean hwCodecEnabled) {
        this.hwCodecEnabled = hwCodecEnabled;
        return this;
    }
}
