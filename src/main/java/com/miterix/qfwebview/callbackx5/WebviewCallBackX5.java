/*
 * Base class that CustomWebviewX5's clients call with the X5 event types, mirroring
 * WebviewCallBack. All methods have bodies, so a subclass overrides only the events it cares
 * about.
 */
package com.miterix.qfwebview.callbackx5;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * What an X5 web view reports while it loads and shows a page. Unless overridden: an alert is
 * confirmed, an SSL error stops the load, and permission and location requests are refused.
 */
public abstract class WebviewCallBackX5 {

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    /**
     * Once this is set, the chrome client returns true after calling it, so the page's alert waits
     * until result is answered; the default answers at once with no dialog.
     */
    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }

    /**
     * Reached only when setShowSSLDialog(true) was given; an override must itself call proceed or
     * cancel on handler.
     */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // Refuses the origin, and with the last false the answer is not kept, so the page may ask
        // again.
        callback.invoke(origin, false, false);
    }
}
