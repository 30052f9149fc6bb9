/*
 * Derives the IM server's WebSocket and HTTP addresses from one base, HOST or else the app's host
 * string, so both addresses always agree.
 */
package com.quadalio.qfim.config

import com.calbeza.forum.R
import com.miterix.utilslibrary.ApplicationUtils

/**
 * Where the IM server is. HOST is its http(s) base address; while it is empty the app's `host`
 * string is used. The WebSocket is "im" under that address with the ws(s) scheme, e.g.
 * http://127.0.0.1:18765/ gives ws://127.0.0.1:18765/im.
 */
object ImConfig {
    var HOST: String = ""

    private fun baseUrl(): String {
        var base = HOST.ifEmpty { ApplicationUtils.getApp().getString(R.string.host) }
        if (!base.contains("://")) base = "http://$base"
        return if (base.endsWith("/")) base else "$base/"
    }

    fun webSocketUrl(): String {
        val base = baseUrl()
        // https maps to wss and http to ws; a base with any other scheme is kept as it is before
        // "im" is added.
        val url = when {
            base.startsWith("https://") -> "wss://" + base.removePrefix("https://")
            base.startsWith("http://") -> "ws://" + base.removePrefix("http://")
            else -> base
        }
        return url + "im"
    }

    /** An http(s) address on the IM server; an absolute url is returned as it is. */
    fun httpUrl(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        // A leading slash is dropped because the base already ends in one, so "/upload" and
        // "upload" both give the base plus "upload".
        return baseUrl() + path.removePrefix("/")
    }
}
