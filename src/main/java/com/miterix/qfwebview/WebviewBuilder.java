/*
 * Collects the options for one web view in a mutable, chainable object that CustomWebview and
 * CustomWebviewX5 read when setWebviewBuilderWithBuild runs. Plain settings, the JavaScript
 * interfaces and the scroll callback are read once at that call, so later changes to them do not
 * reach an already built view. The client objects those classes install keep the builder itself
 * and call its getters on every event, so page callbacks set or replaced afterwards do take
 * effect. Every setter returns this, and no value is checked.
 */
package com.miterix.qfwebview;

import com.miterix.qfwebview.callback.OnShowFileChooser;
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.miterix.qfwebview.callback.WebviewCallBack;
import com.miterix.qfwebview.callbackx5.OnShowFileChooserX5;
import com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5;
import com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5;
import com.miterix.qfwebview.callbackx5.WebviewCallBackX5;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings, JavaScript interfaces and callbacks for a web view, handed to
 * {@link IWebView#setWebviewBuilderWithBuild(WebviewBuilder)}. The system web view takes the plain
 * callbacks, the X5 one those ending in X5.
 */
public class WebviewBuilder {
    private boolean debug;
    private String userAgent;
    /**
     * 100 keeps the engine's normal text size; 150 draws text at one and a half times that.
     */
    private int textZoom = 100;
    private Object tag;
    /**
     * An Integer so that null can mean unset; then the engine's own cache mode is left in place.
     */
    private Integer cacheMode;
    /**
     * False by default, and then no client is installed, so none of the link, request, page or SSL
     * callbacks below is ever called.
     */
    private boolean defaultWebViewClient;
    /**
     * False by default, and then no chrome client is installed, so progress, title, alert, full
     * screen, permission, location and file chooser callbacks are never called.
     */
    private boolean defaultWebChromeClient;
    /**
     * False by default; even when true, the error reaches the app only if a page callback of the
     * matching engine is also set.
     */
    private boolean showSSLDialog;
    /**
     * Keyed by the name the page sees; insertion order decides the order the interfaces are added,
     * and a second object under the same name replaces the first.
     */
    private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    /**
     * Used by both engines: the system one calls it from onScrollChanged, the X5 one only from
     * Android M on.
     */
    private OnScrollChangedCallBack onScrollChangedCallBack;
    /**
     * Only the set of callbacks matching the engine built from this builder is ever called; the
     * other set is stored and ignored.
     */
    private OnShowFileChooser onShowFileChooser;
    private WebviewCallBack webviewCallBack;
    private ShouldOverrideUrlLoadingInterface shouldOverrideUrlLoadingInterface;
    private ShouldInterceptRequestInterface shouldInterceptRequestInterface;
    private OnShowFileChooserX5 onShowFileChooserX5;
    private WebviewCallBackX5 webviewCallBackX5;
    private ShouldOverrideUrlLoadingInterfaceX5 shouldOverrideUrlLoadingInterfaceX5;
    private ShouldInterceptRequestInterfaceX5 shouldInterceptRequestInterfaceX5;

    /**
     * Whether the page can be inspected from a desktop browser.
     */
    public WebviewBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * Text size in percent.
     */
    public WebviewBuilder setTextZoom(int textZoom) {
        this.textZoom = textZoom;
        return this;
    }

    /**
     * Set as the web view's tag.
     */
    public WebviewBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * One of the WebSettings LOAD_ modes.
     */
    public WebviewBuilder setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * Whether this builder's WebViewClient, which passes page events to the callbacks, is set.
     */
    public WebviewBuilder setDefaultWebViewClient(boolean defaultWebViewClient) {
        this.defaultWebViewClient = defaultWebViewClient;
        return this;
    }

    /**
     * Whether this builder's WebChromeClient, which passes progress, titles, alerts, full screen,
     * permission and file requests to the callbacks, is set.
     */
    public WebviewBuilder setDefaultWebChromeClient(boolean defaultWebChromeClient) {
        this.defaultWebChromeClient = defaultWebChromeClient;
        return this;
    }

    /**
     * Whether an SSL error goes to the callback, to ask the user; otherwise the load stops.
     */
    public WebviewBuilder setShowSSLDialog(boolean showSSLDialog) {
        this.showSSLDialog = showSSLDialog;
        return this;
    }

    /**
     * Makes the object's JavascriptInterface methods callable from the page as window.name.
     */
    public WebviewBuilder addJSInterface(Object object, String name) {
        // The object is only added when setWebviewBuilderWithBuild runs, so an interface added
        // after that call does not reach an already built view.
        jsInterfaces.put(name, object);
        return this;
    }

    public WebviewBuilder setOnScrollChangedCallBack(OnScrollChangedCallBack onScrollChangedCallBack) {
        this.onScrollChangedCallBack = onScrollChangedCallBack;
        return this;
    }

    public WebviewBuilder setOnShowFileChooser(OnShowFileChooser onShowFileChooser) {
        this.onShowFileChooser = onShowFileChooser;
        return this;
    }

    /**
     * Replacing this after build still reaches the installed clients, because they read it through
     * getWebviewCallBack on every event.
     */
    public WebviewBuilder setWebiewCallBack(WebviewCallBack webviewCallBack) {
        this.webviewCallBack = webviewCallBack;
        return this;
    }

    public WebviewBuilder setShouldOverrideUrlLoadingInterface(ShouldOverrideUrlLoadingInterface shouldOverrideUrlLoadingInterface) {
        this.shouldOverrideUrlLoadingInterface = shouldOverrideUrlLoadingInterface;
        return this;
    }

    public WebviewBuilder setShouldInterceptRequestInterface(ShouldInterceptRequestInterface shouldInterceptRequestInterface) {
        this.shouldInterceptRequestInterface = shouldInterceptRequestInterface;
        return this;
    }

    public WebviewBuilder setOnShowFileChooserX5(OnShowFileChooserX5 onShowFileChooserX5) {
        this.onShowFileChooserX5 = onShowFileChooserX5;
        return this;
    }

    public WebviewBuilder setWebiewCallBackX5(WebviewCallBackX5 webviewCallBackX5) {
        this.webviewCallBackX5 = webviewCallBackX5;
        return this;
    }

    public WebviewBuilder setShouldOverrideUrlLoadingInterfaceX5(ShouldOverrideUrlLoadingInterfaceX5 shouldOverrideUrlLoadingInterfaceX5) {
        this.shouldOverrideUrlLoadingInterfaceX5 = shouldOverrideUrlLoadingInterfaceX5;
        return this;
    }

    public WebviewBuilder setShouldInterceptRequestInterfaceX5(ShouldInterceptRequestInterfaceX5 shouldInterceptRequestInterfaceX5) {
        this.shouldInterceptRequestInterfaceX5 = shouldInterceptRequestInterfaceX5;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getTextZoom() {
        return textZoom;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Null when setCacheMode was never called.
     */
    public Integer getCacheMode() {
        return cacheMode;
    }

    public boolean isDefaultWebViewClient() {
        return defaultWebViewClient;
    }

    public boolean isDefaultWebChromeClient() {
        return defaultWebChromeClient;
    }

    public boolean isShowSSLDialog() {
        return showSSLDialog;
    }

    /**
     * Returns the live map, not a copy, so changes made through it are seen by a later build.
     */
    public Map<String, Object> getJsInterfaces() {
        return jsInterfaces;
    }

    public OnScrollChangedCallBack getOnScrollChangedCallBack() {
        return onScrollChangedCallBack;
    }

    public OnShowFileChooser getOnShowFileChooser() {
        return onShowFileChooser;
    }

    public WebviewCallBack getWebviewCallBack() {
        return webviewCallBack;
    }

    public ShouldOverrideUrlLoadingInterface getShouldOverrideUrlLoadingInterface() {
        return shouldOverrideUrlLoadingInterface;
    }

    public ShouldInterceptRequestInterface getShouldInterceptRequestInterface() {
        return shouldInterceptRequestInterface;
    }

    public OnShowFileChooserX5 getOnShowFileChooserX5() {
        return onShowFileChooserX5;
    }

    public WebviewCallBackX5 getWebviewCallBackX5() {
        return webviewCallBackX5;
    }

    public ShouldOverrideUrlLoadingInterfaceX5 getShouldOverrideUrlLoadingInterfaceX5() {
        return shouldOverrideUrlLoadingInterfaceX5;
    }

    public ShouldInterceptRequestInterfaceX5 getShouldInterceptRequestInterfaceX5() {
        return shouldInterceptRequestInterfaceX5;
    }
}
