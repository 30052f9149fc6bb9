/*
 * Consulted by CustomWebviewX5's installed client for each resource request, with the X5 WebView
 * and request types; once set, its result, null included, is returned for both overloads.
 */
package com.miterix.qfwebview.callbackx5;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * Answers a request of the page in place of the network; null lets it load.
 */
public interface ShouldInterceptRequestInterfaceX5 {
    WebResourceResponse shouldInterceptRequest(WebView webView, String url);

    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);
}
