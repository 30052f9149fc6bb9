// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): the size and
// rate of the video made.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Chained setters store the size, bitrate, frame rate and codec flags; the context goes unused,
 * and only the size and the constant-rate flag can be read back.
 */
public class PLVideoEncodeSetting {

    private int width = 720;
    private int height = 1280;
    private int bitrate = 2000 * 1000;
    private int fps = 30;
    private boolean hwCodecEnabled;
    private boolean constFrameRateEnabled;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public int getVideoEncodingWidth() {
        return width;
    }

    public int getVideoEncodingHeight() {
        return height;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        this.fps = fps;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean hwCodecEnabled) {
        this.hwCodecEnabled = hwCodecEnabled;
        return this;
    }

    public PLVideoEncodeSetting setConstFrameRateEnabled(boolean constFrameRateEnabled) {
        this.constFrameRateEnabled = constFrameRateEnabled;
        return this;
    }

    public boolean IsConstFrameRateEnabled() {
        return constFrameRateEnabled;
    }
}
