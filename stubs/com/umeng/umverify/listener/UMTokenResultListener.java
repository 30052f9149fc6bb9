// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    /** {@code ret} is the token answer as JSON (code, msg, token). */
    void onTokenSuccess(String ret);

    /** {@code ret} is the failure as JSON (code, msg). */
    void onTokenFailed(String ret);
}
