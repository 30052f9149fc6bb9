/*
 * Tells whether a page runs in the X5 core: true only when the web view exposes an X5 view.
 */
package com.calbeza.forum.util;

import com.miterix.qfwebview.IWebView;

/**
 * Which web core a page runs in.
 */
public class X5Utils {

    /** Whether the page runs in the alternative (X5) core rather than the system web view. */
    public static boolean canUseX5(IWebView webView) {
        return webView != null && webView.getX5WebView() != null;
    }
}
