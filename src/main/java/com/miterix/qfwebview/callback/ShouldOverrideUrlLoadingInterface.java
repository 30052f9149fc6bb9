/*
 * Consulted by CustomWebview's installed client for both overloads; with no interface set, that
 * client answers false itself.
 */
package com.miterix.qfwebview.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Decides whether the app handles a link itself (true) instead of the web view loading it.
 */
public interface ShouldOverrideUrlLoadingInterface {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
