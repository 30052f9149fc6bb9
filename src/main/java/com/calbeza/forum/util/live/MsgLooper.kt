/*
 * Called on the timer's background thread at every tick of startTimer.
 */
package com.calbeza.forum.util.live

/** One tick of a timer started by [startTimer]. */
interface MsgLooper {
    fun startMsgLooper()
}
