/*
 * Maps a synced file message whose name ends in .gif onto picture content built on top of the base
 * conversion.
 */
package com.calbeza.forum.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * A synced animated picture, sent as a file: it becomes a picture message of the file's link.
 */
class GifFileConverter : BaseMessageConverter() {

    /**
     * A missing filename counts as empty and so never matches; lowercasing lets a .GIF name match
     * too.
     */
    override fun match(emMessage: EmSyncMessage): Boolean =
        emMessage.type == "file" && (emMessage.body.getString("filename") ?: "").lowercase().endsWith(".gif")

    override fun convert(emMessage: EmSyncMessage): QfMessage? {
        val message = createBaseMessage(emMessage)
        val url = emMessage.body.getString("url") ?: ""
        val content = JSONObject()
        content["url"] = url
        // The file gives no thumbnail or size, so its own link doubles as the cover and both sides
        // are 0. A missing link leaves url and cover empty.
        content["cover"] = url
        content["width"] = 0
        content["height"] = 0
        message.content = content.toJSONString()
        return message
    }
}
