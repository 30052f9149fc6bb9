// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a conversation with one account or
// one group. All its messages are kept on the device (see EMChatManager); the latest ones are loaded, and older
// ones are loaded page by page.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Every kept message sits in memory in messages, and loaded only counts how many of the latest
 * ones are treated as loaded. The Easemob SDK instead pages messages in from its local database.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    /** How many of the latest messages are loaded at first. */
    static final int FIRST_PAGE = 20;

    private final String conversationId;
    private final EMConversationType type;
    private final EMChatManager store;
    /** Every message, oldest first. */
    final List<EMMessage> messages = new ArrayList<>();
    /** How many of the latest messages are loaded. */
    private int loaded;

    EMConversation(String conversationId, EMConversationType type, EMChatManager store) {
        this.conversationId = conversationId;
        this.type = type;
        this.store = store;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversationType.ChatRoom;
            default:
                return EMConversationType.Chat;
        }
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    void add(EMMessage message) {
        synchronized (store) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                    messages.set(i, message);
                    return;
                }
            }
            int at = messages.size();
            while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) {
                at--;
            }
            messages.add(at, message);
            if (at >= messages.size() - 1 - loaded) {
                loaded++;
            }
        }
    }

    void loadLatest() {
        loaded = Math.min(FIRST_PAGE, messages.size());
    }

    /** The loaded messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        synchronized (store) {
            return new ArrayList<>(messages.subList(messages.size() - loaded, messages.size()));
        }
    }

    /** All messages kept, loaded or not. */
    public int getAllMsgCount() {
        synchronized (store) {
            return messages.size();
        }
    }

    /**
     * Loads up to {@code pageSize} messages older than {@code startMsgId} (the latest ones when it is null or not
     * found) and returns them, oldest first.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (store) {
            int end = messages.size();
            if (startMsgId != null) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getMsgId().equals(startMsgId)) {
                        end = i;
                        break;
                    }
                }
            }
            int start = Math.max(0, end - pageSize);
            loaded = Math.max(loaded, messages.size() - start);
            return new ArrayList<>(messages.subList(start, end));
        }
    }

    public EMMessage getLastMessage() {
        synchronized (store) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public EMMessage getMessage(String messageId, boolean markAsRead) {
        synchronized (store) {
            for (EMMessage message : messages) {
                if (message.getMsgId().equals(messageId)) {
                    if (markAsRead && message.isUnread()) {
                        message.setUnread(false);
                        store.persist();
                    }
                    return message;
                }
            }
            return null;
        }
    }

    public int getUnreadMsgCount() {
        synchronized (store) {
            int unread = 0;
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    unread++;
                }
            }
            return unread;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (store) {
            for (EMMessage message : messages) {
                message.setUnread(false);
            }
            store.persist();
        }
    }

    public void removeMessage(String messageId) {
        synchronized (store) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(messageId)) {
                    if (i >= messages.size() - loaded) {
                        loaded--;
                    }
                    messages.remove(i);
                    store.persist();
                    return;
                }
            }
        }
    }

    /** Unloads the loaded messages; they stay kept. */
    public void clear() {
        synchronized (store) {
            loaded = 0;
        }
    }

    public void clearAllMessages() {
        synchronized (store) {
            messages.clear();
            loaded = 0;
            store.persist();
        }
    }
}
