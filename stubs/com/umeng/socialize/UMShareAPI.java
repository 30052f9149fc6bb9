// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): social sign-in and share are services that are
// not rebuilt. Asking a platform for the account is answered, on the main thread, as cancelled; no platform flow
// is started, so there is no activity result for it to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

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

    /** Asks the platform who the user is there: the sign-in is reported cancelled. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GET_INFO);
        });
    }

    /** Hands an activity result to the platform flow that asked for it: none was started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
