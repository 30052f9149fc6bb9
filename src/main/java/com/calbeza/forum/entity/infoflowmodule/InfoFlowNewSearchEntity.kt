package com.calbeza.forum.entity.infoflowmodule

/**
 * 信息流-最新-伪搜索
 */
data class InfoFlowNewSearchEntity(
    val desc_content: String? = "",
    val desc_status: Int = 0,
    val direct: String? = "",
    val items: List<Any>,
    val search_mode: Int = 0,
    val search_url: String? = "",
    val show_title: Int = 0,
    val sub_title: String? = "",
    val tips: String? = "",
    val title: String? = ""
)
