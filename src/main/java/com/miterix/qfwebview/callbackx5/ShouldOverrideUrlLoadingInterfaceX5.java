/*
 * Consulted by CustomWebviewX5's installed client before a page navigates, with X5 types; with
 * none set, that client returns false and the X5 web view loads the link itself.
 */
package com.miterix.qfwebview.callbackx5;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/**
 * Decides whether the app handles a link itself (true) instead of the web view loading it.
 */
public interface ShouldOverrideUrlLoadingInterfaceX5 {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
