/*
 * Keeps at most one live player and the loading view tied to it. initLivePlayer releases any
 * earlier player before building an auto-playing one, prepare shows the view and hands the address
 * over, and the controls forward to the player while there is one. After destroy every call does
 * nothing until the next initLivePlayer.
 */
package com.calbeza.forum.util.live

import android.content.Context
import android.view.View
import com.aliyun.player.AliLiveShiftPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The player of a live stream (one at a time: the live page's, or the floating window's). The
 * loading view shows from [prepare] until the first frame.
 */
object LivePlayerUtil {

    private var player: AliLiveShiftPlayer? = null
    private var loadingView: View? = null

    /** A new player for the live (the previous one is released); it starts by itself once prepared. */
    fun initLivePlayer(context: Context, scaleMode: IPlayer.ScaleMode, loading: View?): AliLiveShiftPlayer {
        destroy()
        val newPlayer = AliLiveShiftPlayer()
        newPlayer.setScaleMode(scaleMode)
        newPlayer.setAutoPlay(true)
        // Reads the field when the first frame renders, not the argument, so only the current
        // loading view is hidden, and none after destroy.
        newPlayer.setOnRenderingStartListener { loadingView?.visibility = View.GONE }
        loadingView = loading
        player = newPlayer
        return newPlayer
    }

    /** Plays the stream at url (nothing without a player or an address). */
    fun prepare(url: String?) {
        val current = player ?: return
        if (url.isNullOrEmpty()) {
            return
        }
        loadingView?.visibility = View.VISIBLE
        val source = UrlSource()
        source.uri = url
        current.setDataSource(source)
        current.prepare()
    }

    /** Goes on playing (resume: coming back to the page). */
    @JvmOverloads
    fun start(resume: Boolean = false) {
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun destroy() {
        player?.stop()
        player?.release()
        player = null
        loadingView = null
    }

    /** a / b rounded half-up to scale decimals (0 when b is 0). */
    fun divide(a: Int, b: Int, scale: Int): Double {
        if (b == 0) {
            return 0.0
        }
        // BigDecimal of an Int is exact, so only one rounding happens: divide(1, 3, 2) gives 0.33
        // and divide(2, 3, 2) gives 0.67.
        return BigDecimal(a).divide(BigDecimal(b), scale, RoundingMode.HALF_UP).toDouble()
    }
}
