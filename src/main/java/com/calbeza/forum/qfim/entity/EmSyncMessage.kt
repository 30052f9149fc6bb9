package com.calbeza.forum.qfim.entity

import com.alibaba.fastjson.JSONObject

/**
 * <p>Class: EmSyncMessage</p>
 * 环信消息实体
 */
data class EmSyncMessage(
    var msgId: String,
    var msgTime: Long,
    var msgDirection: Int,
    var conversation: String,
    var isRead: Int,
    var status: Int,
    var from: String,
    var to: String,
    var body: JSONObject,
    var type: String,
    var ext: JSONObject,
    var msgType: Int
) {

}
