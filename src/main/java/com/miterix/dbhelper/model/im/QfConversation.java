/*
 * Keeps one chat's header values (peer id, chat type, unread count, mention mark) together with an
 * in-memory list of its loaded messages. The message methods find a message by comparing ids
 * through indexOf, so ids decide replacement, removal and duplicate skipping, and a message with a
 * null id is never matched. Older pages go to the front through addMessageList, and new arrivals
 * go to the end through addMessage or replaceMessage, which keeps the list oldest first.
 * markAllMessageRead is the only method that writes to storage, through the DbUtil helpers of the
 * given account.
 */
package com.miterix.dbhelper.model.im;

import com.miterix.dbhelper.DbUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one user or group. Its id is "single_" or "group_" followed by imId, the peer's id;
 * type is the chat type (1 single, 2 group). The messages loaded so far are kept in memory, oldest
 * first.
 */
public class QfConversation {
    private String id;
    private String imId;
    private int type;
    private int unReadMessageCount;
    private int hasAt;

    /**
     * Transient and filled only by the methods below; even after the no-argument constructor it
     * starts as an empty list rather than null.
     */
    private transient List<QfMessage> messageList = new ArrayList<>();

    public QfConversation() {
    }

    public QfConversation(String id, int type) {
        // Takes the imId from the text after the first underscore: "group_42" gives "42". With no
        // underscore, indexOf returns -1 and the whole id is used. The unread count and the
        // mention mark start at 0.
        this(id, id.substring(id.indexOf('_') + 1), type, 0, 0);
    }

    public QfConversation(String id, String imId, int type, int unReadMessageCount, int hasAt) {
        this.id = id;
        this.imId = imId;
        this.type = type;
        this.unReadMessageCount = unReadMessageCount;
        this.hasAt = hasAt;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImId() {
        return this.imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnReadMessageCount() {
        return this.unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public int getHasAt() {
        return this.hasAt;
    }

    public void setHasAt(int hasAt) {
        this.hasAt = hasAt;
    }

    /**
     * Returns the live list, so a caller's changes to it change this conversation.
     */
    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QfMessage> messageList) {
        // Copies the given list, so later changes to the caller's list do not reach this one; null
        // becomes an empty list.
        this.messageList = messageList == null ? new ArrayList<>() : new ArrayList<>(messageList);
    }

    /**
     * Adds a newer message at the end.
     */
    public void addMessage(QfMessage message) {
        // No id check: adding a message that is already loaded gives two entries.
        messageList.add(message);
    }

    /**
     * Puts older messages, oldest first, before the ones loaded so far.
     */
    public void addMessageList(List<QfMessage> messages) {
        // Skips messages whose id is already loaded, but not duplicates inside the given list
        // itself; the rest keep their order and go in front. Loaded [c, d] plus [a, b, c] gives
        // [a, b, c, d].
        List<QfMessage> older = new ArrayList<>();
        for (QfMessage message : messages) {
            if (indexOf(message.getId()) < 0) {
                older.add(message);
            }
        }
        messageList.addAll(0, older);
    }

    /**
     * Puts the message in place of the loaded one with the same id; adds it when there is none.
     */
    public void replaceMessage(QfMessage message) {
        // A message with a null id is never found, so it is always appended.
        int index = indexOf(message.getId());
        if (index >= 0) {
            messageList.set(index, message);
        } else {
            messageList.add(message);
        }
    }

    public void removeMessage(QfMessage message) {
        // Removes the first loaded message with the same id, which need not be the given object
        // itself.
        int index = indexOf(message.getId());
        if (index >= 0) {
            messageList.remove(index);
        }
    }

    /**
     * Marks every loaded received message read, clears the unread count and the mention mark, and stores
     * the change in the chat database of the account imId.
     */
    public void markAllMessageRead(String accountImId) {
        List<QfMessage> changed = new ArrayList<>();
        for (QfMessage message : messageList) {
            // Only received messages (direct 0) that are not yet read (status 2) change, so sent
            // and already read messages are not written again.
            if (message.getDirect() == 0 && message.getStatus() != 2) {
                message.setStatus(2);
                changed.add(message);
            }
        }
        unReadMessageCount = 0;
        hasAt = 0;
        // The message helper is skipped when nothing changed, but the conversation is always
        // saved, so its cleared count and mark are stored even when no messages are loaded.
        if (!changed.isEmpty()) {
            DbUtil.getQfMessageHelper(accountImId).saveOrUpdate(changed);
        }
        DbUtil.getQfConversationHelper(accountImId).saveOrUpdate(this);
    }

    /**
     * Linear search from the oldest message; a null messageId matches nothing, because only
     * non-null loaded ids are compared with equals.
     */
    private int indexOf(String messageId) {
        for (int i = 0; i < messageList.size(); i++) {
            String id = messageList.get(i).getId();
            if (id != null && id.equals(messageId)) {
                return i;
            }
        }
        return -1;
    }
}
