/*
 * Handles a gift message received in the live-viewing activity. A message whose id is already in
 * the barrage list is dropped. Otherwise the gift animation plays only for gifts sent by other
 * users, the leaderboard is updated when a sender is present, and a barrage line for the gift is
 * always added to the chat list.
 */
package com.calbeza.forum.activity.live

import com.calbeza.forum.entity.live.LiveGiftEntity
import com.calbeza.forum.util.live.StartLiveUtil
import com.calbeza.forum.util.live.WebSocketUtil
import com.miterix.dbhelper.utils.UserDataUtils

fun LookLiveActivity.showGiftEvent(entity: LiveGiftEntity) {
        //防止短时间内收到相同的消息
        if (!WebSocketUtil.isCheckExist(entity.id, barrageAdapter?.getList())) {
            val uid = UserDataUtils.getInstance().uid
            val sendUser = entity.send_user
            // The sender's own gifts skip the animation but still update the leaderboard and chat.
            if (sendUser?.uid != uid) {
                StartLiveUtil.showGift(
                    sendUser?.avatar,
                    entity.send_hint,
                    sendUser?.username,
                    entity.cover,
                    entity.num?.toInt(),
                    supportFragmentManager
                )
            }
            // Skipped when the message has no sender.
            sendUser?.let { StartLiveUtil.updateGift(this, it, giftUser, leaderboardAdapter) }
            StartLiveUtil.updateBullet(
                this,
                StartLiveUtil.getBarrage(
                    entity.id,
                    entity.room_id,
                    sendUser?.username,
                    sendUser?.tags?.groups?.getOrNull(0)?.text,
                    entity.send_hint,
                    entity.num,
                    entity.cover
                ),
                barrageAdapter,
                binding.rvChatLooklive,
                mHandler
            )
        }
}
