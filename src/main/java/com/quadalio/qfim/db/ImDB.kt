/*
 * Stores and queries IM messages and conversations through DbUtil helpers, fetched on every call
 * with the current imId, so each read or write goes to whatever store that id selects at call
 * time. setImId must run before the other methods for them to reach the intended store. Message
 * history is paged by send_time: getConversationMessages takes the newest page and
 * getMoreMessageFromDB the page before a given time, both returned oldest first. hasMessage,
 * hasUmengMessage and hasSameMessage let callers detect messages already saved.
 */
package com.quadalio.qfim.db

import com.greendao.QfMessageDao
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.model.im.QfConversation
import com.miterix.dbhelper.model.im.QfMessage

object ImDB {

    /**
     * Starts empty and is read by every method, so changing it switches all later calls to the
     * helpers for the new id.
     */
    private var imId: String = ""

    fun getImId(): String = imId

    fun setImId(imId: String) {
        this.imId = imId
    }

    fun insertQfMessage(qfMessageList: List<QfMessage>) {
        DbUtil.getQfMessageHelper(imId).saveOrUpdate(qfMessageList)
    }

    fun updateQfMessage(qfMessage: QfMessage) {
        DbUtil.getQfMessageHelper(imId).saveOrUpdate(qfMessage)

    }

    fun deleteQfMessage(qfMessage: QfMessage) {
        DbUtil.getQfMessageHelper(imId).delete(qfMessage)
    }

    fun deleteQfMessages(conversationId: String) {
        // Loads all messages of the conversation first and then deletes that list in one call;
        // with no matches an empty list is passed.
        val list = DbUtil.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(conversationId)).list()
        DbUtil.getQfMessageHelper(imId).delete(list)
    }

    fun deleteAllQfMessages() {
        DbUtil.getQfMessageHelper(imId).deleteAll()
    }

    fun getQfMessageById(messageId: String): QfMessage? {
        return DbUtil.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(messageId)).unique()
    }

    fun insertQfConversation(conversationList: List<QfConversation?>) {
        DbUtil.getQfConversationHelper(imId).saveOrUpdate(conversationList)
    }

    fun deleteAllQfConversation() {
        DbUtil.getQfConversationHelper(imId).deleteAll()
    }

    fun deleteQfConversation(conversation: QfConversation) {
        DbUtil.getQfConversationHelper(imId).delete(conversation)
        // Messages are taken from conversation.messageList rather than queried by conversation id
        // as in deleteQfMessages.
        DbUtil.getQfMessageHelper(imId).delete(conversation.messageList)
    }

    /**
     * 更新会话状态
     */
    fun updateConversation(conversation: QfConversation) {
        DbUtil.getQfConversationHelper(imId).saveOrUpdate(conversation)
    }


    /**
     * 获取 conversation 的历史消息列表
     * 从最新的开始，按照发送时间升序排列
     */
    fun getConversationMessages(cid: String): List<QfMessage> {
        // Long.MAX_VALUE as the bound lets the strict less-than filter admit practically every
        // send time, giving the 20 newest messages.
        return getMoreMessageFromDB(cid, Long.MAX_VALUE, 20)
    }

    /**
     * DB中是否已包含该服务器消息ID
     */
    fun hasMessage(id: String): Boolean {
        return DbUtil.getQfMessageHelper(imId).queryBuilder().where(QfMessageDao.Properties.Id.eq(id)).list().size > 0
    }

    fun hasUmengMessage(from: String, timestamp: Long, serviceMessageId: Long): Boolean {
        val messagelist = DbUtil.getQfMessageHelper(imId).queryBuilder().where(QfMessageDao.Properties.From.eq(from)).list()
        if (messagelist != null && messagelist.size > 0) {
            var messages = messagelist
            // When more than 50 rows match, only the first 49 are checked by service id; with 50
            // or fewer, all of them are.
            if (messagelist.size > 50) messages = messagelist.subList(0, 49)
            // If no service id matches, a second query looks for the same sender with exactly the
            // given send_time.
            return hasSameMessage(messages, serviceMessageId) || DbUtil.getQfMessageHelper(imId).queryBuilder().where(QfMessageDao.Properties.From.eq(from))
                .where(QfMessageDao.Properties.Send_time.eq(timestamp)).list().size > 0
        }
        return false
    }

    /**
     * 获取从sendTime开始size条以内的历史消息列表,正序列表
     */
    fun getMoreMessageFromDB(cid: String, sendTime: Long, size: Int): List<QfMessage> {
        // Takes the size newest messages strictly older than sendTime, then sorts them ascending.
        // Example: times 1 to 30, sendTime 25, size 20 selects 24 down to 5 and returns 5 to 24.
        val list = DbUtil.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .where(QfMessageDao.Properties.Send_time.lt(sendTime))
            .orderDesc(QfMessageDao.Properties.Send_time).limit(size).list()
        if (list.size > 1) {
            list.sortBy { it.send_time }
        }
        return list
    }

    fun hasSameMessage(messagelist: List<QfMessage>, serviceMessageId: Long): Boolean {
        try {
            for (message in messagelist) {
                val messageId = message.getLongExt("service_message_id")
                if (messageId == serviceMessageId) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    val allConversations: List<QfConversation>
        get() = DbUtil.getQfConversationHelper(imId).queryAll()

}
