/*
 * Builds a text message with a random UUID as its id and an extras JSON that names both sides of
 * the chat. It then hands the message to the chat core's sender together with the caller's
 * listener, which is told the send result.
 */
package com.calbeza.forum.qfim;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.entity.pai.PaiChatEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.quadalio.qfim.core.ImCore;

import java.util.UUID;

/**
 * Sends the app's own messages through the chat.
 */
public class QfMessageSender {

    public static final QfMessageSender INSTANCE = new QfMessageSender();

    private QfMessageSender() {
    }

    /**
     * Sends the greeting the server chose to the greeted user (named as the server answers), as a
     * text message from the user.
     */
    public void sendSayHiMsgByUid(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        // Missing data, text or recipient returns without sending, so the listener is never called
        // in that case.
        if (data == null || data.getMessage() == null || data.getUid() == null) {
            return;
        }
        JSONObject ext = new JSONObject();
        ext.put("from_uid", String.valueOf(UserDataUtils.getInstance().getUid()));
        // ImNotificationManager reads this same extras key as the notification title.
        ext.put("from_nickname", UserDataUtils.getInstance().getUserName());
        ext.put("from_avatar", UserDataUtils.getInstance().getFaceurl());
        ext.put("to_uid", data.getUid());
        ext.put("to_nickname", data.getUsername());
        ext.put("to_avatar", data.getAvatar());
        ext.put("say_hi", 1);
        // The sender is the user's chat account from UserDataUtils and the recipient is the
        // greeted uid. The send time is the current clock in milliseconds.
        QfMessage message = new QfMessage(UUID.randomUUID().toString(), 1, UserDataUtils.getInstance().getEaseAccount(),
                data.getUid(), QfMessage.TYPE_TEXT, 1, 1, System.currentTimeMillis(), data.getMessage(), ext.toJSONString(), 1);
        ImCore.INSTANCE.getSender().sendMsg(message, listener);
    }
}
