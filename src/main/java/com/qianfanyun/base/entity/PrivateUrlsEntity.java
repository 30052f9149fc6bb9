/*
 * Wraps a single list of URL strings; the list is null until set and is held as given, without
 * copying.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The full (signed) URLs the server hands back for private media keys, in the order of the keys sent.
 */
public class PrivateUrlsEntity implements Serializable {

    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
