/*
 * Checks that a WebviewBuilder applied through setWebviewBuilderWithBuild configures the platform
 * WebView inside CustomWebview: its settings, its tag, a JavaScript bridge, and a WebViewClient
 * that forwards to the supplied callbacks. Robolectric's ShadowWebView exposes the registered
 * JavaScript interface and client, so the test can call the client directly instead of loading
 * pages. The builder is applied before any assertion, since every checked value comes from it.
 */
package com.miterix.qfwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.miterix.qfwebview.callback.WebviewCallBack;
import com.miterix.qfwebview.custom.CustomWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomWebviewTest {

    @Test
    public void theBuilderConfiguresTheSystemWebViewAndItsCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        CustomWebview webview = new CustomWebview(context);
        // A plain object is enough because the check is by identity: the shadow must hand back
        // this exact instance under the name given to addJSInterface.
        Object bridge = new Object();
        List<String> finished = new ArrayList<>();
        webview.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setUserAgent("QuadaLio;test")
                .setTextZoom(120)
                .setCacheMode(WebSettings.LOAD_NO_CACHE)
                .setTag("page-1")
                .setDefaultWebViewClient(true)
                .setDefaultWebChromeClient(true)
                .addJSInterface(bridge, "QFH5")
                .setWebiewCallBack(new WebviewCallBack() {
                    @Override
                    public void onPageFinished(String url) {
                        finished.add(url);
                    }
                })
                .setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        return url.startsWith("app://");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                        return false;
                    }
                })
                .setShouldInterceptRequestInterface(new ShouldInterceptRequestInterface() {
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                        return null;
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                        return null;
                    }
                }));

        assertEquals("QuadaLio;test", webview.getUserAgentString());
        assertEquals(120, webview.getSettings().getTextZoom());
        assertEquals(WebSettings.LOAD_NO_CACHE, webview.getSettings().getCacheMode());
        // JavaScript ends up enabled although the builder chain never asks for it.
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertEquals("page-1", webview.getTag());
        ShadowWebView shadow = shadowOf(webview);
        assertSame(bridge, shadow.getJavascriptInterface("QFH5"));
        // getWebView returns the view itself and getX5WebView returns null, so this instance runs
        // on the system WebView.
        assertSame(webview, webview.getWebView());
        assertNull(webview.getX5WebView());

        // Calling the installed client directly proves that it delegates the String overload to
        // the interface given to the builder.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webview, "app://user/?uid=1"));
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webview, "http://127.0.0.1:18765/"));
        // onPageFinished on the client reaches the WebviewCallBack, which records the URL in the
        // finished list.
        shadow.getWebViewClient().onPageFinished(webview, "http://127.0.0.1:18765/a");
        assertEquals("http://127.0.0.1:18765/a", finished.get(0));

        // loadUrl2 and getUrl2 round-trip the same address.
        webview.loadUrl2("http://127.0.0.1:18765/b");
        assertEquals("http://127.0.0.1:18765/b", webview.getUrl2());
    }
}
