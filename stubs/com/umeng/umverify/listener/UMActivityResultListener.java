// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service).
package com.umeng.umverify.listener;

import android.content.Intent;

public interface UMActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
