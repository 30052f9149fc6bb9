package com.calbeza.forum.entity.live

/**
 * 直播弹幕
 */
data class LiveBarrageEntity (

    var id: Int?,
    var liveId: Int?,
    var room_id: String?,
    var level: String?,      //当前弹幕用户lv
    var userName: String?,   //弹幕用户名
    var content: String?,    //文本弹幕内容
    var giftNum: String?,    //礼物数量
    var giftUrl: String?     //礼物链接
)
