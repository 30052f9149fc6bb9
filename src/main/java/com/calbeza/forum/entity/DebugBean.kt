/*
 * Debug name-value entry; copy flag defaults false but is stored nullable.
 */
package com.calbeza.forum.entity

/**
 * Debug模式下的实体
 */
class DebugBean(
    var typeName: String?,
    var typeValue: String?,
    isHasCopy: Boolean = false,
    var codeImg: String? = null
) {
    var isHasCopy: Boolean? = isHasCopy
}
