// Stand-in for the Xiaomi push SDK (not served; a device push service): no push channel is opened; the device gets
// a registration id of its own, kept for the install.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static String getRegId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = preferences.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }
}
