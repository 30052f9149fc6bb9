/*
 * Wraps one push UMessage. The one-argument constructor or the setter supplies it, and the
 * no-argument form leaves it null.
 */
package com.calbeza.forum.event;

import com.umeng.message.entity.UMessage;

/**
 * 友盟推送消息弹窗事件
 */
public class UmengDialogEvent {
    private UMessage message;

    public UmengDialogEvent() {
    }

    public UmengDialogEvent(UMessage message) {
        this.message = message;
    }

    public UMessage getMessage() {
        return message;
    }

    public void setMessage(UMessage message) {
        this.message = message;
    }
}
