/*
 * Handles the server reply to ending a live broadcast; when isReOpen is true nothing happens. On
 * success it marks the close, stops streaming and any playing music, opens LiveFinishActivity with
 * a summary bundle from the current views and response, and finishes. Other return codes just stop
 * streaming and finish.
 */
package com.calbeza.forum.activity.live

import android.os.Bundle
import android.content.Intent
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.live.LiveEntity
import com.calbeza.forum.util.live.AudioPlayerUtil
import com.calbeza.forum.util.live.stopStreaming
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class FinishLiveCallback(private val isReOpen: Boolean, private val activity: StartLiveActivity) : QfCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        //立即结束直播
        if (!isReOpen) {
            try {
                //关闭直播
                activity.closeSuccess = true
                stopStreaming()
                //关闭音乐
                if (AudioPlayerUtil.isPlaying()) AudioPlayerUtil.stopPlay()
                //跳转直播结算
                var bundle = Bundle();
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.duration)
                bundle.putString("hot", activity.binding.layoutProcessing.layoutTop.tvLeaderboardTopStartliveProcessing.text.toString())
                // Removes the 观看 label so only the viewer count text is passed as look.
                bundle.putString("look", activity.binding.layoutProcessing.tvLookTopStartliveProcessing.text.toString().replace("观看", ""))
                // Gift count falls back to "0" when the response or its data is missing.
                bundle.putString("gift", response?.data?.gift_num ?: "0")
                bundle.putString("num", response?.data?.live_num.toString() + "")
                activity.startActivity(Intent(activity, LiveFinishActivity::class.java).putExtras(bundle))
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!isReOpen) {
            stopStreaming()
            activity.finish()
        }
    }

    override fun onAfter() {
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }
}
