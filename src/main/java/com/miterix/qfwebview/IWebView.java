/*
 * One interface over two web view engines, so callers can load, navigate, scroll and configure a
 * page without knowing which engine they hold. Every method forwards to the engine's own call, and
 * each implementation returns null from the hit-test method of the other engine.
 */
package com.miterix.qfwebview;

import android.view.View;

import java.util.Map;

/**
 * A web view the app uses the same way whether it is the system WebView ({@link #getWebView()}) or
 * the X5 one ({@link #getX5WebView()}); the getter of the other kind returns null.
 */
public interface IWebView {

    /**
     * The view to add to a layout; both implementations return themselves.
     */
    View getIView();

    android.webkit.WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    /**
     * Applies the builder's settings, interfaces and callbacks to this web view.
     */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl2(String url);

    void loadUrl2(String url, Map<String, String> extraHeaders);

    void loadData2(String data, String mimeType, String encoding);

    void loadDataWithBaseURL2(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    String getUrl2();

    String getTitle2();

    void reload2();

    boolean canGoback2();

    void goBack2();

    void destroy2();

    /**
     * Vertical scroll offset of the page in pixels; the X5 implementation reads it with
     * getWebScrollY.
     */
    int getScrollY2();

    void scrollTo2(int x, int y);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    String getUserAgentString();

    void setUserAgentString(String userAgent);

    void setAcceptThirdPartyCookies(boolean accept);
}
