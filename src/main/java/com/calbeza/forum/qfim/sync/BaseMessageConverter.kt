/*
 * Turns a synced EmSyncMessage into a QfMessage. Subclasses say in match which messages they take
 * and build the result in convert. createBaseMessage maps the numeric codes, resolves a group
 * target through GroupIdsManager, and builds the ext JSON string.
 */
package com.calbeza.forum.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.QfImAtManager
import com.miterix.dbhelper.model.im.QfMessage

/**
 * <p>Class: BaseMessageConverter</p>
 * 消息转换处理
 */
abstract class BaseMessageConverter {

    /**
     * ConverterFactory calls this on every converter for each message.
     */
    abstract fun match(emMessage: EmSyncMessage): Boolean

    abstract fun convert(emMessage: EmSyncMessage): QfMessage?

    protected fun createBaseMessage(emMessage: EmSyncMessage): QfMessage {
        // 1: single chat, 2: group chat
        val chatType = if (emMessage.msgType == 0) 1 else 2
        // Unknown types fall back to 1, the same as txt; img and file share 2.
        val messageType = when (emMessage.type) {
            "txt" -> 1
            "cmd" -> 0
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            else -> 1
        }
        // msgDirection 0 gives status 1; any other value gives 0.
        val status = if (emMessage.msgDirection == 0) 1 else 0
        // Only isRead 1 maps to 2; every other value, including 0, maps to 1.
        val isRead = if (emMessage.isRead == 1) 2 else 1
        val time = emMessage.msgTime
        // Only txt messages take text from the body's msg field; other types start empty.
        var content: String = if (emMessage.type == "txt") {
            emMessage.body.getString("msg")
        } else {
            ""
        }
        val fromUid = emMessage.from
        // For group chats the target becomes the mapped id, which is "" when the map is not loaded
        // or lacks the group.
        val toUid = if (chatType == 2) {
            GroupIdsManager.getQfImGroupId(emMessage.to)
        } else {
            emMessage.to
        }
        // Only status 2 stays 2; every other status becomes 3.
        val sendState = if (emMessage.status == 2) 2 else 3
        val jsonObject = JSONObject()
        // Renamed ext fields are copied only when present and non-empty.
        convertExt(jsonObject, emMessage, "from_uid", "fromid")
        convertExt(jsonObject, emMessage, "from_nickname", "from")
        convertExt(jsonObject, emMessage, "from_avatar", "fheadimg")
        // to_uid is always written, even when the lookup gave "".
        jsonObject["to_uid"] = toUid
        convertExt(jsonObject, emMessage, "to_avatar", "theadimg")
        if(chatType == 1){
            convertExt(jsonObject, emMessage, "to_nickname", "to")
        } else {
            convertExt(jsonObject, emMessage, "group_name", "groupname")
            convertExt(jsonObject, emMessage, "group_avatar", "groupimage")
            // group_at is built only for group text messages, from the message content.
            if(messageType == 1){
                jsonObject["group_at"] = QfImAtManager.generateJsonArray(content)
            }
        }
        // This runs after the renamed copies, so a leftover ext key with the same name overwrites
        // them.
        putAllExt(emMessage, jsonObject)
        return QfMessage(
            emMessage.msgId,
            chatType,
            fromUid,
            toUid,
            messageType,
            sendState,
            isRead,
            time,
            content,
            jsonObject.toJSONString(),
            status
        )
    }

    private fun convertExt(ext: JSONObject, emMessage: EmSyncMessage, qfExtName: String, emMessageName: String) {
        val emStringAttr = getEmStringAttr(emMessage, emMessageName)
        if (emStringAttr.isNotEmpty()) {
            ext[qfExtName] = emStringAttr
        }
    }

    protected fun getEmStringAttr(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) {
            emMessage.ext.getString(key)
        } else {
            ""
        }
    }

    private fun putAllExt(emMessage: EmSyncMessage, jsonObject: JSONObject){
        // Keys already copied under new names are skipped here.
        val ignoreList = listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        emMessage.ext.forEach {
            val key = it.key
            val value = it.value
            if(!ignoreList.contains(key)){
                // A string that validates as JSON, such as {"a":1}, is stored as a nested value
                // rather than as text.
                if(value is String && JSONValidator.from(value).validate()){
                    jsonObject[key] = JSON.parse(value.toString())
                } else {
                    jsonObject[key] = value
                }
            }
        }
    }
}
