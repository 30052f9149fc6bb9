/*
 * Mutable ad content fields defaulting to zero or empty; tag text falls back to a fixed label, and
 * read state comes from DBService.
 */
package com.calbeza.forum.entity.cloudad

import com.calbeza.forum.entity.common.CommonAttachEntity
import com.calbeza.forum.service.DBService
import com.miterix.utilslibrary.StringUtils

/**
 * 广告来自"content"下的参数
 */
class AdContentEntity {
    var ad_id = 0

    /**
     * 广告类型
     */
    var ad_type = 0
    var ad_industry_id = 0
    var show_type = 0
    var title: String = ""
    var desc: String = ""
    /**
     * Getter returns a fixed default label whenever StringUtils reports the stored text empty.
     */
    var tag_text: String = ""
        get() {
            // 标签文字
            return if (StringUtils.isEmpty(field)) "广告智投" else field
        }
    var link_type = 0
    var link_url: String = ""
    var play_button = 0
    var template: String = ""
    var show_tag = 0
    var img_show_type = 0
    var publisher: String = ""
    var publisher_avatar: String = ""
    var publish_at: String = ""

    /**
     * 广告位类型
     */
    var placement_type = 0
    var attach: List<CommonAttachEntity> = ArrayList()
    /**
     * Set once from the initial empty attach list, so 0; reassigning attach leaves it unchanged.
     */
    var attachNum: Int = attach.size

    /**
     * 视频时长
     */
    var video_time: String = ""

    @Suppress("unused")
    val hasRead: Boolean
        get() = DBService.getNewHasRead("" + ad_id)
}
