/*
 * Makes the system WebView usable through IWebView and lets a WebviewBuilder configure it.
 * setWebviewBuilderWithBuild writes the settings, adds the JavaScript interfaces, stores the
 * scroll callback and, when the builder asks, installs two nested clients that keep the builder
 * and route each engine event to its callbacks, with refusing defaults when a callback is absent.
 * The IWebView methods forward to the WebView methods of the same stem, and the X5 getters return
 * null. Build before the first load, since interfaces added later reach the page only after it
 * loads again.
 */
package com.miterix.qfwebview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.OnScrollChangedCallBack;
import com.miterix.qfwebview.WebviewBuilder;

import java.util.Map;

/**
 * The system WebView as an {@link IWebView}.
 */
public class CustomWebview extends WebView implements IWebView {
    /**
     * Copied from the builder at each build; null means scroll changes are handled by WebView
     * alone.
     */
    private OnScrollChangedCallBack onScrollChangedCallBack;

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder builder) {
        // This switch is static, so it turns inspection on or off for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(builder.isDebug());
        WebSettings settings = getSettings();
        // JavaScript and DOM storage are always turned on; the builder has no option to keep them
        // off.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets an HTTPS page load some plain HTTP content as the engine decides, rather than all
        // of it or none.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A null agent keeps the current string, so a second build does not reset an agent set
        // earlier.
        if (builder.getUserAgent() != null) {
            settings.setUserAgentString(builder.getUserAgent());
        }
        // Always applied, so a builder left at 100 resets any zoom set before.
        settings.setTextZoom(builder.getTextZoom());
        if (builder.getCacheMode() != null) {
            settings.setCacheMode(builder.getCacheMode());
        }
        // Only a non-null tag is set, so an existing tag survives a builder without one.
        if (builder.getTag() != null) {
            setTag(builder.getTag());
        }
        // The map's insertion order sets the order of these calls.
        for (Map.Entry<String, Object> entry : builder.getJsInterfaces().entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // Assigned even when null, which clears a callback left by an earlier build.
        onScrollChangedCallBack = builder.getOnScrollChangedCallBack();
        // With the flag false the current client is left as it is.
        if (builder.isDefaultWebViewClient()) {
            setWebViewClient(new BuilderWebViewClient(builder));
        }
        if (builder.isDefaultWebChromeClient()) {
            setWebChromeClient(new BuilderWebChromeClient(builder));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so WebView's own scroll handling is done before the app hears of the
        // change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallBack != null) {
            onScrollChangedCallBack.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void loadUrl2(String url) {
        loadUrl(url);
    }

    @Override
    public void loadUrl2(String url, Map<String, String> extraHeaders) {
        loadUrl(url, extraHeaders);
    }

    @Override
    public void loadData2(String data, String mimeType, String encoding) {
        loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL2(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public String getUrl2() {
        return getUrl();
    }

    @Override
    public String getTitle2() {
        return getTitle();
    }

    @Override
    public void reload2() {
        reload();
    }

    @Override
    public boolean canGoback2() {
        return canGoBack();
    }

    @Override
    public void goBack2() {
        goBack();
    }

    @Override
    public void destroy2() {
        destroy();
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public void scrollTo2(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    public HitTestResult getHitTestResult2() {
        // Describes what the last touch hit, such as a link or an image.
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        // Always null here; the system result comes from getHitTestResult2.
        return null;
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Applies to this view only, through the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    /**
     * Reads the builder on every event rather than caching callbacks, so a callback set or
     * replaced after build is used from the next event on.
     */
    private static class BuilderWebViewClient extends WebViewClient {
        private final WebviewBuilder builder;

        BuilderWebViewClient(WebviewBuilder builder) {
            this.builder = builder;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False when no interface is set, so the web view loads the link itself; true means
            // the app took the navigation over.
            return builder.getShouldOverrideUrlLoadingInterface() != null
                    && builder.getShouldOverrideUrlLoadingInterface().shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return builder.getShouldOverrideUrlLoadingInterface() != null
                    && builder.getShouldOverrideUrlLoadingInterface().shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Once the interface is set its answer is final, and null lets the request go to the
            // network.
            if (builder.getShouldInterceptRequestInterface() != null) {
                return builder.getShouldInterceptRequestInterface().shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (builder.getShouldInterceptRequestInterface() != null) {
                return builder.getShouldInterceptRequestInterface().shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The callback gets only the URL and icon, not the view, so it must keep its own
            // reference if it needs one.
            super.onPageStarted(view, url, favicon);
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onPageFinished(url);
            }
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Both the flag and a callback are needed to hand the decision on; in every other case
            // the load is cancelled and does not proceed.
            if (builder.isShowSSLDialog() && builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onReceivedSslError(handler, error);
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * Reads the builder on each event; with no WebviewCallBack, progress, title and full screen
     * events are dropped, permission and location requests are refused and alerts fall back to the
     * engine's default handling.
     */
    private static class BuilderWebChromeClient extends WebChromeClient {
        private final WebviewBuilder builder;

        BuilderWebChromeClient(WebviewBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onReceivedTitle(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Without a callback, super decides, which keeps the engine's own alert handling.
            if (builder.getWebviewCallBack() == null) {
                return super.onJsAlert(view, url, message, result);
            }
            builder.getWebviewCallBack().onJsAlert(url, message, result);
            // True tells the engine the alert is handled and the page must wait for result;
            // WebviewCallBack.onJsAlert confirms it unless overridden.
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // With no callback, the request to show full screen content is ignored.
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onHideCustomView();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onPermissionRequest(request);
            } else {
                // Denied, the same answer WebviewCallBack gives by default.
                request.deny();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (builder.getWebviewCallBack() != null) {
                builder.getWebviewCallBack().onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // Refused and not remembered, the same as WebviewCallBack's default.
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // False when no chooser is set, which tells the engine nothing was opened, so
            // filePathCallback is not expected to be called.
            return builder.getOnShowFileChooser() != null
                    && builder.getOnShowFileChooser().onShowFileChooser(filePathCallback, fileChooserParams);
        }
    }
}
