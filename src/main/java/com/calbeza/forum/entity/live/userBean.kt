/*
 * Serializable user record with all fields nullable; tags nests a tagsBean, whose groupsBean
 * entries must also be Serializable.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class userBean(
    var uid: Int?,
    var user_id: Int?,
    var avatar: String?,
    var gender: Int?,
    var is_vip: Int?,
    var badges: List<String>?,
    var username: String?,
    var signature: String?,
    var is_followed: Int?,
    var direct: String?,
    var tags: tagsBean?
) : Serializable
