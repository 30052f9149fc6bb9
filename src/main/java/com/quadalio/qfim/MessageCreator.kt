/*
 * Builds a QfMessage locally as if another user had sent it, with a random UUID as its id and the
 * current time as its send time. The sender's uid, nickname and avatar go into the ext JSON under
 * from_uid, from_nickname and from_avatar. An empty toUid is replaced by the IM id that ImDB
 * holds.
 */
package com.quadalio.qfim

import com.alibaba.fastjson.JSONObject
import com.miterix.dbhelper.model.im.QfMessage
import com.quadalio.qfim.db.ImDB
import java.util.UUID

object MessageCreator {

    /**
     * A message received from fromUid, whose avatar and nickname go into the ext; it is addressed
     * to toUid, or to the current account when toUid is empty. It is unread and not yet stored.
     */
    fun createMessage(
        chatType: Int,
        type: Int,
        content: String,
        fromUid: String,
        fromAvatar: String,
        fromNickname: String,
        toUid: String
    ): QfMessage {
        val ext = JSONObject()
        ext["from_uid"] = fromUid
        ext["from_nickname"] = fromNickname
        ext["from_avatar"] = fromAvatar
        return QfMessage(
            UUID.randomUUID().toString(),
            chatType,
            fromUid,
            toUid.ifEmpty { ImDB.getImId() },
            type,
            2,
            1,
            System.currentTimeMillis(),
            content,
            ext.toJSONString(),
            0
        )
    }
}
