/*
 * Maps group ids to QfIm group ids through a map set from outside. It returns "" when the map is
 * null or lacks the id.
 */
package com.calbeza.forum.qfim.sync

/**
 * <p>Class: GroupIdsManager</p>
 */
object GroupIdsManager {

    var groupIdsMap: Map<String, String>? = null

    fun getQfImGroupId(emGroupId: String): String {
        var qfImGroupId = ""
        if (groupIdsMap != null && groupIdsMap!!.containsKey(emGroupId)) {
            qfImGroupId = groupIdsMap!![emGroupId]!!
        }
        return qfImGroupId
    }
}
