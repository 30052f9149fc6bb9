package com.calbeza.forum.entity.live

import java.io.Serializable

//直播礼物信息
data class giftBean(
    var format: Int?,
    var users: List<userBean>?,
    var gift_num: Int?,
    var gift_beg_txt: String?,
): Serializable
