/*
 * Holds a target user UID, defaulting to "0", and an integer follow flag.
 */
package com.calbeza.forum.event

class FollowGuyEvent (
        var toUid: String = "0"	// 要操作的用户UID
        , var isFollow: Int = 0
)
