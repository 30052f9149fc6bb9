package com.quadalio.qfim.core

import com.quadalio.qfim.db.ImDB
import com.miterix.dbhelper.model.im.QfConversation
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.StringUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the in-memory conversation list and writes every change through to ImDB.
 */
object ImConversationManager {
    /**
     * 会话数据列表
     */
    var mConversationList: MutableList<QfConversation> = CopyOnWriteArrayList()

    /**
     * 冷启动时是否需要将消息发送状态为正在发送的 修改为发送失败
     */
    var mSetSendingFailure = true

    /**
     * Rebuilds the list from the database and, when mSetSendingFailure is set, turns messages left
     * in status 1 into status 3, since no send from an earlier run can still be in progress.
     */
    fun initFromLocal() {
        mConversationList.clear()
        ImDB.allConversations.forEach {
            it.messageList = ImDB.getConversationMessages(it.id)
            if (mSetSendingFailure) {
                for (message in it.messageList) {
                    if (message.send_status == 1) {   //原来状态是发送中
                        message.send_status = 3   //设置成发送失败
                        ImDB.updateQfMessage(message)
                    }
                }
            }
            mConversationList.add(it)
        }
    }

    /**
     * 保存数据
     */
    fun saveMessageList(messageList: List<QfMessage>): List<QfConversation?> {
        val change: MutableList<QfConversation?> = ArrayList()
        for (message in messageList) {
            var find = false
            if (message.from == ImDB.getImId()) {
                message.direct = 1
            } else {
                message.direct = 0
            }
            // Conversation ids are "single_" or "group_" plus the peer id; chat_type 1 means
            // single chat.
            var prefix = "group_"
            if (message.chat_type == 1) {
                prefix = "single_"
            }
            var conversation: QfConversation? = null
            synchronized(mConversationList) {
                for (t in mConversationList) {
                    // For outgoing messages the conversation is keyed by the receiver.
                    if (message.direct == 1) {
                        message.direct = 1
                        if (t.id == prefix + message.to) {
                            conversation = t
                            find = true
                            if (!t.messageList.contains(message)) {
                                // A message already in the database is replaced rather than added,
                                // so repeated delivery does not duplicate it or count it unread
                                // twice.
                                if (!ImDB.hasMessage(message.id)) {
                                    t.addMessage(message)
                                } else {
                                    t.replaceMessage(message)
                                }
                            } else {
                                t.replaceMessage(message)
                            }
                            message.conversation = t.id
                        }
                    } else {
                        // For incoming single chats the key is the sender; for group chats it is
                        // the group id in "to".
                        var cId = prefix + message.from
                        if (message.chat_type != 1) {
                            cId = prefix + message.to
                        }
                        if (t.id == cId) {
                            conversation = t
                            find = true
                            if (!t.messageList.contains(message)) {
                                if (!ImDB.hasMessage(message.id)) {
                                    t.addMessage(message)
                                    // Only incoming messages with a status other than 2 raise the
                                    // unread count.
                                    if (message.direct == 0 && message.status != 2) {
                                        t.unReadMessageCount = t.unReadMessageCount + 1
                                    }
                                } else {
                                    t.replaceMessage(message)
                                }
                            } else {
                                t.replaceMessage(message)
                            }
                            message.conversation = t.id
                        }
                    }
                }
            }
            // No matching conversation exists yet, so one is created with the same id rules and
            // added to the list.
            if (!find) {
                val conversationTmp: QfConversation
                if (message.direct == 1) {
                    conversationTmp = QfConversation(prefix + message.to, message.chat_type)
                } else {
                    var cId = prefix + message.from
                    if (message.chat_type != 1) {
                        cId = prefix + message.to
                    }
                    conversationTmp = QfConversation(cId, message.chat_type)
                }
                conversation = conversationTmp
                message.conversation = conversationTmp.id
                if (!conversationTmp.messageList?.contains(message)!!) {
                    if (!ImDB.hasMessage(message.id)) {
                        conversationTmp.addMessage(message)
                        if (message.direct == 0 && message.status != 2) {
                            conversationTmp.unReadMessageCount = conversationTmp.unReadMessageCount + 1
                        }
                    } else {
                        conversationTmp.replaceMessage(message)
                    }
                } else {
                    conversationTmp.replaceMessage(message)
                }
                mConversationList.add(conversationTmp)
            }
            // A group message whose "group_at" list holds the current user's uid marks the
            // conversation as having a mention.
            if (message.chat_type == 2) {
                if (message.direct != 1) {
                    val fastJsonArrayExt = message.getFastJsonArrayExt("group_at")
                    if (fastJsonArrayExt != null
                        && fastJsonArrayExt.contains(UserDataUtils.getInstance().uid.toString())
                    ) {
                        if (conversation != null) {
                            conversation!!.hasAt = 1
                        }
                    }
                }
            }
            // Incoming single-chat messages get the current user's uid, nickname and avatar stored
            // as the receiver.
            if (message.chat_type == 1 && message.direct == 0) {
                message.putExt("to_uid", UserDataUtils.getInstance().uid.toString())
                message.putExt(
                    "to_nickname",
                    UserDataUtils.getInstance().userName
                )
                message.putExt("to_avatar", UserDataUtils.getInstance().faceurl)
            }
            // Each touched conversation is listed once, so a batch of messages hitting one
            // conversation saves it a single time.
            if (!change.contains(conversation)) {
                change.add(conversation)
            }
        }
        // Messages and conversations are written to ImDB only after the whole batch is processed.
        ImDB.insertQfMessage(messageList)
        ImDB.insertQfConversation(change)
        return change
    }

    fun saveMessage(message: QfMessage): QfConversation? {
        val messageList: MutableList<QfMessage> = ArrayList()
        messageList.add(message)
        val change = saveMessageList(messageList)
        // Returns null only if nothing changed; one message always touches one conversation.
        return if (change.size > 0) {
            change[0]
        } else null
    }

    fun loadMoreFromDB(conversation: QfConversation, sendTime: Long, size: Int): List<QfMessage> {
        val list = ImDB.getMoreMessageFromDB(conversation.id, sendTime, size)
        // Older pages loaded from the database get the same status 1 to 3 change as at cold start.
        list.filter { it?.send_status == 1 }.forEach { m ->
            m.send_status = 3
            ImDB.updateQfMessage(m)
        }
        conversation.addMessageList(list)
        return list
    }

    /**************************
     * 获取会话对象,会话列表中没有,就手动创建一个会话
     * *************************** */
    fun getConversation(cid: String, chatType: Int): QfConversation? {
        var prefix = "group_"
        if (chatType == 1) {
            prefix = "single_"
        }
        var conversationId = cid
        // Accepts an id with or without its prefix; an unknown id creates a new conversation and
        // adds it to the list without saving it to the database.
        if (!conversationId.startsWith(prefix)) {
            conversationId = prefix + conversationId
        }
        for (c in mConversationList) {
            if (c.id == conversationId) {
                return c
            }
        }
        val conversation = QfConversation(conversationId, chatType)
        mConversationList.add(conversation)
        return conversation
    }

    /**************************
     * 删除会话&数据库记录
     */
    fun deleteConversation(conversation: QfConversation) {
        conversation.messageList.clear()
        mConversationList.remove(conversation)
        ImDB.deleteQfConversation(conversation)
        ImDB.deleteQfMessages(conversation.id)
    }

    /**
     * 删除全部会话
     */
    fun deleteAllConversation() {
        // Clears only memory; database rows stay.
        mConversationList.clear()
    }

    /**
     * 未读消息
     */
    val unReadCount: Long
        get() {
            var unreadCount: Long = 0
            val iterator: MutableIterator<QfConversation> = mConversationList.iterator()

            while (iterator.hasNext()) {
                val t = iterator.next()
                // Muted groups and conversations without an imId are left out of the total.
                if (!ImCore.isGroupMute(t.imId)) {
                    if (!StringUtils.isEmpty(t.imId)) {
                        unreadCount += t.unReadMessageCount.toLong()
                    }
                }
            }
            return unreadCount
        }

    /**************************
     * 替换会话中对应的消息
     */
    fun updateMessage(qfMessage: QfMessage) {
        val conversation = getConversation(qfMessage.conversation, qfMessage.chat_type)
        conversation?.replaceMessage(qfMessage)
    }

    fun deleteMessage(qfMessage: QfMessage) {
        val conversation = getConversation(qfMessage.conversation, qfMessage.chat_type)
        // Deleting a message with a status other than 2 lowers the unread count, matching the rule
        // that counted it.
        if (conversation != null && qfMessage.status != 2) {
            conversation.unReadMessageCount--
        }
        getConversation(qfMessage.conversation, qfMessage.chat_type)?.removeMessage(qfMessage)
    }
}
