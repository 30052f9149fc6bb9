// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): nothing is
// decoded, so a trimmed video is the source copied whole.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {

    public enum TRIM_MODE {
        FAST,
        ACCURATE
    }

    private final String source;
    private final String dest;

    public PLShortVideoTrimmer(Context context, String source, String dest) {
        this.source = source;
        this.dest = dest;
    }

    /**
     * beginMs, endMs and mode are ignored, where the SDK keeps only that span.
     */
    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        VideoFiles.save(() -> VideoFiles.copy(source, dest), dest, listener);
    }
}
