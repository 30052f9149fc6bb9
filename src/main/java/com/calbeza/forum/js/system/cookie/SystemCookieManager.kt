/*
 * Forwards every cookie call to the Android WebView CookieManager singleton, so cookies go to the
 * system WebView store.
 */
package com.calbeza.forum.js.system.cookie

import android.webkit.CookieManager

object SystemCookieManager : AbstractCookieManager() {
    override fun getCookie(url: String?): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    override fun setCookie(url: String, value: String) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun flush() {
        CookieManager.getInstance().flush()
    }
}
