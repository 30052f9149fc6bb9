/*
 * Data class pairing a numeric follow UID with an integer follow flag.
 */
package com.calbeza.forum.event

data class FollowUserPaiEvent (
        var followUid: Int
        , var isFollow: Int
)
