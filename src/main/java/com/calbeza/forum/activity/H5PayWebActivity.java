/*
 * Shows a payment page in a WebView that is built in code and added to the binding root.
 * Navigation to schemes other than http or https is blocked in the page and handed to the system
 * as an ACTION_VIEW intent. Back first walks the web history, then finishes. finish is overridden
 * so that every exit posts the "finish" string on the app bus, and onDestroy destroys the WebView.
 */
package com.calbeza.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityWebviewBinding;

/**
 * The web page of a payment provider (extras "url" and "comeType", e.g. "aliPay"). Links that
 * the page hands to the provider's app (not http/https) are opened outside. Leaving the page
 * posts "finish", on which the paying screen asks the server whether the order is paid.
 */
public class H5PayWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        String url = getIntent().getStringExtra("url");
        // A null or empty url shows a toast and finishes at once; the overridden finish still
        // posts "finish".
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "支付地址错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The WebView is created only after the url check, so webView is null on that early exit;
        // onBackPressed and onDestroy test for this.
        webView = new WebView(this);
        ((ViewGroup) binding.getRoot()).addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the link; false lets http and
                // https pages load in place.
                return openOutside(request.getUrl());
            }
        });
        webView.loadUrl(url);
    }

    /** A link for another app (its scheme is not http or https) leaves the page. */
    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme();
        // A link with no scheme gives null here; equalsIgnoreCase on a literal returns false for
        // null, so such links also go to the intent.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toast.makeText(mContext, "未安装支付应用", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted on every call, whether it comes from back, the empty-url check or anywhere else.
        MyApplication.getBus().post("finish");
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources; skipped when init returned before creating it.
            webView.destroy();
        }
        super.onDestroy();
    }
}
