/*
 * Share entry data: nullable type, name, URL and callback strings.
 */
package com.calbeza.forum.entity

data class CusShareEntity(
    var type: String?,
    var name: String?,
    var url: String?,
    var callback: String?
)
