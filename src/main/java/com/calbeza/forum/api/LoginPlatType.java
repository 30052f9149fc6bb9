/*
 * String codes that name the third-party login platforms, one per constant.
 */
package com.calbeza.forum.api;

public class LoginPlatType {
	public static final String PLAT_TYPE_QQ = "qq";
	public static final String PLAT_TYPE_WECHAT = "wechat";
	public static final String PLAT_TYPE_WEIBO = "sinaweibo";
}
