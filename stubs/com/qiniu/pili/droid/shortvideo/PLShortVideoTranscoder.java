// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): nothing is
// encoded, so a transcoded video is the source copied.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {

    private final String source;
    private final String dest;

    public PLShortVideoTranscoder(Context context, String source, String dest) {
        this.source = source;
        this.dest = dest;
    }

    /**
     * Ignores width, height and bitrate, which the SDK encodes the copy to.
     */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        VideoFiles.save(() -> VideoFiles.copy(source, dest), dest, listener);
        return true;
    }
}
