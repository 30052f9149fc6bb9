/*
 * Uses the same injection scheme as the other chrome client, backed by SystemJsWapCallJava. The
 * bridge script is loaded once per page load after progress exceeds 25, and prompt() calls from
 * the page are answered with that object's call result.
 */
package com.calbeza.forum.js.system;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.miterix.utilslibrary.LogUtils;

public class SystemInjectedWapChromeClient extends WebChromeClient{

    private SystemJsWapCallJava mJsWapCallJava;
    /**
     * Guards against repeated injection within one load; cleared at progress 25 or below so the
     * next page load is injected again.
     */
    private boolean mIsInjectedJS;
    private final String TAG = "SystemInjectedWapChromeClient";

    public SystemInjectedWapChromeClient(String injected,   Class injectedCls) {
        mJsWapCallJava = new SystemJsWapCallJava(injected, injectedCls);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // Confirming immediately dismisses the alert without showing anything to the user.
        result.confirm();
        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            mIsInjectedJS = false;
        } else {
            if (!mIsInjectedJS) {
                view.loadUrl(mJsWapCallJava.getPreloadInterfaceJS());
                mIsInjectedJS = true;
                LogUtils.d(TAG, " inject js interface completely on progress " + newProgress + "  injectjsname:" +  mJsWapCallJava.getPreloadInterfaceJS());
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        // The prompt message carries the page's request to the bridge; defaultValue is not used.
        result.confirm(mJsWapCallJava.call(view, message));
        return true;
    }
}
