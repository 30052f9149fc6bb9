/*
 * Called by CustomWebview's installed client for each resource the page requests, only after
 * setDefaultWebViewClient(true); once set, its result is returned as is for both overloads.
 */
package com.miterix.qfwebview.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Answers a request of the page in place of the network; null lets it load.
 */
public interface ShouldInterceptRequestInterface {
    /**
     * The older overload, given only the URL; the other also carries method and headers.
     */
    WebResourceResponse shouldInterceptRequest(WebView webView, String url);

    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);
}
