/*
 * Keeps one process-wide course-page provider, created lazily by the synchronized getter and
 * shared by every screen that opens course pages.
 */
package com.qianfanyun.base.xiaoetong;

/**
 * Hands out the course-shop pages (see WebViewXiaoETongProvider: the course SDK is not part of
 * this build, so the pages open in a plain WebView).
 */
public class XiaoETongProviderManager {

    private static IXiaoETongProvider provider;

    public static synchronized IXiaoETongProvider getXiaoETongProvider() {
        if (provider == null) {
            provider = new WebViewXiaoETongProvider();
        }
        return provider;
    }
}
