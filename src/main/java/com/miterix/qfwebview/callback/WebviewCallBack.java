/*
 * Base class whose methods the builder's system clients call for page, progress, title, alert,
 * SSL, full screen and permission events. Every method has a body, so a subclass overrides only
 * the events it needs.
 */
package com.miterix.qfwebview.callback;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * What a system web view reports while it loads and shows a page. Unless overridden: an alert is
 * confirmed, an SSL error stops the load, and permission and location requests are refused.
 */
public abstract class WebviewCallBack {

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    /**
     * The chrome client returns true after this runs, so the page waits until result is confirmed
     * or cancelled; confirming at once shows no dialog.
     */
    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }

    /**
     * Reached only with setShowSSLDialog(true); an override must itself call proceed or cancel on
     * handler.
     */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The last false means the refusal is not remembered, so the page may ask again.
        callback.invoke(origin, false, false);
    }
}
