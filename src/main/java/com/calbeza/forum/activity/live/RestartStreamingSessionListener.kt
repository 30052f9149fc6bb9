/*
 * Stream session listener that calls startStreaming on any handled restart, whatever the code, and
 * ignores audio-record failures.
 */
package com.calbeza.forum.activity.live

import com.calbeza.forum.util.live.startStreaming
import com.qianfanyun.base.live.listener.StreamSessionListener

class RestartStreamingSessionListener : StreamSessionListener {
    override fun onRestartStreamingHandled(code: Int) {
        startStreaming()
    }

    override fun onRecordAudioFailedHandled(code: Int) = Unit
}
