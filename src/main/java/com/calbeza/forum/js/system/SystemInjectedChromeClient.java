/*
 * Exposes a Java bridge to page script through a WebChromeClient. On each load, once progress
 * passes 25, it injects the script from SystemJsCallJava with loadUrl. Page calls then arrive
 * through JavaScript prompt(): the message goes to SystemJsCallJava.call, and the returned string
 * becomes the prompt's result.
 */
package com.calbeza.forum.js.system;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.miterix.utilslibrary.LogUtils;

public class SystemInjectedChromeClient extends WebChromeClient {

    private SystemJsCallJava mJsCallJava;
    /**
     * True once the bridge script has been injected for the current load.
     */
    private boolean mIsInjectedJS;
    private final String TAG = "SystemInjectedChromeClient";

    public SystemInjectedChromeClient(String injectedName, Class injectedCls) {
        mJsCallJava = new SystemJsCallJava(injectedName, injectedCls);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // Alerts are confirmed at once with no dialog, so page script continues without waiting.
        result.confirm();
        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // For example, progress 10 resets the flag, 30 injects, and 70 skips. A new load that
        // reports 10 again allows another injection.
        if (newProgress <= 25) {
            mIsInjectedJS = false;
        } else {
            if (!mIsInjectedJS) {
                LogUtils.e("InjectedJS", "" + mJsCallJava.getPreloadInterfaceJS());
                view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                mIsInjectedJS = true;
                LogUtils.d(TAG, " inject js interface completely on progress " +
                        newProgress + "  injectjsname:" + mJsCallJava.getPreloadInterfaceJS());
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        result.confirm(mJsCallJava.call(view, message));
        return true;
    }

}
