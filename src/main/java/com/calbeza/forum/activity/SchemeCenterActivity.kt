/*
 * Forwards an incoming intent's data URI. If MainTabActivity exists, the URI goes straight to
 * Utils.jumpIntent; otherwise StartActivity is started carrying the same URI. Either way this
 * activity finishes itself at once.
 */
package com.calbeza.forum.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calbeza.forum.MainTabActivity
import com.calbeza.forum.util.Utils
import com.miterix.utilslibrary.ApplicationUtils

class SchemeCenterActivity : Activity(){
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 主界面已存在时直接跳转，否则经启动页打开
		if (ApplicationUtils.isActivityExist(MainTabActivity::class.java)) {
			Utils.jumpIntent(this, intent.data.toString(), false)
		} else {
			val intent = Intent(this, StartActivity::class.java)
			intent.data = getIntent().data
			startActivity(intent)
		}
		finish()
	}
}
