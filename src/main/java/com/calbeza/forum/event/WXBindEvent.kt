/*
 * Holds an optional WxNickname and type string, both defaulting to null.
 */
package com.calbeza.forum.event

class WXBindEvent (
        var WxNickname: String? = null,
        var type: String? = null
) {

}
