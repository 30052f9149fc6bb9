// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
