/*
 * Serializable data holder for share content, where every field is mutable and nullable.
 */
package com.calbeza.forum.entity.live

import com.calbeza.forum.entity.WxParams
import java.io.Serializable

data class shareBean(
    var image: String?,
    var title: String?,
    var content: String?,
    var url: String?,
    var direct: String?,
    var WxMiniProgram: WxParams?
) : Serializable
