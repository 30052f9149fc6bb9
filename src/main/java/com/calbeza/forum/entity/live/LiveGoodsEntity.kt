/*
 * Serializable holder of two nullable integers and one nested value.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class LiveGoodsEntity(
    var type: Int?,
    var line: Int?,
    var data: goodDataBean?
) : Serializable {

    /**
     * Nested data prints through its own toString.
     */
    override fun toString(): String {
        return "LiveGoodsEntity(type=$type, line=$line, data=$data)"
    }
}
