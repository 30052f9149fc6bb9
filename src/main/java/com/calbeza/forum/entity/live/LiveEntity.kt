package com.calbeza.forum.entity.live

import java.io.Serializable

/**
 * 直播信息
 */
data class LiveEntity(
    var status: Int?,
    var message: String?,
    var permission: String?,
    var live: LiveBean?,
    var push_stream: String?,
    var push_stream_expire: String?,
    var live_num: String?,
    var gift_num: String?
) : Serializable
