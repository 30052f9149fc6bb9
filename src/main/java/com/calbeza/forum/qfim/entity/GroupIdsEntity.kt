package com.calbeza.forum.qfim.entity

/**
 * <p>Class: GroupIdsEntity</p>
 */
data class GroupIdsEntity(
    var list: ArrayList<GroupId>
) {
}
