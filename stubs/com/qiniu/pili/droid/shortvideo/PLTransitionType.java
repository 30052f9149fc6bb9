// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): how one
// picture of a composed video gives way to the next.
package com.qiniu.pili.droid.shortvideo;

public enum PLTransitionType {
    /** The next picture fades in over the one going. */
    CROSS_FADE(Mode.PARALLEL),
    /** The going picture fades out by itself. */
    FADE_OUT(Mode.LINEAR);

    public enum Mode {
        /** Both pictures take part. */
        PARALLEL,
        /** Only the going picture takes part. */
        LINEAR
    }

    public final Mode mode;

    PLTransitionType(Mode mode) {
        this.mode = mode;
    }
}
