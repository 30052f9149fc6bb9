/*
 * A debug menu where each row opens DebugDetailInfoActivity with a "type" extra selecting a
 * category, or opens X5SettingActivity. The detail screen reads the same key and the numbers 1 to
 * 4, so both screens must change together.
 */
package com.calbeza.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calbeza.forum.R
import com.calbeza.forum.activity.Setting.help.X5SettingActivity
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityDebuginfoBinding

class DebugInfoActivity : BaseActivity(){
	private val binding: ActivityDebuginfoBinding by binding()
	override fun init(savedInstanceState: Bundle?) {
		setSlideBack()
		binding.toolBarDebuginfo.setContentInsetsAbsolute(0, 0)
	}

	fun viewClick(view: View?) {
		// The detail categories are 1 base, 2 device, 3 push and 4 location. Unlisted ids are
		// ignored.
		when (view?.id) {
			R.id.rl_finish_debuginfo -> finish()
			R.id.rl_base_debuginfo -> startActivity(
				Intent(
					this,
					DebugDetailInfoActivity::class.java
				).putExtra("type", 1)
			)
			R.id.rl_device_debuginfo -> startActivity(
				Intent(
					this,
					DebugDetailInfoActivity::class.java
				).putExtra("type", 2)
			)
			R.id.rl_push_debuginfo -> startActivity(
				Intent(
					this,
					DebugDetailInfoActivity::class.java
				).putExtra("type", 3)
			)
			R.id.rl_baidu_lbs_debuginfo -> startActivity(
				Intent(
					this,
					DebugDetailInfoActivity::class.java
				).putExtra("type", 4)
			)
			R.id.rl_x5_setting -> startActivity(
				Intent(
					this,
					X5SettingActivity::class.java
				)
			)
			else -> {
			}
		}
	}

	override fun setAppTheme() {
	}
}
