// Stand-in for the OPPO (HeyTap) push SDK (not served; a device push service): tells whether the device is one of
// the makers whose phones have that service.
package com.heytap.msp.push;

import android.os.Build;

public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static boolean isSupportPush() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.equals("oppo") || maker.equals("realme") || maker.equals("oneplus");
    }
}
