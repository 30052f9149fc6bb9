/*
 * Forwards every cookie call to the Tencent X5 CookieManager singleton, so cookies go to the X5
 * WebView store, not the system one.
 */
package com.calbeza.forum.js.system.cookie

import com.tencent.smtt.sdk.CookieManager

object X5CookieManager : AbstractCookieManager() {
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
