/*
 * Shows the personal information guide screen; its only behaviour is closing itself when the back
 * button is tapped, and the theme hook is left empty.
 */
package com.calbeza.forum.activity.My

import android.os.Bundle
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.binding
import com.calbeza.forum.databinding.ActivityPersonInfoGuideBinding

/**
 * 个人信息接入清单页
 */
class PersonInfoGuideActivity : BaseActivity() {
    private val binding by binding<ActivityPersonInfoGuideBinding>()
    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
