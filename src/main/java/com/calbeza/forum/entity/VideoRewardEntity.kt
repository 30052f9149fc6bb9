/*
 * Pairs a nullable user with nullable reward settings, both read-only.
 */
package com.calbeza.forum.entity

import com.calbeza.forum.entity.common.CommonUserEntity

data class VideoRewardEntity(
    val user: CommonUserEntity?,
    val reward: RewardEntity?
)
