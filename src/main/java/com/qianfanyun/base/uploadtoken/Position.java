/*
 * Lists the app sections an upload can be filed under. value() lowercases with the root locale, so
 * LIVE gives "live" even where the default locale would produce a dotless i.
 */
package com.qianfanyun.base.uploadtoken;

import java.util.Locale;

/**
 * The part of the app an upload belongs to; the server keeps each part's files apart.
 */
public enum Position {
    FORUM, USER, CHAT, LIVE, MEET;

    /**
     * The name sent to the server, e.g. "forum".
     */
    public String value() {
        return name().toLowerCase(Locale.ROOT);
    }
}
