// Stand-in for an internal class of the Qiniu short-video SDK (PLDroidShortVideo, not served; its GL work is native): the rendering
// context. No GPU context is made here; the object only stands for one so that others may share it.
package com.qiniu.droid.shortvideo.egl;

public class EglCore {

    private final Object context = new Object();

    public EglCore(Object sharedContext, int flags) {
    }

    /** The context, for another EglCore to share. */
    public Object getContext() {
        return context;
    }

    public void release() {
    }
}
