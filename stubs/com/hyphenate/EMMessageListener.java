// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): told about messages.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    /** Commands, which are not kept in any conversation. */
    void onCmdMessageReceived(List<EMMessage> messages);

    /** The other side read these messages of mine. */
    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    /** Their senders took these messages back. */
    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
