/*
 * Holds the text of one service-account push as a serializable bean with a single get/set pair
 * over content.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * A text pushed by a service account.
 */
public class ServicePushTextEntity implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
