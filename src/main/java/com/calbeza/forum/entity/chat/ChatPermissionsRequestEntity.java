/*
 * Wraps a ChatPermissionEntity from another package together with an int ret and a text string. It
 * has accessors only, and data stays null until set.
 */
package com.calbeza.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ChatPermissionEntity;

public class ChatPermissionsRequestEntity {

    private int ret;
    private String text;
    private ChatPermissionEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }


    public ChatPermissionEntity getData() {
        return data;
    }
}
