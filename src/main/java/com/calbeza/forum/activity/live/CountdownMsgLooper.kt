/*
 * Sends message 100 to the live activity's handler when started, unless that activity's countdown
 * has already finished.
 */
package com.calbeza.forum.activity.live

import com.calbeza.forum.util.live.MsgLooper

class CountdownMsgLooper(private val activity: LookLiveActivity) : MsgLooper {
    override fun startMsgLooper() {
        if (!activity.countdownFinish) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }

}
