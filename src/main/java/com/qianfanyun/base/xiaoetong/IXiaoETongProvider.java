/*
 * Abstracts the embedded course pages, so screens depend only on this interface, obtained from
 * XiaoETongProviderManager. init takes the app and client ids. load builds a page inside the
 * container and returns an opaque handle. The caller keeps that handle and passes it to every
 * later call, from syncing a login to forwarding activity results and lifecycle events.
 */
package com.qianfanyun.base.xiaoetong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

/**
 * The course-shop pages behind XiaoETongProviderManager. load returns a handle to the page view;
 * every other call takes that handle.
 */
public interface IXiaoETongProvider {

    void init(Context context, String appId, String clientId);

    Object load(Activity activity, String url, ViewGroup container, int themeColor);

    void setXiaoETongEventListener(Object web, XiaoETongEventListener listener);

    /**
     * Logs the pages in with the token the app's server gave for this user.
     */
    void sync(Object web, String tokenKey, String tokenValue);

    /**
     * Logs the pages out.
     */
    void syncNot(Object web);

    String getUrl(Object web);

    void reload(Object web);

    boolean canGoBack(Object web);

    void handlerBack(Object web);

    void share(Object web);

    void handleOnActivityResult(Object web, int requestCode, int resultCode, Intent data);

    void onResume(Object web);

    void onPause(Object web);

    void onDestroy(Object web);
}
