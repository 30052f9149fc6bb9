// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): quality
// reports, which are never sent here.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public final class PLQosManager {

    private PLQosManager() {
    }

    public static void disableReport(Context context) {
    }
}
