/*
 * Sends empty message 100 to the activity's handler on start, unless the activity has exited.
 */
package com.calbeza.forum.activity.live

import com.calbeza.forum.util.live.MsgLooper

class CountDownEndMsgLooper(private val activity: StartLiveActivity) : MsgLooper {
    override fun startMsgLooper() {
        if (!activity.isExit) {
            activity.mHandler.sendEmptyMessage(100)
        }
    }
}
