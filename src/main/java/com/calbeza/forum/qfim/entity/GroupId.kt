package com.calbeza.forum.qfim.entity

/**
 * <p>Class: GroupId</p>
 */
data class GroupId(
    var eid:String,
    var im_group_id:String
) {
}
