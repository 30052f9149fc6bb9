/*
 * Builds full page addresses by joining the host with a fixed path.
 */
package com.calbeza.forum.common.appurl;

/**
 * Paths of the site's web pages (threads, the management pages), below the site's host.
 */
public class AppUrlPath {

    /**
     * Ends in "tid=", so callers append the thread id.
     */
    public static final String FORUM_POST_DETAIL = "wap/thread?tid=";
    public static final String ADMIN_THREAD = "wap/admin/thread";
    public static final String ADMIN_SIDE = "wap/admin/side";
    public static final String ADMIN_REPLY = "wap/admin/reply";
    public static final String ADMIN_THREAD_REPLY = "wap/admin/thread-reply";

    /** The site's host, ending with "/". */
    public static String getFullHost() {
        String host = AppHost.getHost();
        // Adds "/" only when it is missing, so joining never doubles it.
        return host.endsWith("/") ? host : host + "/";
    }

    /** A page's full address. */
    public static String getFullUrl(String path) {
        return getFullHost() + path;
    }
}
