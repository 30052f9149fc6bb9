package com.calbeza.forum.util;

import android.app.Application;
import android.content.Context;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.wedgit.DebugView;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.PushAgent;

/**
 * Starts the outside services once the user has agreed to the privacy terms.
 */
public class InitUtils {

    /**
     * Registers the device with the push service and the handler of the pushes that arrive; the
     * device token (its registration id) and the outcome are kept on the application.
     */
    public static void initPush(Context context) {
        try {
            PushAgent pushAgent = PushAgent.getInstance(context);
            pushAgent.setMessageHandler(new UmengInitUtils.PushMessageHandler());
            String deviceToken = pushAgent.getRegistrationId();
            MyApplication.setUmengDeviceToken(deviceToken);
            MyApplication.pushStatus = true;
            MyApplication.pushErrStr = "";
        } catch (Exception e) {
            MyApplication.pushStatus = false;
            MyApplication.pushErrStr = String.valueOf(e.getMessage());
        }
    }

    /** Loads the alternative web core; the callback hears when it is ready. */
    public static void initX5(Application application, QbSdk.PreInitCallback callback) {
        QbSdk.initX5Environment(application, callback);
    }

    /**
     * Whether a page with a certificate error asks the user before going on: always, except in a
     * debuggable build, which talks to test servers.
     */
    public static boolean IsShowSSLDialog() {
        return !DebugView.shouldOpenDebug();
    }
}
