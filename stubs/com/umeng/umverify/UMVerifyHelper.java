// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service): the carrier's one-click sign-in cannot be had
// here, so every environment check and token request answers, on the main thread, that it is not available, and
// the app falls back to its other sign-in.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    /** The answer to every request: one-click sign-in is not available on this device. */
    static final String NOT_AVAILABLE = "{\"code\":\"600011\",\"msg\":\"one-click sign-in is not available\"}";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;

    private UMVerifyHelper(UMTokenResultListener authListener) {
        this.authListener = authListener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener authListener) {
        if (instance == null) {
            instance = new UMVerifyHelper(authListener);
        } else {
            instance.setAuthListener(authListener);
        }
        return instance;
    }

    public void setAuthListener(UMTokenResultListener authListener) {
        this.authListener = authListener;
    }

    public String getVersion() {
        // A fixed value here, unlike the Umeng SDK, which gives its own version.
        return "stand-in";
    }

    /** No carrier can be asked: the name is empty. */
    public String getCurrentCarrierName() {
        return "";
    }

    public void checkEnvAvailable(int serviceType) {
        answerNotAvailable();
    }

    public void getLoginToken(Context context, int timeout) {
        answerNotAvailable();
    }

    private void answerNotAvailable() {
        final UMTokenResultListener listener = authListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onTokenFailed(NOT_AVAILABLE));
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /**
     * This listener, and the ones handed to the empty setters below, are dropped here, so they are
     * never called; in the Umeng SDK they are kept and called from its sign-in page.
     */
    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(UMActivityResultListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }
}
