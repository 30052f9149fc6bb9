// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): social sign-in and share are services that are
// not rebuilt; no platform flow is started, so there is no result for it to finish.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Hands an activity result to the platform flow that asked for it: none was started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
