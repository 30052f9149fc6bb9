/*
 * Serializable snapshot of a room's counters and status; counts are nullable strings, not numbers.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class LiveOtherEntity(
    var room_id: String?,
    var view_num: String?,
    var like_num: String?,
    var view_user_num: String?,
    var online_num: String?,
    var introduce: String?,
    var product_num: String?,
    var id: Int?,
    var hot: String?,
    var status: Int?
) : Serializable
