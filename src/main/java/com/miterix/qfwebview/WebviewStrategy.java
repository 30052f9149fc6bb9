/*
 * Wraps one IWebView chosen at construction and hands it back unchanged; the reference is fixed
 * for the object's life.
 */
package com.miterix.qfwebview;

/**
 * Holds the web view a screen chose, system or X5.
 */
public class WebviewStrategy {
    private final IWebView iWebView;

    public WebviewStrategy(IWebView iWebView) {
        this.iWebView = iWebView;
    }

    public IWebView getiWebView() {
        return iWebView;
    }
}
