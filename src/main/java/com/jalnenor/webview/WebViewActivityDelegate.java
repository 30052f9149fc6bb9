/*
 * A plain holder of one SystemWebviewActivity. getActivity returns null until setActivity runs,
 * and the reference is kept until it is replaced.
 */
package com.jalnenor.webview;

import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

/**
 * Holds the web page activity for activity_system_webview, whose top bars call its click
 * handlers and show its title and button states.
 */
public class WebViewActivityDelegate {
    private SystemWebviewActivity activity;

    public SystemWebviewActivity getActivity() {
        return activity;
    }

    public void setActivity(SystemWebviewActivity activity) {
        this.activity = activity;
    }
}
