/*
 * Each period the looper runs on the Timer's own thread, so UI work must move to the main thread;
 * the caller owns the returned Timer and cancels it.
 */
package com.calbeza.forum.util.live

import java.util.Timer
import java.util.TimerTask

/**
 * A timer that ticks every [period] ms (the first tick after one period) on a background thread;
 * cancel() stops it.
 */
fun startTimer(period: Long, looper: MsgLooper): Timer {
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            looper.startMsgLooper()
        }
    }, period, period)
    return timer
}
