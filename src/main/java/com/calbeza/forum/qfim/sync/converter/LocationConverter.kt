/*
 * Maps a synced loc message onto location content: the addr text is stored under address, and the
 * latitude and longitude are copied across.
 */
package com.calbeza.forum.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * A synced location: address and coordinates become the location content.
 */
class LocationConverter : BaseMessageConverter() {

    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "loc"

    override fun convert(emMessage: EmSyncMessage): QfMessage? {
        val message = createBaseMessage(emMessage)
        val body = emMessage.body
        val content = JSONObject()
        content["address"] = body.getString("addr") ?: ""
        // getDoubleValue yields 0 for an absent key, so a location without coordinates lands at 0,
        // 0.
        content["lat"] = body.getDoubleValue("lat")
        content["lng"] = body.getDoubleValue("lng")
        message.content = content.toJSONString()
        return message
    }
}
