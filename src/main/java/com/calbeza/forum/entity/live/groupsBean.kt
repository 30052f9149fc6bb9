package com.calbeza.forum.entity.live

import java.io.Serializable

//标签文本及背景色
data class groupsBean(
    var text: String?,
    var bgcolor: String?,
) : Serializable
