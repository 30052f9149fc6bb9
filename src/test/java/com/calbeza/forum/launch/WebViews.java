/*
 * Shadows WebView so that layout sizes it like a real view, each non-script load runs the load
 * callbacks, and javascript: URLs are dropped.
 */
package com.calbeza.forum.launch;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * Android's part for the program's web views, in the start (Robolectric's WebView has no engine behind it): as the
 * device's engine does, a web view takes the frame that its parent lays out, and each page loaded reports its load to
 * the clients set on it (onPageStarted, onProgressChanged up to 100, onPageFinished); a "javascript:" URL is a script for
 * the page already loaded and starts no load. No page is fetched, drawn or scripted.
 */
@Implements(WebView.class)
public class WebViews extends ShadowWebView {
    @RealObject
    private WebView real;

    public WebViews() {
        // Turns on the callbacks that report each load as started, in progress and finished.
        performSuccessfulPageLoadClientCallbacks();
    }

    /** The engine's view sets the frame through the web view's private access, as on a device. */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Calls View's own setFrame, so the web view really takes its laid-out size.
        return real.new PrivateAccess().super_setFrame(left, top, right, bottom);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Returning early skips recording the URL and the load callbacks, so the loaded page stays
        // as it was.
        if (url != null && url.startsWith("javascript:")) return;
        super.loadUrl(url, additionalHttpHeaders);
    }
}
