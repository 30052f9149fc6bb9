/*
 * Common cookie operations, so callers can switch between web cookie stores.
 */
package com.calbeza.forum.js.system.cookie

abstract class AbstractCookieManager {
    abstract fun flush()
    abstract fun getCookie(url: String?): String?
    abstract fun setCookie(url: String, value: String)
}
