package com.calbeza.forum.event.reward

//广告的状态
class InspireVideoStateEvent(
        var mTag: String?,
        var result: Int,		// 状态码
        var nonce: String?,		// 随机码
        loaclError: String?,// 本地错误
        var errorReseaon:String? //错误原因
) {
    // A missing local error reads as "", since the reward screen shows it as text.
    var loaclError: String = loaclError ?: ""
}
