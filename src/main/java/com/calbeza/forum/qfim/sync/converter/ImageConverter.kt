/*
 * Maps a synced img message onto picture content built on top of the base conversion.
 */
package com.calbeza.forum.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * A synced picture: its link, thumbnail and size become the picture content.
 */
class ImageConverter : BaseMessageConverter() {

    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "img"

    override fun convert(emMessage: EmSyncMessage): QfMessage? {
        val message = createBaseMessage(emMessage)
        val body = emMessage.body
        val size = body.getJSONObject("size")
        val content = JSONObject()
        content["url"] = body.getString("url") ?: ""
        // The cover falls back to the full link when no thumbnail is given, and to empty when
        // neither is present.
        content["cover"] = body.getString("thumb") ?: body.getString("url") ?: ""
        // A missing size object gives 0 for both sides; inside the object, getIntValue also yields
        // 0 for an absent key.
        content["width"] = size?.getIntValue("width") ?: 0
        content["height"] = size?.getIntValue("height") ?: 0
        message.content = content.toJSONString()
        return message
    }
}
