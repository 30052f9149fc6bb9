/*
 * Serializable data holder for a channel's auth, tag and level, plus a default share entity.
 */
package com.calbeza.forum.fragment.channel

import com.calbeza.forum.entity.forum.ForumPlateShareEntity

import java.io.Serializable

data class ChannelAuthEntity(var auth: Int = 0,
                             var tag: String,
                             var level: Int = 0) : Serializable {
    var share: ForumPlateShareEntity = ForumPlateShareEntity()
}
