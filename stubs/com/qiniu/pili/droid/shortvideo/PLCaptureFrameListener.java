// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native).
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {

    void onFrameCaptured(PLVideoFrame frame);
}
