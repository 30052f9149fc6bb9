/*
 * Holds one bullet message: its sender's userBean, id, text content and room_id, each nullable and
 * mutable.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class LiveBulletEntity(
    var user: userBean?,
    var id: Int?,
    var content: String?,
    var room_id: String?
) : Serializable
