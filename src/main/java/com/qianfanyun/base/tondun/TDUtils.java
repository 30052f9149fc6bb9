/*
 * Wraps the device-check client in two static calls. initTondun sets the client up with an
 * environment name such as ENV_PRODUCTION, and getBlackBox fetches the fingerprint whenever a
 * request needs it.
 */
package com.qianfanyun.base.tondun;

import android.content.Context;

/**
 * The risk-control device check sent with logins, registrations and posts (the "black box").
 * It goes through TongDunClient (a stand-in: the risk-control SDK is not part of this build).
 */
public class TDUtils {

    public static final String ENV_PRODUCTION = "production";

    public static void initTondun(Context context, String env) {
        // Passing the application context keeps any Activity given here from reaching the client.
        TongDunClient.init(context.getApplicationContext(), env);
    }

    /**
     * The device fingerprint to send to the server; empty when there is none.
     */
    public static String getBlackBox(Context context) {
        String blackBox = TongDunClient.getBlackBox(context);
        // Null from the client becomes "", so callers can put the value in a form field without a
        // null check.
        return blackBox == null ? "" : blackBox;
    }
}
