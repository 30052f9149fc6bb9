// Stand-in for Umeng push's message handler (com.umeng.umsdk:push; its push channel is native): the app registers
// one with PushAgent.setMessageHandler, and each message that the push channel delivers is handed to handleMessage.
// The SDK's own notification display is not rebuilt: an app that wants a notification shows it itself.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Hands the message on by its display type: a custom message to the app alone, else a notification. */
    public void handleMessage(Context context, UMessage message) {
        if ("custom".equals(message.display_type)) {
            dealWithCustomMessage(context, message);
        } else {
            dealWithNotificationMessage(context, message);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
