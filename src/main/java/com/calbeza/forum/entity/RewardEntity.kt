/*
 * Gold and cash lists and two texts, empty by default.
 */
package com.calbeza.forum.entity

data class RewardEntity(
    val gold: List<String>? = ArrayList(),
    val cash: List<String>? = ArrayList(),
    val beg_text: String? = "",
    val default_text: String? = ""
)
