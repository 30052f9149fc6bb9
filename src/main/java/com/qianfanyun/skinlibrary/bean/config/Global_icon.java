/*
 * Wraps the chat settings found under other_setting's global_icon; when the config leaves chat
 * out, getChat returns null.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * App-wide switches shown as icons; holds the chat settings.
 */
public class Global_icon implements Serializable {

    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
