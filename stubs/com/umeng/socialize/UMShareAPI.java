// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): social sign-in and share are services that are
// not rebuilt. Asking a platform for the account is answered, on the main thread, with the account that the start
// is given (system properties umeng.auth.openid, umeng.auth.name, umeng.auth.gender), as an authorised sign-in;
// without an open id it is answered as cancelled. No platform flow is started, so there is no activity result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action of asking for the account's details. */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Asks the platform who the user is there: the start's account, or cancelled when it has none. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openId = System.getProperty("umeng.auth.openid");
        mainHandler.post(() -> {
            listener.onStart(platform);
            if (openId == null || openId.isEmpty()) {
                listener.onCancel(platform, ACTION_GET_INFO);
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("openid", openId);
            data.put("uid", openId);
            data.put("name", System.getProperty("umeng.auth.name", ""));
            data.put("gender", System.getProperty("umeng.auth.gender", ""));
            listener.onComplete(platform, ACTION_GET_INFO, data);
        });
    }

    /** Hands an activity result to the platform flow that asked for it: none was started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
