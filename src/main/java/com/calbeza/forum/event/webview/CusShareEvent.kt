/*
 * Holds a nullable list of CusShareEntity items, which stays null until assigned.
 */
package com.calbeza.forum.event.webview

import com.calbeza.forum.entity.CusShareEntity

//添加自定义分享项
class CusShareEvent {
    var list: List<CusShareEntity>? = null
}
