/*
 * Stream session listener that ignores restart-streaming and audio-record-failure callbacks,
 * whatever their code.
 */
package com.calbeza.forum.activity.live

import com.qianfanyun.base.live.listener.StreamSessionListener

class NoOpStreamSessionListener : StreamSessionListener {
    override fun onRestartStreamingHandled(code: Int) = Unit
    override fun onRecordAudioFailedHandled(code: Int) = Unit
}
