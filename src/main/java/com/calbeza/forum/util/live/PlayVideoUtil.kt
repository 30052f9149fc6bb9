/*
 * Holds the one render view in use and forwards play controls to it. initAliPlayer releases a
 * different earlier view, binds the new one with auto-play and turns caching off. isCache may then
 * turn caching on before setLocalSource, which sends web addresses through the app's proxy.
 * destroy clears both fields, after which every control does nothing.
 */
package com.calbeza.forum.util.live

import android.content.Context
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.calbeza.forum.MyApplication
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView

/**
 * The one video playing in a page (splash video, full-screen video, the video feed): the view
 * plays what [setLocalSource] gives it, starting by itself once prepared. With [isCache] a web
 * video plays through the app's video cache.
 */
object PlayVideoUtil {

    private var view: AliyunRenderView? = null
    private var cache = false

    fun initAliPlayer(context: Context, renderView: AliyunRenderView, scaleMode: IPlayer.ScaleMode, loop: Boolean) {
        // Initialising again with the same view keeps it rather than releasing it.
        if (view != null && view !== renderView) {
            destroy()
        }
        cache = false
        view = renderView
        renderView.setScaleModel(scaleMode)
        renderView.setLoop(loop)
        renderView.setAutoPlay(true)
    }

    fun isCache(cache: Boolean) {
        this.cache = cache
    }

    fun setLocalSource(source: UrlSource) {
        val current = view ?: return
        val uri = source.uri
        // Only http and https addresses go through the proxy, and local files pass unchanged. If
        // the proxy throws, the original address is used.
        if (cache && uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            try {
                source.uri = MyApplication.getProxy(current.context).getProxyUrl(uri)
            } catch (e: Exception) {
                source.uri = uri
            }
        }
        current.setDataSource(source)
        current.prepare()
    }

    fun start() {
        view?.start()
    }

    fun pause() {
        view?.pause()
    }

    fun stop() {
        view?.stop()
    }

    fun seekTo(position: Long) {
        view?.seekTo(position)
    }

    fun destroy() {
        view?.stop()
        view?.release()
        view = null
        cache = false
    }
}
