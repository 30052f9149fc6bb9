package com.calbeza.forum.entity.live

import java.io.Serializable

//直播房间信息
data class dataBean(
    var id: Int?, //房间id
    var room_id: String?, //房间号
    var room_url: String?, //房间观看地址
    var title: String?, //房间标题
    var cover: String?, //房间封面
    var introduce: String?, //房间介绍
    var play_stream: String?, //直播流
    var play_expire: Int?,
    var view_num: String?, //浏览量
    var view_user_num: String?, //累计浏览人数
    var like_num: String?, //累计点赞量
    var online_num: String?, //实时在线人数
    var product_num: String?, //带货数量
    var hot: String?, //热度
    var city: String?, //城市
    var start_time: String?, //开始时间
    var user: userBean?, //人员信息
    var gift: giftBean?, //gift
    var status: Int?, //直播状态
    var notice_type: Int?, //通知类型
    var notice_attach: String?, //通知附件
    var status_name: String?, // 状态文本
    var created_at: String?, //创建时间
    var share: shareBean?
) : Serializable
