/*
 * Holds a mutable integer type plus a read-only tag and callback name.
 */
package com.calbeza.forum.event.webview

class PreloadInspireEvent(
    var type: Int = 0,
    val tag: String? = null,
    val jsCallbackName: String? = null//callback
)
