/*
 * Wraps a XiaoETongActivity. The read-only activity property always returns the current value of
 * the reassignable xiaoEActivity.
 */
package com.jalnenor.xiaoetong

import com.calbeza.forum.activity.XiaoETongActivity

class XiaoETongActivityDelegate(activity: XiaoETongActivity) {

	var xiaoEActivity: XiaoETongActivity = activity

	val activity: XiaoETongActivity
		get() = xiaoEActivity
}
