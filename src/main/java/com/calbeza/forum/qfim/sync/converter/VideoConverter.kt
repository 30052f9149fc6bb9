/*
 * Maps a synced video message onto video content built on top of the base conversion.
 */
package com.calbeza.forum.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * A synced video: link, cover, length and file size become the video content.
 */
class VideoConverter : BaseMessageConverter() {

    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "video"

    override fun convert(emMessage: EmSyncMessage): QfMessage? {
        val message = createBaseMessage(emMessage)
        val body = emMessage.body
        val content = JSONObject()
        content["url"] = body.getString("url") ?: ""
        // Unlike the picture converter, a missing thumb leaves the cover empty instead of reusing
        // the link.
        content["cover"] = body.getString("thumb") ?: ""
        content["length"] = body.getIntValue("length")
        // The body's file_length is read as a long and stored as size; an absent length or size
        // becomes 0.
        content["size"] = body.getLongValue("file_length")
        message.content = content.toJSONString()
        return message
    }
}
