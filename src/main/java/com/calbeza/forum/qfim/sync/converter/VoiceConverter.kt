/*
 * Maps a synced audio message onto voice content built on top of the base conversion.
 */
package com.calbeza.forum.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * A synced voice message: link and length become the voice content; it counts as listened to
 * once read.
 */
class VoiceConverter : BaseMessageConverter() {

    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "audio"

    override fun convert(emMessage: EmSyncMessage): QfMessage? {
        val message = createBaseMessage(emMessage)
        val body = emMessage.body
        val content = JSONObject()
        content["url"] = body.getString("url") ?: ""
        // An absent length becomes 0 through getIntValue.
        content["length"] = body.getIntValue("length")
        // Only an isRead of exactly 1 marks the voice as listened; any other value stores 0.
        content["listened"] = if (emMessage.isRead == 1) 1 else 0
        message.content = content.toJSONString()
        return message
    }
}
