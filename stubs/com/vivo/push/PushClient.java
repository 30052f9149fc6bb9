// Stand-in for the vivo push SDK (not served; a device push service): tells whether the device is a vivo phone.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public final class PushClient {

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
