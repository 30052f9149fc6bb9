/*
 * Builds the web view's user agent: the core's default agent and a space (when there is one), then
 * the app's mark, then any extra text.
 */
package com.calbeza.forum.util;

import com.calbeza.forum.common.AppConfig;

/**
 * The user agent of the app's web pages: the web core's own, then the app's mark, then any extra.
 */
public class UserAgentUtils {

    public static String getWebViewUserAgent(String extra, String defaultUserAgent) {
        StringBuilder sb = new StringBuilder();
        if (defaultUserAgent != null && !defaultUserAgent.isEmpty()) {
            sb.append(defaultUserAgent).append(' ');
        }
        sb.append(AppConfig.USERAGENT);
        // The extra is appended with no separator, so a caller wanting a space before it must
        // include one.
        if (extra != null && !extra.isEmpty()) {
            sb.append(extra);
        }
        return sb.toString();
    }
}
