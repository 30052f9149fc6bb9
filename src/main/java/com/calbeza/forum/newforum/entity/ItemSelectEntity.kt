/*
 * Data class of content, count and selection flag, defaulting to empty, zero and false, with
 * value-based equals and copy.
 */
package com.calbeza.forum.newforum.entity

data class ItemSelectEntity(
    var content: String ="",
    var count: Int =0,
    var isSelect:Boolean=false
)
