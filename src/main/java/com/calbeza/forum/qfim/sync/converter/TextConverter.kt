/*
 * Accepts both txt and cmd messages and returns createBaseMessage's result unchanged, adding no
 * content of its own.
 */
package com.calbeza.forum.qfim.sync.converter

import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * A synced text message (and commands), whose text the base conversion already carries.
 */
class TextConverter : BaseMessageConverter() {

    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "txt" || emMessage.type == "cmd"

    override fun convert(emMessage: EmSyncMessage): QfMessage? = createBaseMessage(emMessage)
}
