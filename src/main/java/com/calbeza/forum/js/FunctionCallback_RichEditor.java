/*
 * Runs JavaScript in a plain platform WebView. It builds the same call strings as
 * FunctionCallback, but with no wrapper and no choice between view types.
 */
package com.calbeza.forum.js;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.miterix.utilslibrary.LogUtils;

public class FunctionCallback_RichEditor {

    private static final String TAG = "FunctionCallback_RichEditor";

    /**
     * Empty data becomes the JavaScript null; otherwise data is inserted as raw script. For
     * example, state 0 and data 'x' give fn(0,'x').
     */
    public static void callBack(WebView webView, int state, String data, String functionName) {
        if (webView == null) {
            return;
        }
        String result = "javascript:" + functionName + "(" + state + "," + (TextUtils.isEmpty(data) ? null : data) + ");";
        LogUtils.e(TAG, "" + result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(result, null);
        } else {
            webView.loadUrl(result);
        }

    }


    /**
     * 加载 js
     */
    public static void loadJavaScript(final WebView qfWebView, final String functionName) {

        LogUtils.e(TAG, "" + functionName);
        if (qfWebView == null) {
            return;
        }
        final String url = "javascript:" + functionName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            qfWebView.evaluateJavascript(url, null);
        } else {
            qfWebView.loadUrl(url);
        }
    }

    /**
     * webListener gets the result only through evaluateJavascript on KitKat and later. The loadUrl
     * path never calls it.
     */
    public static void loadJavaScript(final WebView qfWebView, final String functionName, ValueCallback webListener) {
        LogUtils.e(TAG, "" + functionName);
        if (qfWebView == null) {
            return;
        }
        final String url = "javascript:" + functionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            qfWebView.evaluateJavascript(url, webListener);
        } else {
            qfWebView.loadUrl(url);
        }
    }

}
