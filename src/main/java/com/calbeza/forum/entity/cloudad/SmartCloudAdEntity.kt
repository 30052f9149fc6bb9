package com.calbeza.forum.entity.cloudad

/**
 * 分类广告返回
 */
class SmartCloudAdEntity {
    //site_id 挂件参数
    var site_id = 0

    //传递的页数
    var page = 0

    //服务器到各端的回调
    var retry: Any? = null
    /**
     * Long, while start_at is Int.
     */
    var expire_at: Long = 0

    //广告开始时间
    var start_at = 0

    var position_type = 0

    var auto_play = 0
    var is_mute = 0
    var open_gps = 0

    //菜单广告位显示时间
    var time = 0

    //广告切换间隔 秒为单位
    var refresh_interval = 0

    //三方竖版通用
    var show_animation = 0
    var show_close = 0
    var full_screen = 0
    var timeout = 0
}
