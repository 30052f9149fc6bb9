/*
 * Holds a user's account profile, counters and third-party or phone binding details in one mutable
 * value that can be passed through Java serialization.
 */
package com.calbeza.forum.entity.login.v5_0

import java.io.Serializable

/**
 * Every property has a default, so a no-argument call builds an instance: most are nullable, Int
 * fields start at 0 except bindType at 3, and both Boolean flags start false; equals, hashCode and
 * copy cover all properties.
 */
data class BindInfoEntity (
    var user_id: Int? = 0,
    var username: String? = null,
    var avatar: String? = null,
    var reg_time: String? = null,
    var login_time: String? = null,
    var thread_num: String? = null,
    var side_num: String? = null,
    var fenlei_num: String? = null,
    var cash: String? = null,
    var encourage: String? = null,
    var has_other_login: Int? = 0,
    var unbind_max_num: Int? = 0,
    var unbind_num: Int? = 0,
    var thirdPartyType: String? = null,
    var thirdBindType: Int? = 0,
    var openId: String? = null,
    var unionId: String? = null,
    var nickname: String? = null,
    var phone: String? = null,
    var phone_code: String? = null,
    var umeng_record_id: String? = null,
    var bindType: Int? = 3,
    var open_national: Boolean = false,
    var country: String? = null,
    var phonePrefix: String? = null,
    var webview_bind_phone: Boolean = false,
    var functionName: String? = null,
    var tag: String? = null
) : Serializable
