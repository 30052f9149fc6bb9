// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): no native
// library is loaded; the SDK is ready at once.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public final class PLShortVideoEnv {

    private PLShortVideoEnv() {
    }

    public static void init(Context context) {
    }
}
