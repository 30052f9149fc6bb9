/*
 * Makes the X5 WebView usable through IWebView, with the same builder flow as CustomWebview but
 * the X5 callback set from WebviewBuilder. setWebviewBuilderWithBuild writes the settings, adds
 * the JavaScript interfaces, attaches a scroll listener and installs nested clients that read the
 * builder on every event; the plain Android getters and hit test return null. Scrolling is read
 * through the engine's getWebScrollY and set and watched on the inner view from getView(), not
 * through this view's own scroll state.
 */
package com.miterix.qfwebview.customx5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.OnScrollChangedCallBack;
import com.miterix.qfwebview.WebviewBuilder;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * The X5 WebView as an {@link IWebView}.
 */
public class CustomWebviewX5 extends WebView implements IWebView {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    public CustomWebviewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder builder) {
        // Called on the class, so the switch is not tied to this instance.
        WebView.setWebContentsDebuggingEnabled(builder.isDebug());
        WebSettings settings = getSettings();
        // JavaScript and DOM storage are always on; unlike the system version, no mixed content
        // mode is set, so the engine's default applies.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A null agent leaves the current string in place.
        if (builder.getUserAgent() != null) {
            settings.setUserAgentString(builder.getUserAgent());
        }
        // Written at every build, so the default 100 undoes an earlier zoom.
        settings.setTextZoom(builder.getTextZoom());
        if (builder.getCacheMode() != null) {
            settings.setCacheMode(builder.getCacheMode());
        }
        // Skipped for a null tag, keeping any tag already set.
        if (builder.getTag() != null) {
            setTag(builder.getTag());
        }
        // Every entry is added again at each build, in the map's insertion order.
        for (Map.Entry<String, Object> entry : builder.getJsInterfaces().entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // Read once into a local so the lambda below keeps this callback even if the builder
        // changes later.
        OnScrollChangedCallBack scrollCallBack = builder.getOnScrollChangedCallBack();
        // setOnScrollChangeListener exists on View only from Android M, so earlier devices get no
        // scroll callbacks; a null callback leaves any listener from an earlier build attached.
        if (scrollCallBack != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The listener's x, y, oldX and oldY are passed on in that order as l, t, oldl and
            // oldt.
            getView().setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrollCallBack.onScrollChanged(x, y, oldX, oldY));
        }
        // With the flag false the current client stays in place.
        if (builder.isDefaultWebViewClient()) {
            setWebViewClient(new BuilderWebViewClient(builder));
        }
        if (builder.isDefaultWebChromeClient()) {
            setWebChromeClient(new BuilderWebChromeClient(builder));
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
        // Reads the page offset through the engine's getWebScrollY rather than View.getScrollY.
        return getWebScrollY();
    }

    @Override
    public void scrollTo2(int x, int y) {
        // Scrolls the inner view from getView(), the same view the scroll listener watches.
        getView().scrollTo(x, y);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Always null; X5 results come from getHitTestResult2X5.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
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
        // Goes through the X5 CookieManager, not the android.webkit one, for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    /**
     * Forwards X5 client events to the builder's X5 callbacks, looking each one up per event so
     * callbacks changed after build take effect.
     */
    private static class BuilderWebViewClient extends WebViewClient {
        private final WebviewBuilder builder;

        BuilderWebViewClient(WebviewBuilder builder) {
            this.builder = builder;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False without an interface, so the X5 view loads the link; true leaves the
            // navigation to the app.
            return builder.getShouldOverrideUrlLoadingInterfaceX5() != null
                    && builder.getShouldOverrideUrlLoadingInterfaceX5().shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return builder.getShouldOverrideUrlLoadingInterfaceX5() != null
                    && builder.getShouldOverrideUrlLoadingInterfaceX5().shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Once an interface is set, its response is returned as is; null lets the request load
            // normally.
            if (builder.getShouldInterceptRequestInterfaceX5() != null) {
                return builder.getShouldInterceptRequestInterfaceX5().shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (builder.getShouldInterceptRequestInterfaceX5() != null) {
                return builder.getShouldInterceptRequestInterfaceX5().shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The base client runs first; the app callback then gets the URL and icon but not the
            // view.
            super.onPageStarted(view, url, favicon);
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onPageFinished(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The decision goes to the app only when both the flag and an X5 callback are present;
            // otherwise the load is cancelled.
            if (builder.isShowSSLDialog() && builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onReceivedSslError(handler, error);
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * Forwards X5 chrome events to WebviewCallBackX5; without one, progress, title and full screen
     * events are dropped, alerts go to the base class and permission and location requests are
     * refused.
     */
    private static class BuilderWebChromeClient extends WebChromeClient {
        private final WebviewBuilder builder;

        BuilderWebChromeClient(WebviewBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onReceivedTitle(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // With no callback, the base X5 client handles the alert as it would without this
            // class.
            if (builder.getWebviewCallBackX5() == null) {
                return super.onJsAlert(view, url, message, result);
            }
            builder.getWebviewCallBackX5().onJsAlert(url, message, result);
            // Returning true means the alert counts as handled, so the page waits for result; the
            // callback's default confirms it at once.
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onHideCustomView();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onPermissionRequest(request);
            } else {
                // Denied, as WebviewCallBackX5 would do by default.
                request.deny();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            if (builder.getWebviewCallBackX5() != null) {
                builder.getWebviewCallBackX5().onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // Refused and not remembered.
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // False without a chooser, telling the engine that no chooser opened, so
            // filePathCallback is not expected to be called.
            return builder.getOnShowFileChooserX5() != null
                    && builder.getOnShowFileChooserX5().onShowFileChooser(filePathCallback, fileChooserParams);
        }
    }
}
