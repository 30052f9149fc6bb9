/*
 * An abstract class rather than an interface, so each subclass must supply all four callbacks.
 * onShare passes the share request as raw JSON text for the listener to parse.
 */
package com.qianfanyun.base.xiaoetong;

/**
 * Hears the course pages: their title, a share request (JSON with share_title, share_image,
 * share_content, share_link), a page that needs the user to log in, and a link leaving the site.
 */
public abstract class XiaoETongEventListener {

    public abstract void onTitleReceived(String title);

    public abstract void onShare(String responseData);

    public abstract void onLogin();

    public abstract void onOutLink(String link);
}
