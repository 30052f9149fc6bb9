/*
 * Binding adapters that pass bound data straight to the widgets: the avatar gets an entity's
 * avatar and badges, and the level layout gets a user tag.
 */
package com.jalnenor.follow

import androidx.databinding.BindingAdapter
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.entity.my.UserTagEntity
import com.calbeza.forum.wedgit.LayerIconsAvatar
import com.calbeza.forum.wedgit.UserLevelLayout

@BindingAdapter(value = ["loadAvatar"])
fun loadAvatar(
    avatar: LayerIconsAvatar,
    dataBean: PersonEntity?
) {
    // A null entity passes null for both arguments to loadSelf.
    avatar.loadSelf(dataBean?.avatar, dataBean?.badges)
}

@BindingAdapter(value = ["addUserGroup"])
fun addUserGroup(
    avatar: UserLevelLayout,
    tagEntity: UserTagEntity?
) {
    avatar.addUserGroup(tagEntity, true)
}
