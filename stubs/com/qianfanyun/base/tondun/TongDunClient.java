package com.qianfanyun.base.tondun;

import android.content.Context;

/**
 * Stand-in for the risk-control SDK, which is not part of this build: it collects no device
 * fingerprint, so the black box is always empty.
 */
public class TongDunClient {

    static void init(Context context, String env) {
    }

    static String getBlackBox(Context context) {
        return "";
    }
}
