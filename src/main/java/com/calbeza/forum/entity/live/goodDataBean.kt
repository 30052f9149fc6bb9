/*
 * Serializable data holder with all-nullable fields: id, title, cover, price_format and url.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class goodDataBean(
    var id: Int?,
    var title: String?,
    var cover: String?, //封面
    var price_format: String?,
    var url: String?
): Serializable
