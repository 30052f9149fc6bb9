package com.calbeza.forum.event.reward

// 预加载成功的通知
class PreloadSuccessEvent(
        var tag: String?
        , var inspreVideo: Any?
)
