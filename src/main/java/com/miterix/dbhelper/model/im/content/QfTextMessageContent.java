/*
 * Wraps the raw content of a text message; QfMessage builds it straight from content, without
 * JSON.
 */
package com.miterix.dbhelper.model.im.content;

/**
 * The content of a text message.
 */
public class QfTextMessageContent {
    /**
     * Null when the message's content is null.
     */
    private String messageText;

    public QfTextMessageContent() {
    }

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
