// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {

    private boolean nsEnabled;

    /** Noise suppression. */
    public PLMicrophoneSetting setNSEnabled(boolean nsEnabled) {
        this.nsEnabled = nsEnabled;
        return this;
    }
}
