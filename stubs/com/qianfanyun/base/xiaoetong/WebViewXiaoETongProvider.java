/*
 * load makes the WebView that the other methods get back as their Object argument. sync keeps the
 * cookie name in the view's tag so syncNot can expire that cookie; both do nothing while the view
 * has no page URL, and otherwise reload it.
 */
package com.qianfanyun.base.xiaoetong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the course-shop SDK, which is not part of this build: the course pages open in a
 * plain WebView. Logging in sets the shop's token as a cookie for the page's host and logging out
 * removes it; links to other hosts go to onOutLink. The SDK's own share and login bridges are not
 * there, so share does nothing and onLogin is never called.
 */
public class WebViewXiaoETongProvider implements IXiaoETongProvider {

    @Override
    public void init(Context context, String appId, String clientId) {
    }

    @Override
    public Object load(Activity activity, String url, ViewGroup container, int themeColor) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        return webView;
    }

    @Override
    public void setXiaoETongEventListener(Object web, final XiaoETongEventListener listener) {
        final WebView webView = (WebView) web;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleReceived(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                String pageHost = view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost();
                // Only a URL whose host differs from the shown page's goes to onOutLink; one
                // without a host stays in the view.
                if (host != null && pageHost != null && !host.equals(pageHost)) {
                    listener.onOutLink(url);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void sync(Object web, String tokenKey, String tokenValue) {
        WebView webView = (WebView) web;
        if (webView.getUrl() == null || tokenKey == null || tokenValue == null) {
            return;
        }
        CookieManager.getInstance().setCookie(webView.getUrl(), tokenKey + "=" + tokenValue);
        webView.setTag(tokenKey);
        webView.reload();
    }

    @Override
    public void syncNot(Object web) {
        WebView webView = (WebView) web;
        Object tokenKey = webView.getTag();
        if (webView.getUrl() == null || tokenKey == null) {
            return;
        }
        CookieManager.getInstance().setCookie(webView.getUrl(), tokenKey + "=; Max-Age=0");
        webView.setTag(null);
        webView.reload();
    }

    @Override
    public String getUrl(Object web) {
        return ((WebView) web).getUrl();
    }

    @Override
    public void reload(Object web) {
        ((WebView) web).reload();
    }

    @Override
    public boolean canGoBack(Object web) {
        return web != null && ((WebView) web).canGoBack();
    }

    @Override
    public void handlerBack(Object web) {
        ((WebView) web).goBack();
    }

    @Override
    public void share(Object web) {
    }

    @Override
    public void handleOnActivityResult(Object web, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume(Object web) {
        if (web != null) {
            ((WebView) web).onResume();
        }
    }

    @Override
    public void onPause(Object web) {
        if (web != null) {
            ((WebView) web).onPause();
        }
    }

    @Override
    public void onDestroy(Object web) {
        if (web != null) {
            WebView webView = (WebView) web;
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
